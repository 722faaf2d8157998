/*
 * Robolectric tests of the icons dialog, opened from a new initiative participant's screen. The
 * tests cover picking a bundled icon and searching, importing an image file as a custom icon and
 * deleting it, and taking a photo in MakePhotoActivity that comes back as a custom icon. Each test
 * checks the IconData rows through DBFlow and the files that UserIconManager lists. The bundled
 * icons are only there after the splash preload has run, so the first test runs the splash before
 * it opens the dialog.
 */
package com.belverio.tabletopgmhelper.dialog.icons;

import static com.belverio.tabletopgmhelper.JobSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.activity.make_photo.MakePhotoActivity;
import com.belverio.tabletopgmhelper.activity.splash.SplashActivity;
import com.belverio.tabletopgmhelper.dialog.icons.adapter.IconsAdapter;
import com.belverio.tabletopgmhelper.dialog.icons.model.IconData;
import com.belverio.tabletopgmhelper.dialog.icons.model.IconDataAdapter;
import com.belverio.tabletopgmhelper.encounters.initiative_tracker.view.CreateEditItParticipantActivity;
import com.belverio.tabletopgmhelper.model.DefaultListItem;
import com.belverio.tabletopgmhelper.utils.UserIconManager;
import com.raizlabs.android.dbflow.sql.language.Select;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class IconsDialogTest {

    /** A new participant's screen, as the initiative tracker opens it. */
    private static CreateEditItParticipantActivity newParticipant() throws Exception {
        // The "callback_info" extra is set to "false" as the initiative tracker passes it for a
        // new participant.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateEditItParticipantActivity.class).putExtra("callback_info", "false");
        CreateEditItParticipantActivity activity = Robolectric.buildActivity(CreateEditItParticipantActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    /** The icons dialog, opened by a tap on the participant's icon. */
    private static DialogFragment openIcons(CreateEditItParticipantActivity activity) throws Exception {
        activity.findViewById(R.id.iconImageView).performClick();
        settle();
        // The dialog is found by the tag that the participant activity itself reports, so the test
        // does not depend on the tag's value.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(activity.getIconDialogTag());
    }

    /** The view of the icons dialog's first page. */
    private static View firstPage(DialogFragment icons) {
        // The pager sits inside the dialog, so its pages are found in the dialog's child fragment
        // manager; ":0" is the first page's item id.
        return icons.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":0").getView();
    }

    /** After the app's start loads the bundled icons, a participant gets the icon picked in the icons dialog. */
    @Test
    public void participantGetsThePickedIcon() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Up to 200 rounds of 50 ms looper time and 20 ms sleep wait until the splash starts its
        // next screen, which means the bundled icons have been loaded.
        for (int i = 0; i < 200 && Shadows.shadowOf(splash).peekNextStartedActivity() == null; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        CreateEditItParticipantActivity activity = newParticipant();
        DialogFragment icons = openIcons(activity);
        // layout() gives the recycler view its children, so child 0, the first icon, exists and
        // can be clicked. The final check expects this icon to be of the "Weapons" type.
        RecyclerView images = layout(firstPage(icons).findViewById(R.id.imagesRecyclerView));
        images.getChildAt(0).performClick();
        settle();
        // The search tab: a query that finds nothing says so, and clearing it takes the message away.
        labelled(icons.getDialog().findViewById(R.id.buttonsView), "Search").performClick();
        settle();
        ViewPager tabs = icons.getDialog().findViewById(R.id.viewPager);
        // The search page is looked up by the pager's current item after the "Search" button moved
        // the pager.
        View search = icons.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + tabs.getCurrentItem()).getView();
        ((TextView) search.findViewById(R.id.searchEditText)).setText("qqxz");
        // The check runs right after setText, with no settle, so the message must change as the
        // text changes.
        assertTrue(shows(search, "Nothing found"));
        ((TextView) search.findViewById(R.id.searchEditText)).setText("");
        assertFalse(shows(search, "Nothing found"));
        icons.getDialog().findViewById(R.id.okButton).performClick();
        settle();
        ((TextView) activity.findViewById(R.id.nameEditText)).setText("Goblin");
        activity.findViewById(R.id.fab).performClick();
        settle();

        // The participant comes back in the result intent's "result" extra, wrapped by Parceler,
        // and its icon id must match a stored IconData row.
        DefaultListItem participant = Parcels.unwrap(Shadows.shadowOf(activity).getResultIntent().getParcelableExtra("result"));
        assertEquals("Goblin", participant.getName());
        IconData picked = new Select().from(IconData.class).where(IconDataAdapter.ID.eq(participant.getIconId())).querySingle();
        assertNotNull(picked);
        assertEquals("Weapons", picked.getType());
    }

    /** An icon imported from an image picked in the icons dialog is saved as a custom icon; selected and deleted, it is gone. */
    @Test
    public void importedIconIsAddedAndDeleted() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The image picker is prepared before the add button is clicked, and pickFile then
        // delivers the PNG written below to the activity.
        addFilePicker("image/*");
        File png = writePng("wolf.png", 16);
        CreateEditItParticipantActivity activity = newParticipant();
        DialogFragment icons = openIcons(activity);
        View page = firstPage(icons);
        page.findViewById(R.id.addFab).performClick();
        pickFile(activity, png);

        // The import must create exactly one IconData row marked custom.
        IconData imported = new Select().from(IconData.class).where(IconDataAdapter.CUSTOM.eq(true)).querySingle();
        assertNotNull(imported);
        RecyclerView images = layout(page.findViewById(R.id.imagesRecyclerView));
        IconsAdapter adapter = (IconsAdapter) images.getAdapter();
        // indexOfId gives the imported icon's adapter position; a view holder for it exists only
        // because the list was laid out first.
        images.findViewHolderForAdapterPosition(adapter.indexOfId(imported.getId())).itemView.performClick();
        settle();
        // The delete button must be enabled once the custom icon is selected. confirm() answers
        // the confirmation that follows the click.
        assertTrue(page.findViewById(R.id.deleteFab).isEnabled());
        page.findViewById(R.id.deleteFab).performClick();
        confirm();
        settle();
        // Deleting removes both the custom row and the icon file.
        assertNull(new Select().from(IconData.class).where(IconDataAdapter.CUSTOM.eq(true)).querySingle());
        assertTrue(new UserIconManager(context).listUserIcons().isEmpty());
    }

    /** The icons dialog's camera button opens the photo screen; the photo taken there is saved and its path returned, and the dialog adds it as an icon. */
    @Test
    public void photoTakenBecomesAnIcon() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The camera permission is granted before the dialog opens so that the photo button can
        // start the camera screen.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CreateEditItParticipantActivity activity = newParticipant();
        DialogFragment icons = openIcons(activity);
        View page = firstPage(icons);
        page.findViewById(R.id.makePhotoFab).performClick();
        // The button starts MakePhotoActivity for a result, and that started intent is then used
        // to build the camera activity.
        Intent started = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        MakePhotoActivity camera = Robolectric.buildActivity(MakePhotoActivity.class, started).setup().get();
        settle();
        // The preview must already be running before a surface is attached.
        assertTrue(camera.cameraTextureView.previewing);
        // The preview's surface, which the device's compositor gives the TextureView (Robolectric has none).
        camera.cameraTextureView.setSurfaceTexture(new SurfaceTexture(0));
        camera.findViewById(R.id.takePhotoButton).performClick();
        // Taking a photo finishes the camera screen at once, with the saved photo's file path in
        // the "photo" extra.
        assertTrue(camera.isFinishing());
        Intent photo = Shadows.shadowOf(camera).getResultIntent();
        assertTrue(new File(photo.getStringExtra("photo")).isFile());

        // The camera's result code and intent are fed back to the participant activity under the
        // original request, which is how the dialog receives the path and adds the icon.
        Shadows.shadowOf(activity).receiveResult(started, Shadows.shadowOf(camera).getResultCode(), photo);
        settle();
        assertNotNull(new Select().from(IconData.class).where(IconDataAdapter.CUSTOM.eq(true)).querySingle());
        // The photo yields one custom IconData row and one user icon file.
        assertEquals(1, new UserIconManager(context).listUserIcons().size());
    }
}
