/*
 * Robolectric tests of a character's portrait. The first test picks an image in the sheet's edit
 * mode, saves it, and opens it full screen. It then deletes the character from the list's action
 * mode and checks the portrait file goes too. The second test picks the portrait in the create
 * callback and checks that the new character is saved with it. Both tests grant storage permission
 * and register an image picker first, and rely on a written PNG as the picked file.
 */
package com.belverio.tabletopgmhelper.ui.editable_view;

import static com.belverio.tabletopgmhelper.JobSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter;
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
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PortraitJobsTest {

    static {
        // Spinners report a selection after layout, as on a device, not inside setSelection.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    /** A portrait picked in the sheet's edit mode is saved for the character, opens full screen, and goes with the character. */
    @Test
    public void portraitIsSetShownFullScreenAndRemoved() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(PicassoProvider.class);
        addFilePicker("image/*");
        File png = writePng("face.png", 8);

        // The list's controller is kept so the list can be paused while the sheet runs and resumed
        // for the delete.
        ActivityController<? extends Activity> list = create5eCharacter("Mira", create -> { });
        Activity character = play(list, "Mira").get();
        list.pause();
        character.findViewById(R.id.characterSheetButton).performClick();
        // The sheet is started for a result; its intent is built into a real activity by the class
        // its component names.
        Intent next = Shadows.shadowOf(character).getNextStartedActivityForResult().intent;
        AppCompatActivity sheet = (AppCompatActivity) Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(AppCompatActivity.class), next).setup().get();
        ((ViewPager) sheet.findViewById(R.id.viewPager)).setCurrentItem(2);
        settle();
        // Edit mode makes the overlay open the picker instead of the full-screen view.
        Shadows.shadowOf(sheet).clickMenuItem(R.id.menu_action_edit);
        settle();
        EditableCharacterPortraitView<?> portrait = sheet.findViewById(R.id.editableCharacterPortraitView);
        portrait.findViewById(R.id.editOverlay).performClick();
        pickFile(sheet, png);
        // The save item sits in the action bar, so it is found through the window's decor view
        // rather than the activity's content.
        sheet.getWindow().getDecorView().findViewById(R.id.menu_save).performClick();
        settle();

        PlayerCharacter saved = new Select().from(PlayerCharacter.class).querySingle();
        assertNotNull(saved.getPortraitFilePath());
        File file = new File(saved.getPortraitFilePath());
        assertTrue(file.isFile());
        // The icon id is the file URI of the saved portrait's absolute path.
        assertEquals("file://" + file.getAbsolutePath(), saved.getIconId());

        // After the save the sheet is no longer in edit mode, so the same overlay now opens the
        // portrait full screen.
        portrait.findViewById(R.id.editOverlay).performClick();
        settle();
        Fragment full = sheet.getSupportFragmentManager().findFragmentByTag("full screen image tag");
        assertTrue(full instanceof FullScreenImageFragment && full.isAdded());

        // The list is resumed once the sheet is gone, so the long-click acts on the screen the
        // user would see.
        sheet.onBackPressed();
        list.resume();
        // A long-click starts the selection mode whose delete item is then found in the decor
        // view; the deletion waits for the confirm dialog.
        row(list.get().findViewById(R.id.encountersRecyclerView), "Mira").performLongClick();
        ShadowLooper.idleMainLooper();
        list.get().getWindow().getDecorView().findViewById(R.id.menu_action_delete).performClick();
        confirm();
        settle();
        assertEquals(0, new Select().from(PlayerCharacter.class).queryList().size());
        // The portrait file is removed together with the character's row.
        assertFalse(file.exists());
    }

    /** A portrait picked on the create screen is saved with the new character. */
    @Test
    public void portraitIsPickedWhileCreatingTheCharacter() throws Exception {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        addFilePicker("image/*");
        File png = writePng("face.png", 8);

        create5eCharacter("Mira", create -> {
            View portrait = create.findViewById(R.id.loadImageView);
            assertTrue(portrait.isShown());
            click(portrait);
            // The callback cannot throw a checked exception, so a failed pick is rethrown as an
            // AssertionError that fails the test.
            try {
                pickFile(create, png);
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // The portrait file has to exist for the character this callback created.
        PlayerCharacter saved = character("Mira");
        assertTrue(new File(saved.getPortraitFilePath()).isFile());
        assertEquals("file://" + saved.getPortraitFilePath(), saved.getIconId());
    }
}
