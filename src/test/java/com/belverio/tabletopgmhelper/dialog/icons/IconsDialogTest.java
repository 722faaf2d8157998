package com.belverio.tabletopgmhelper.dialog.icons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.activity.splash.SplashActivity;
import com.belverio.tabletopgmhelper.dialog.icons.model.IconData;
import com.belverio.tabletopgmhelper.dialog.icons.model.IconDataAdapter;
import com.belverio.tabletopgmhelper.encounters.initiative_tracker.view.CreateEditItParticipantActivity;
import com.belverio.tabletopgmhelper.model.DefaultListItem;
import com.raizlabs.android.dbflow.sql.language.Select;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class IconsDialogTest {

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }

    /** After the app's start loads the bundled icons, a participant gets the icon picked in the icons dialog. */
    @Test
    public void participantGetsThePickedIcon() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int i = 0; i < 200 && Shadows.shadowOf(splash).peekNextStartedActivity() == null; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateEditItParticipantActivity.class).putExtra("callback_info", "false");
        CreateEditItParticipantActivity activity = Robolectric.buildActivity(CreateEditItParticipantActivity.class, intent).setup().get();
        settle();
        activity.findViewById(R.id.iconImageView).performClick();
        settle();
        DialogFragment icons = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(activity.getIconDialogTag());
        RecyclerView images = icons.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":0").getView().findViewById(R.id.imagesRecyclerView);
        images.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        images.layout(0, 0, 480, 800);
        images.getChildAt(0).performClick();
        settle();
        icons.getDialog().findViewById(R.id.okButton).performClick();
        settle();
        ((TextView) activity.findViewById(R.id.nameEditText)).setText("Goblin");
        activity.findViewById(R.id.fab).performClick();
        settle();

        DefaultListItem participant = Parcels.unwrap(Shadows.shadowOf(activity).getResultIntent().getParcelableExtra("result"));
        assertEquals("Goblin", participant.getName());
        IconData picked = new Select().from(IconData.class).where(IconDataAdapter.ID.eq(participant.getIconId())).querySingle();
        assertNotNull(picked);
        assertEquals("Weapons", picked.getType());
    }
}
