/*
 * A Robolectric test of the cheat sheet's notes tab. It starts the activity on the notes page and
 * finds the list fragment through the pager's fragment tag. It then makes a text note and checks
 * the stored row and the listed row, and opens the note. The activity is rebuilt while the note is
 * open, and the test checks that the note is shown again. Finally it deletes the note from its row
 * and checks both the table and the list are empty.
 */
package com.belverio.tabletopgmhelper.note;

import static com.belverio.tabletopgmhelper.JobSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belverio.tabletopgmhelper.JobSteps;
import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.activity.cheat_sheet.presenter.CheatSheetType;
import com.belverio.tabletopgmhelper.activity.cheat_sheet.view.CheatSheetActivity;
import com.belverio.tabletopgmhelper.note.model.CheatSheetNote;
import com.raizlabs.android.dbflow.sql.language.Select;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CheatSheetNotesTest {

    /** The notes tab of the cheat sheet: a text note is created through the type dialog and the note form, listed, opened, then deleted. */
    @Test
    public void textNoteIsCreatedListedOpenedAndDeleted() throws Exception {
        Intent intent = CheatSheetActivity.createIntent(RuntimeEnvironment.getApplication())
                .putExtra("page_number", CheatSheetType.NOTES.ordinal());
        CheatSheetActivity activity = Robolectric.buildActivity(CheatSheetActivity.class, intent).setup().get();
        settle();
        // FragmentPagerAdapter tags its pages "android:switcher:" plus the pager's view id and the
        // page position.
        Fragment notesPage = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + CheatSheetType.NOTES.ordinal());
        Fragment list = notesPage.getChildFragmentManager().findFragmentByTag("cheat_sheet_notes_list");
        // Type 0 is a text note, whose form has the textEdit field.
        View form = newNote(list, 0).getView();
        ((TextView) form.findViewById(R.id.titleEditText)).setText("Flanking");
        ((TextView) form.findViewById(R.id.textEdit)).setText("+2 to attack");
        form.findViewById(R.id.saveButton).performClick();
        settle();

        List<CheatSheetNote> notes = new Select().from(CheatSheetNote.class).queryList();
        assertEquals(1, notes.size());
        assertEquals("Flanking", notes.get(0).getTitle());
        assertEquals("+2 to attack", notes.get(0).getContent());
        assertEquals("TEXT", notes.get(0).getNoteTypeName());
        RecyclerView shown = layout(list.getView().findViewById(R.id.recyclerView));
        assertEquals(1, shown.getChildCount());
        assertEquals("Flanking", ((TextView) shown.getChildAt(0).findViewById(R.id.title)).getText().toString());

        assertEquals("+2 to attack", openNoteText(list, shown.getChildAt(0)));
        // The process is gone while the note shows: the rebuilt screen shows it again and goes on.
        activity = rebuilt(activity);
        settle();
        notesPage = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + CheatSheetType.NOTES.ordinal());
        list = notesPage.getChildFragmentManager().findFragmentByTag("cheat_sheet_notes_list");
        // The open note is restored in the list fragment's child manager under its old tag.
        View open = list.getChildFragmentManager().findFragmentByTag("NOTE_FRAGMENT").getView();
        assertEquals("+2 to attack", ((TextView) open.findViewById(R.id.noteTextView)).getText().toString());
        shown = layout(list.getView().findViewById(R.id.recyclerView));

        deleteNote(shown.getChildAt(0));
        assertTrue(new Select().from(CheatSheetNote.class).queryList().isEmpty());
        // Laid out again after the delete so the emptied adapter is shown; no rows are left.
        assertEquals(0, JobSteps.<RecyclerView>layout(shown).getChildCount());
    }
}
