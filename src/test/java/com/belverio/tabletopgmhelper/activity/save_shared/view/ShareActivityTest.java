/*
 * Robolectric tests that hand the share screen a send intent and check what it stores. Each test
 * builds the intent with an image, several images or a PDF, starts ShareActivity, and clicks
 * through the target list, then the type dialog, the character list or the note form. It then
 * reads the saved IconData, CheatSheetNote or Pcm5eNote rows through DBFlow, checks that the files
 * they point to exist, and checks that the activity finishes. Every click is followed by settle(),
 * because the screen's results only appear after posted and delayed work has run.
 */
package com.belverio.tabletopgmhelper.activity.save_shared.view;

import static com.belverio.tabletopgmhelper.JobSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.icons.model.IconData;
import com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter;
import com.belverio.tabletopgmhelper.note.model.CheatSheetNote;
import com.belverio.tabletopgmhelper.note.model.Pcm5eNote;
import com.belverio.tabletopgmhelper.utils.UserIconManager;
import com.raizlabs.android.dbflow.sql.language.Select;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    /** Lets the share screen's delayed work run for 1.5 s (JobSteps.settle's second is too short for it to finish). */
    private static void settle() throws InterruptedException {
        // 30 rounds move the main looper's clock 30 × 50 ms = 1500 ms and sleep 30 × 20 ms = 600
        // ms of real time.
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            // The real sleep gives work on other threads time to post back before the next round
            // idles the looper again.
            Thread.sleep(20);
        }
    }

    /** A shared image (ACTION_SEND) is saved as an app icon of the type picked in the dialog. */
    @Test
    public void sharedImageIsSavedAsIcon() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // setClass makes the intent explicit, so Robolectric builds ShareActivity with exactly
        // this intent.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(writePng("shared.png", 8)))
                .setClass(context, ShareActivity.class);
        // setup() takes the activity through create, start and resume with the intent in place.
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        settle();
        // Clicking the "App icon" row opens the type picker; that is why the fragment is looked up
        // by the "pick_type" tag after settling.
        clickTarget(activity, "App icon");
        settle();
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("pick_type");
        // OK is clicked without changing the choice, so the "Weapons" type asserted below is what
        // the dialog has selected when it opens.
        picker.getDialog().findViewById(R.id.okButton).performClick();
        settle();

        // Exactly one icon file and one IconData row must exist, and the row's id must equal the
        // file's listed name, so file and row stay linked.
        List<String> icons = new UserIconManager(context).listUserIcons();
        assertEquals(1, icons.size());
        IconData saved = new Select().from(IconData.class).querySingle();
        assertEquals(icons.get(0), saved.getId());
        assertEquals("Weapons", saved.getType());
        // The screen finishes itself once the icon is saved.
        assertTrue(activity.isFinishing());
    }

    /** Clicks the share target (or the character) whose row shows the label. */
    private static void clickTarget(ShareActivity activity, String label) {
        // Passes the recycler view through layout(), finds the view showing the label with
        // findText, and clicks the view that clickable() returns for it. The same list is used for
        // the targets and, after a target is chosen, for the characters.
        clickable(findText(layout(activity.findViewById(R.id.recyclerView)), label)).performClick();
    }

    /** Two shared images (ACTION_SEND_MULTIPLE) are saved as one image note of the cheat sheet under the title typed. */
    @Test
    public void sharedImagesAreSavedAsCheatSheetNote() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The permission is granted before launch so that a permission check on reading the shared
        // files passes.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Android creates the manifest's providers at the app's start; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // putParcelableArrayListExtra takes an ArrayList, so the fixed-size Arrays.asList result
        // is copied into one.
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/png")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, new ArrayList<>(Arrays.asList(Uri.fromFile(writePng("a.png", 8)), Uri.fromFile(writePng("b.png", 8)))))
                .setClass(context, ShareActivity.class);
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        settle();
        clickTarget(activity, "Cheat Sheet Note");
        settle();
        // The note form is the fragment tagged "create_note_tag"; its title is typed before Save
        // is clicked.
        View form = activity.getSupportFragmentManager().findFragmentByTag("create_note_tag").getView();
        ((TextView) form.findViewById(R.id.titleEditText)).setText("Map");
        form.findViewById(R.id.saveButton).performClick();
        settle();

        // querySingle expects one note; both images go into that single note and not into one note
        // each.
        CheatSheetNote note = new Select().from(CheatSheetNote.class).querySingle();
        assertEquals("Map", note.getTitle());
        assertEquals("IMAGE", note.getNoteTypeName());
        // The content holds one file path per line, so two images give exactly two entries. The
        // path is passed as the assertion message, so a failure names the missing file.
        String[] paths = note.getContent().split("\n");
        assertEquals(2, paths.length);
        for (String path : paths) assertTrue(path, new File(path).exists());
        assertTrue(activity.isFinishing());
    }

    /** A shared PDF (ACTION_SEND) is saved as a PDF note of the 5e character picked from the list the app shows. */
    @Test
    public void sharedPdfIsSavedAsNoteOfThePickedCharacter() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Two characters are saved and the second one is picked, so the owner check shows that the
        // note goes to the clicked row and not to the first one.
        PlayerCharacter first = new PlayerCharacter();
        first.setName("Mira");
        first.save();
        PlayerCharacter second = new PlayerCharacter();
        second.setName("Kai");
        second.save();
        File pdf = new File(context.getCacheDir(), "spells.pdf");
        // The file holds only a PDF header line and an end marker, which is enough to carry the
        // application/pdf type.
        try (FileOutputStream out = new FileOutputStream(pdf)) {
            out.write("%PDF-1.4\n%%EOF\n".getBytes());
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setType("application/pdf")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(pdf))
                .setClass(context, ShareActivity.class);
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        settle();
        // Choosing the 5e target replaces the list with the saved characters, so the second
        // clickTarget finds "Kai" in the same recycler view.
        clickTarget(activity, "5e character note");
        settle();
        clickTarget(activity, "Kai");
        settle();
        View form = activity.getSupportFragmentManager().findFragmentByTag("create_note_tag").getView();
        // The title is filled in from the shared file's name without its extension: "spells.pdf"
        // gives "spells".
        assertEquals("spells", ((TextView) form.findViewById(R.id.titleEditText)).getText().toString());
        form.findViewById(R.id.saveButton).performClick();
        settle();

        Pcm5eNote note = new Select().from(Pcm5eNote.class).querySingle();
        // The note's owner id must equal the primary key that save() gave the second character.
        assertEquals(second.getPk(), note.getOwnerId());
        assertEquals("PDF", note.getNoteTypeName());
        // For a PDF note the content is a single path, and that file must exist.
        assertTrue(new File(note.getContent()).exists());
        assertTrue(activity.isFinishing());
    }
}
