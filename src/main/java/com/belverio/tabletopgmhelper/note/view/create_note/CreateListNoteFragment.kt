/*
 * Turns an editable checklist into a list note and back. bindContentView creates a
 * ListNoteListView and adds it to the container, and the other methods use that view, so it must
 * run first. setNote rebuilds the view from newline-split content plus the stored unchecked count,
 * while getContent and getInfo read the lines and that count back.
 */
package com.belverio.tabletopgmhelper.note.view.create_note

import android.view.ViewGroup
import com.belverio.tabletopgmhelper.note.model.Note
import com.belverio.tabletopgmhelper.note.presenter.ContentEmptyException
import com.belverio.tabletopgmhelper.note.presenter.NoteType
import com.belverio.tabletopgmhelper.note.view.ListNoteListView
import app.note.share.NoteSharer.joinLines

class CreateListNoteFragment : CreateNoteFragment() {
    /**
     * Assigned only in bindContentView and only when a context exists; touching it before then
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var listNoteListView: ListNoteListView

    @Throws(ContentEmptyException::class)
    override fun getContent(): String {
        return joinLines(listNoteListView.lines)
    }

    override fun getInfo(): String {
        // Info is the number of unchecked lines as text, e.g. three unchecked lines give "3",
        // which setNote parses back with toInt.
        return listNoteListView.uncheckedLines.size.toString()
    }

    override val noteType = NoteType.LIST

    override fun bindContentView(containerLayout: ViewGroup) {
        context?.let {
            listNoteListView = ListNoteListView(it)
            containerLayout.addView(listNoteListView)
        }
    }

    override fun setNote(note: Note) {
        listNoteListView.setLines(note.content.split("\n"), note.info.toInt())
    }

    /**
     * List notes load no files, so resolved URIs are ignored.
     */
    override fun urisLoaded(resolvedUris: List<String>) {}
}
