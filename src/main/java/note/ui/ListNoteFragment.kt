/*
 * Shows a list note in a ListNoteListView, filled from the newline-split content and the note's
 * info parsed to an int. getContent joins the current lines and getInfo returns the count of
 * unchecked lines. The base back handler compares both with the stored note to decide whether to
 * save.
 */
package note.ui

import android.content.Context
import android.view.ViewGroup
import com.belverio.tabletopgmhelper.note.model.Note
import com.belverio.tabletopgmhelper.note.presenter.ContentEmptyException
import com.belverio.tabletopgmhelper.note.presenter.NoteType
import com.belverio.tabletopgmhelper.note.view.ListNoteListView
import com.belverio.tabletopgmhelper.utils.parseIntOrZero
import app.note.share.NoteSharer

class ListNoteFragment : NoteFragment() {

    private lateinit var listNoteListView: ListNoteListView

    @Throws(ContentEmptyException::class)
    override fun getContent(): String {
        return NoteSharer.joinLines(listNoteListView.lines)
    }

    override fun getInfo(): String =
        listNoteListView.uncheckedLines.size.toString()

    override val noteType: NoteType
        get() = NoteType.LIST

    override fun bindContentView(containerLayout: ViewGroup) {
        val context: Context? = context
        if (context != null) {
            listNoteListView = ListNoteListView(context)
            containerLayout.addView(listNoteListView)
        }
    }

    override fun setNote(note: Note) {
        listNoteListView.setLines(note.content.split("\n"), note.info.parseIntOrZero())
    }

    /**
     * The base calls this only for a non-editable note, after bindContentView has created the list
     * view.
     */
    override fun onEditDisabled() {
        listNoteListView.startAdding()
    }
}
