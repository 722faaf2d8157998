package com.belverio.tabletopgmhelper.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.activity.main.MainActivity;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CharacterNotesJobsTest {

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

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The device has a file picker for images and PDFs, and the user granted the storage permission. */
    @Before
    public void device() {
        Context context = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // Android creates the manifest's providers at the app's start; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(PicassoProvider.class);
        for (String type : new String[]{"image/*", "application/pdf"}) {
            ResolveInfo picker = new ResolveInfo();
            picker.activityInfo = new ActivityInfo();
            picker.activityInfo.packageName = "files";
            picker.activityInfo.name = "files.Picker";
            Shadows.shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_GET_CONTENT).setType(type), picker);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static ActivityController<? extends Activity> follow(Activity from) throws Exception {
        ShadowLooper.idleMainLooper();
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> type = (Class) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup();
    }

    /** A 5e character made on the create screen and opened from its list row, as the app does. */
    static AppCompatActivity open5eCharacter(String name) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView modules = main.findViewById(R.id.main_modules_list);
        modules.measure(0, 0);
        modules.layout(0, 0, 1000, 4000);
        modules.getChildAt(0).performClick();
        ActivityController<? extends Activity> list = follow(main);
        list.get().findViewById(R.id.fab).performClick();
        Activity create = follow(list.get()).get();
        ((EditText) create.findViewById(R.id.nameEditText)).setText(name);
        ((EditText) create.findViewById(R.id.hpEditText)).setText("10");
        create.findViewById(R.id.fab).performClick();
        ShadowLooper.idleMainLooper();
        list.pause().resume();
        RecyclerView rows = list.get().findViewById(R.id.encountersRecyclerView);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 4000);
        rows.getChildAt(0).performClick();
        return (AppCompatActivity) follow(list.get()).get();
    }

    /** The notes list's add button, the note type picked in its dialog; returns the create form. */
    private static Fragment startNote(Fragment notes, int type) throws Exception {
        notes.getView().findViewById(R.id.fab).performClick();
        settle();
        DialogFragment typeDialog = (DialogFragment) notes.getChildFragmentManager().findFragmentByTag("add_item_dialog");
        find(typeDialog.getDialog().getWindow().getDecorView(), Spinner.class).setSelection(type);
        typeDialog.getDialog().findViewById(R.id.okButton).performClick();
        settle();
        Fragment form = notes.getChildFragmentManager().findFragmentByTag("create_note");
        ((TextView) form.getView().findViewById(R.id.titleEditText)).setText("Note " + type);
        return form;
    }

    /** Answers the file picker the form started with the file chosen. */
    private static void pick(AppCompatActivity screen, File file) throws Exception {
        Intent started = Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(screen).receiveResult(started, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        settle();
    }

    public static File pdf(Context context) throws Exception {
        File file = new File(context.getCacheDir(), "rules.pdf");
        String body = "%PDF-1.4\n1 0 obj<</Type/Catalog/Pages 2 0 R>>endobj\n"
                + "2 0 obj<</Type/Pages/Kids[3 0 R 4 0 R]/Count 2>>endobj\n"
                + "3 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 300]>>endobj\n"
                + "4 0 obj<</Type/Page/Parent 2 0 R/MediaBox[0 0 200 300]>>endobj\n"
                + "trailer<</Root 1 0 R>>\n%%EOF\n";
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(body.getBytes(StandardCharsets.US_ASCII));
        }
        return file;
    }

    /** A text, a list, an image and a PDF note are made in a 5e character's notes and listed for that character only. */
    @Test
    public void notesOfEachTypeAreListedForTheirCharacter() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppCompatActivity screen = open5eCharacter("Mira");
        PlayerCharacter pc = new Select().from(PlayerCharacter.class).querySingle();
        Pcm5eNote other = new Pcm5eNote();
        other.setTitle("Someone else's");
        other.setOwnerId(pc.pk + 1);
        other.save();
        screen.findViewById(R.id.characterNotesListItem).performClick();
        settle();
        Fragment notes = screen.getSupportFragmentManager().findFragmentByTag("notes_modal");

        Fragment text = startNote(notes, 0);
        ((TextView) text.getView().findViewById(R.id.textEdit)).setText("Owes the guild 20 gp");
        text.getView().findViewById(R.id.saveButton).performClick();
        settle();

        Fragment list = startNote(notes, 3);
        RecyclerView lines = laidOut(list.getView().findViewById(R.id.containerLayout).findViewById(R.id.recyclerView));
        ((TextView) lines.getChildAt(0).findViewById(R.id.lineText)).setText("Rope");
        list.getView().findViewById(R.id.saveButton).performClick();
        settle();

        Fragment image = startNote(notes, 1);
        image.getView().findViewById(R.id.addImageButton).performClick();
        File png = new File(context.getCacheDir(), "map.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        pick(screen, png);
        image.getView().findViewById(R.id.saveButton).performClick();
        settle();

        Fragment pdf = startNote(notes, 2);
        pdf.getView().findViewById(R.id.pickFile).findViewById(R.id.mainLayout).performClick();
        pick(screen, pdf(context));
        pdf.getView().findViewById(R.id.saveButton).performClick();
        settle();

        List<Pcm5eNote> saved = new Select().from(Pcm5eNote.class).where(Pcm5eNoteAdapter.ownerIdColumn.eq(pc.pk)).queryList();
        assertEquals(4, saved.size());
        assertEquals("TEXT,LIST,IMAGE,PDF", saved.get(0).getNoteTypeName() + "," + saved.get(1).getNoteTypeName() + "," + saved.get(2).getNoteTypeName() + "," + saved.get(3).getNoteTypeName());
        assertEquals("Rope", saved.get(1).getContent());
        assertTrue(new File(saved.get(2).getContent()).exists());
        assertEquals(4, laidOut(notes.getView().findViewById(R.id.recyclerView)).getChildCount());
    }

    /** A character's text note is edited, exported to another app, opened, and deleted from its row. */
    @Test
    public void noteIsEditedExportedOpenedAndDeleted() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ResolveInfo sender = new ResolveInfo();
        sender.activityInfo = new ActivityInfo();
        sender.activityInfo.packageName = "mail";
        sender.activityInfo.name = "mail.Send";
        Shadows.shadowOf(context.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), sender);
        AppCompatActivity screen = open5eCharacter("Mira");
        screen.findViewById(R.id.characterNotesListItem).performClick();
        settle();
        Fragment notes = screen.getSupportFragmentManager().findFragmentByTag("notes_modal");
        Fragment text = startNote(notes, 0);
        ((TextView) text.getView().findViewById(R.id.textEdit)).setText("Owes the guild 20 gp");
        text.getView().findViewById(R.id.saveButton).performClick();
        settle();
        RecyclerView rows = laidOut(notes.getView().findViewById(R.id.recyclerView));

        rows.getChildAt(0).findViewById(R.id.editTextView).performClick();
        settle();
        View edit = notes.getChildFragmentManager().findFragmentByTag("create_note").getView();
        assertEquals("Owes the guild 20 gp", ((TextView) edit.findViewById(R.id.textEdit)).getText().toString());
        ((TextView) edit.findViewById(R.id.textEdit)).setText("Paid the guild");
        edit.findViewById(R.id.saveButton).performClick();
        settle();
        Pcm5eNote saved = new Select().from(Pcm5eNote.class).querySingle();
        assertEquals("Paid the guild", saved.getContent());

        rows = laidOut(notes.getView().findViewById(R.id.recyclerView));
        rows.getChildAt(0).findViewById(R.id.exportButton).performClick();
        Intent chooser = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Paid the guild", send.getStringExtra(Intent.EXTRA_TEXT));

        rows.getChildAt(0).performClick();
        settle();
        View open = notes.getChildFragmentManager().findFragmentByTag("NOTE_FRAGMENT").getView();
        assertEquals("Paid the guild", ((TextView) open.findViewById(R.id.noteTextView)).getText().toString());

        rows.getChildAt(0).findViewById(R.id.deleteTextView).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(new Select().from(Pcm5eNote.class).queryList().isEmpty());
    }

    /** A two-page PDF note, saved with its full page range, opens in the PDF viewer with its first page drawn. */
    @Test
    public void pdfNoteOpensWithItsPagesDrawn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getCacheDir(), "map.pdf");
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
        AppCompatActivity screen = open5eCharacter("Mira");
        screen.findViewById(R.id.characterNotesListItem).performClick();
        settle();
        Fragment notes = screen.getSupportFragmentManager().findFragmentByTag("notes_modal");
        Fragment form = startNote(notes, 2);
        form.getView().findViewById(R.id.pickFile).findViewById(R.id.mainLayout).performClick();
        pick(screen, file);
        assertEquals("2", ((TextView) form.getView().findViewById(R.id.pageEndText)).getText().toString());
        form.getView().findViewById(R.id.saveButton).performClick();
        settle();
        assertEquals("", new Select().from(Pcm5eNote.class).querySingle().getInfo());

        laidOut(notes.getView().findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        settle();
        View open = notes.getChildFragmentManager().findFragmentByTag("NOTE_FRAGMENT").getView();
        assertEquals("1 / 2", ((TextView) open.findViewById(R.id.pageIndicator)).getText().toString());
        RecyclerView pages = laidOut(find(open.findViewById(R.id.pdfView), RecyclerView.class));
        Bitmap drawn = ((BitmapDrawable) ((ImageView) pages.getChildAt(0)).getDrawable()).getBitmap();
        assertEquals(Color.BLACK, drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2));
        assertEquals(Color.WHITE, drawn.getPixel(1, 1));
    }
}
