/*
 * Robolectric tests that drive a 5e character's notes end to end through the JobSteps helpers.
 * Each test opens the play screen, finds the notes modal by its tag, fills and saves note forms,
 * then checks both the DBFlow rows and the laid-out RecyclerView. Before each test, storage
 * permission is granted, the Picasso provider is created and a picker for images and PDFs is
 * registered, so pickFile can hand files to the forms. The pdf helper writes a small two-page PDF
 * by hand. The last test draws its pages with PDFBox instead, so the viewer's rendered pixels can
 * be checked.
 */
package com.belverio.tabletopgmhelper.note;

import static com.belverio.tabletopgmhelper.JobSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belverio.tabletopgmhelper.JobSteps;
import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter;
import com.belverio.tabletopgmhelper.note.model.Pcm5eNote;
import app.note.db.Pcm5eNoteAdapter;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.squareup.picasso.PicassoProvider;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CharacterNotesJobsTest {

    static {
        // Spinners report a selection after layout, as on a device, not inside setSelection.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    /** The device has a file picker for images and PDFs, and the user granted the storage permission. */
    @Before
    public void device() {
        // Granted before any screen is built in the test, so picking an image or PDF runs with the
        // permission already held.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Android creates the manifest's providers at the app's start; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Both types are registered because one test picks an image for the image note and a PDF
        // for the PDF note.
        addFilePicker("image/*", "application/pdf");
    }

    /** The form of a new note of the type, titled "Note " and the type. */
    private static Fragment startNote(Fragment notes, int type) throws Exception {
        // The type number goes into the title, so type 1 gives "Note 1", the text the Images
        // filter check looks for.
        Fragment form = newNote(notes, type);
        ((TextView) form.getView().findViewById(R.id.titleEditText)).setText("Note " + type);
        return form;
    }

    /** The character's notes, opened by the notes item of the play screen. */
    private static Fragment openNotes(AppCompatActivity screen) throws Exception {
        screen.findViewById(R.id.characterNotesListItem).performClick();
        settle();
        // Found by tag in the activity's own fragment manager; this is null if the click did not
        // add the modal.
        return screen.getSupportFragmentManager().findFragmentByTag("notes_modal");
    }

    /**
     * Writes rules.pdf into the cache directory, replacing any earlier copy. It holds a catalog, a
     * page tree with Count 2 whose two kids are 200 by 300 pages, and a trailer whose Root points
     * at the catalog.
     */
    public static File pdf(Context context) throws Exception {
        File file = new File(context.getCacheDir(), "rules.pdf");
        String body = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n"
                + "2 0 obj<</Type/Pages/Kids[3 0 R 4 0 R]/Count 2>>endobj\n"
                + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 300]>>endobj\n"
                + "4 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 300]>>endobj\n"
                + "trailer<</Root 1 0 R>>\n%%EOF\n";
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Every character of the body is ASCII, so each one becomes exactly one byte.
            out.write(body.getBytes(StandardCharsets.US_ASCII));
        }
        return file;
    }

    /** A text, a list, an image and a PDF note are made in a 5e character's notes and listed for that character only. */
    @Test
    public void notesOfEachTypeAreListedForTheirCharacter() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppCompatActivity screen = play5eCharacter("Mira", create -> { });
        // Only one character exists at this point, so querySingle returns the one just created.
        PlayerCharacter pc = new Select().from(PlayerCharacter.class).querySingle();
        Pcm5eNote other = new Pcm5eNote();
        other.setTitle("Someone else's");
        // Owned by a different id, so a query by this character's ownerId must leave it out: four
        // notes are expected, not five.
        other.setOwnerId(pc.pk + 1);
        other.save();
        Fragment notes = openNotes(screen);

        Fragment text = startNote(notes, 0);
        ((TextView) text.getView().findViewById(R.id.textEdit)).setText("Owes the guild 20 gp");
        text.getView().findViewById(R.id.saveButton).performClick();
        settle();

        // Type 3 is the list note; the save order here (0, 3, 1, 2) is the order the
        // TEXT,LIST,IMAGE,PDF assertion expects back.
        Fragment list = startNote(notes, 3);
        // Laid out first so that the list's first line row exists and can be typed into.
        RecyclerView lines = layout(list.getView().findViewById(R.id.containerLayout).findViewById(R.id.recyclerView));
        ((TextView) lines.getChildAt(0).findViewById(R.id.lineText)).setText("Rope");
        list.getView().findViewById(R.id.saveButton).performClick();
        settle();

        Fragment image = startNote(notes, 1);
        image.getView().findViewById(R.id.addImageButton).performClick();
        pickFile(screen, writePng("map.png", 8));
        image.getView().findViewById(R.id.saveButton).performClick();
        settle();

        Fragment pdf = startNote(notes, 2);
        // The picker row is a compound view; the click goes to its inner mainLayout.
        pdf.getView().findViewById(R.id.pickFile).findViewById(R.id.mainLayout).performClick();
        pickFile(screen, pdf(context));
        pdf.getView().findViewById(R.id.saveButton).performClick();
        settle();

        List<Pcm5eNote> saved = new Select().from(Pcm5eNote.class).where(Pcm5eNoteAdapter.ownerIdColumn.eq(pc.pk)).queryList();
        assertEquals(4, saved.size());
        // The query has no ordering, so this check relies on the rows coming back in the order
        // they were saved.
        assertEquals("TEXT,LIST,IMAGE,PDF", saved.get(0).getNoteTypeName() + "," + saved.get(1).getNoteTypeName() + "," + saved.get(2).getNoteTypeName() + "," + saved.get(3).getNoteTypeName());
        assertEquals("Rope", saved.get(1).getContent());
        // The image note stores a file path as its content, and the picked image must exist at
        // that path.
        assertTrue(new File(saved.get(2).getContent()).exists());
        // Four rows are shown, not five: the other character's note is not listed.
        assertEquals(4, JobSteps.<RecyclerView>layout(notes.getView().findViewById(R.id.recyclerView)).getChildCount());
        // The Images filter lists the image note alone.
        click(clickable(findText(notes.getView(), "Images")));
        settle();
        RecyclerView images = layout(notes.getView().findViewById(R.id.recyclerView));
        assertEquals(1, images.getChildCount());
        // "Note 1" is the title startNote gave the image note, whose type is 1.
        assertTrue(shows(images, "Note 1"));
    }

    /** A character's text note is edited, exported to another app, opened, and deleted from its row. */
    @Test
    public void noteIsEditedExportedOpenedAndDeleted() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A fake activity that answers ACTION_SEND with text/plain, so the export has a target and
        // its chooser can be started.
        ResolveInfo sender = new ResolveInfo();
        sender.activityInfo = new ActivityInfo();
        sender.activityInfo.packageName = "mail";
        sender.activityInfo.name = "mail.Send";
        Shadows.shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), sender);
        AppCompatActivity screen = play5eCharacter("Mira", create -> { });
        Fragment notes = openNotes(screen);
        Fragment text = startNote(notes, 0);
        ((TextView) text.getView().findViewById(R.id.textEdit)).setText("Owes the guild 20 gp");
        text.getView().findViewById(R.id.saveButton).performClick();
        settle();
        RecyclerView rows = layout(notes.getView().findViewById(R.id.recyclerView));

        // The row's edit button reopens the form in the notes fragment's child manager under the
        // tag "create_note".
        rows.getChildAt(0).findViewById(R.id.editTextView).performClick();
        settle();
        View edit = notes.getChildFragmentManager().findFragmentByTag("create_note").getView();
        assertEquals("Owes the guild 20 gp", ((TextView) edit.findViewById(R.id.textEdit)).getText().toString());
        ((TextView) edit.findViewById(R.id.textEdit)).setText("Paid the guild");
        edit.findViewById(R.id.saveButton).performClick();
        settle();
        // querySingle still finds one row, so the edit updated the saved note rather than adding a
        // second.
        Pcm5eNote saved = new Select().from(Pcm5eNote.class).querySingle();
        assertEquals("Paid the guild", saved.getContent());

        // Laid out again after the save, so that row 0 is the row now bound to the updated note.
        rows = layout(notes.getView().findViewById(R.id.recyclerView));
        rows.getChildAt(0).findViewById(R.id.exportButton).performClick();
        Intent chooser = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The export starts a chooser; the real send intent is wrapped inside it as EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Paid the guild", send.getStringExtra(Intent.EXTRA_TEXT));

        assertEquals("Paid the guild", openNoteText(notes, rows.getChildAt(0)));

        deleteNote(rows.getChildAt(0));
        assertTrue(new Select().from(Pcm5eNote.class).queryList().isEmpty());
    }

    /** A two-page PDF note, saved with its full page range, opens in the PDF viewer with its first page drawn. */
    @Test
    public void pdfNoteOpensWithItsPagesDrawn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getCacheDir(), "map.pdf");
        // Two 200 by 300 pages, each filled with a rectangle that leaves a 20-unit margin. With no
        // colour set, the fill is black.
        try (PDDocument doc = new PDDocument()) {
            for (int i = 0; i < 2; i++) {
                PDPage page = new PDPage(new PDRectangle(200, 300));
                doc.addPage(page);
                try (PDPageContentStream ink = new PDPageContentStream(doc, page)) {
                    ink.addRect(20, 20, 160, 260);
                    ink.fill();
                }
            }
            doc.save(file);
        }
        AppCompatActivity screen = play5eCharacter("Mira", create -> { });
        Fragment notes = openNotes(screen);
        Fragment form = startNote(notes, 2);
        form.getView().findViewById(R.id.pickFile).findViewById(R.id.mainLayout).performClick();
        pickFile(screen, file);
        // The end page is filled in from the picked file: 2 for this two-page document.
        assertEquals("2", ((TextView) form.getView().findViewById(R.id.pageEndText)).getText().toString());
        form.getView().findViewById(R.id.saveButton).performClick();
        settle();
        // Saved with the full range 1 to 2, the note's info stays empty.
        assertEquals("", new Select().from(Pcm5eNote.class).querySingle().getInfo());

        JobSteps.<RecyclerView>layout(notes.getView().findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        settle();
        View open = notes.getChildFragmentManager().findFragmentByTag("NOTE_FRAGMENT").getView();
        TextView indicator = open.findViewById(R.id.pageIndicator);
        // Pages render asynchronously, so the test waits until the indicator reads "1 / 2".
        until(() -> "1 / 2".contentEquals(indicator.getText()));
        RecyclerView pages = layout(first(open.findViewById(R.id.pdfView), RecyclerView.class));
        Bitmap drawn = ((BitmapDrawable) ((ImageView) pages.getChildAt(0)).getDrawable()).getBitmap();
        // The centre lies inside the filled rectangle and is black; pixel (1, 1) lies in the
        // margin and stays white.
        assertEquals(Color.BLACK, drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2));
        assertEquals(Color.WHITE, drawn.getPixel(1, 1));
    }
}
