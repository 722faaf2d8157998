package com.belverio.tabletopgmhelper.ui.editable_view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter;
import com.belverio.tabletopgmhelper.activity.main.MainActivity;
import com.belverio.tabletopgmhelper.ui.FullScreenImageFragment;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PortraitJobsTest {

    static {
        // Spinners report a selection after layout, as on a device, not inside setSelection.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
    }


    @SuppressWarnings({"unchecked", "rawtypes"})
    private static ActivityController<? extends Activity> follow(Activity from) throws Exception {
        ShadowLooper.idleMainLooper();
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> type = (Class) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup();
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    /** The 5e module opened from the main screen, a character made on its create screen; returns the list. */
    private static ActivityController<? extends Activity> make5eCharacter(String name) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        laidOut(main.findViewById(R.id.main_modules_list)).getChildAt(0).performClick();
        ActivityController<? extends Activity> list = follow(main);
        list.get().findViewById(R.id.fab).performClick();
        Activity create = follow(list.get()).get();
        ((EditText) create.findViewById(R.id.nameEditText)).setText(name);
        ((EditText) create.findViewById(R.id.hpEditText)).setText("10");
        create.findViewById(R.id.fab).performClick();
        ShadowLooper.idleMainLooper();
        list.pause().resume();
        return list;
    }

    /** A portrait picked in the sheet's edit mode is saved for the character, opens full screen, and goes with the character. */
    @Test
    public void portraitIsSetShownFullScreenAndRemoved() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(PicassoProvider.class);
        ResolveInfo picker = new ResolveInfo();
        picker.activityInfo = new ActivityInfo();
        picker.activityInfo.packageName = "files";
        picker.activityInfo.name = "files.Picker";
        Shadows.shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), picker);
        File png = new File(context.getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        ActivityController<? extends Activity> list = make5eCharacter("Mira");
        laidOut(list.get().findViewById(R.id.encountersRecyclerView)).getChildAt(0).performClick();
        Activity character = follow(list.get()).get();
        list.pause();
        character.findViewById(R.id.characterSheetButton).performClick();
        Intent next = Shadows.shadowOf(character).getNextStartedActivityForResult().intent;
        AppCompatActivity sheet = (AppCompatActivity) Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(AppCompatActivity.class), next).setup().get();
        ((ViewPager) sheet.findViewById(R.id.viewPager)).setCurrentItem(2);
        settle();
        Shadows.shadowOf(sheet).clickMenuItem(R.id.menu_action_edit);
        settle();
        EditableCharacterPortraitView<?> portrait = sheet.findViewById(R.id.editableCharacterPortraitView);
        portrait.findViewById(R.id.editOverlay).performClick();
        Intent pick = Shadows.shadowOf(sheet).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(sheet).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        settle();
        sheet.getWindow().getDecorView().findViewById(R.id.menu_save).performClick();
        settle();

        PlayerCharacter saved = new Select().from(PlayerCharacter.class).querySingle();
        assertNotNull(saved.getPortraitFilePath());
        File file = new File(saved.getPortraitFilePath());
        assertTrue(file.isFile());
        assertEquals("file://" + file.getAbsolutePath(), saved.getIconId());

        portrait.findViewById(R.id.editOverlay).performClick();
        settle();
        Fragment full = sheet.getSupportFragmentManager().findFragmentByTag("full screen image tag");
        assertTrue(full instanceof FullScreenImageFragment && full.isAdded());

        sheet.onBackPressed();
        list.resume();
        laidOut(list.get().findViewById(R.id.encountersRecyclerView)).getChildAt(0).performLongClick();
        ShadowLooper.idleMainLooper();
        list.get().getWindow().getDecorView().findViewById(R.id.menu_action_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(0, new Select().from(PlayerCharacter.class).queryList().size());
        assertFalse(file.exists());
    }
}
