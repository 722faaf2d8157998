/*
 * Text note form: bindContentView inflates a single edit field into the container, setNote copies
 * the note's content into it, and getContent reads it back through requireNotBlank. No files are
 * involved, so loaded URIs are ignored.
 */
package com.belverio.tabletopgmhelper.note.view.create_note

import android.view.LayoutInflater
import android.view.ViewGroup
import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.note.model.Note
import com.belverio.tabletopgmhelper.note.presenter.ContentEmptyException
import com.belverio.tabletopgmhelper.note.presenter.NoteType
import kotlinx.android.synthetic.main.create_text_note_edit_text.*
import app.note.share.NoteSharer.requireNotBlank

class CreateTextNoteFragment : CreateNoteFragment() {

    @Throws(ContentEmptyException::class)
    override fun getContent(): String {
        // The field's text goes through requireNotBlank, and this method is declared to throw
        // ContentEmptyException.
        return requireNotBlank(textEdit.text.toString())
    }

    override val noteType = NoteType.TEXT

    override fun bindContentView(containerLayout: ViewGroup) {
        LayoutInflater.from(context!!)
            .inflate(R.layout.create_text_note_edit_text, containerLayout)
    }

    override fun setNote(note: Note) {
        textEdit.setText(note.content)
    }

    /**
     * Text notes have no attachments, so this does nothing.
     */
    override fun urisLoaded(resolvedUris: List<String>) {}
}
