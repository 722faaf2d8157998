package com.belverio.tabletopgmhelper.activity.save_shared.note_creator

import android.content.Context
import com.belverio.tabletopgmhelper.activity.save_shared.model.ShareContentType
import com.belverio.tabletopgmhelper.activity.save_shared.mvp.SaveSharedView
import com.belverio.tabletopgmhelper.note.model.Note
import com.belverio.tabletopgmhelper.utils.UiUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Base class responsible for creation of new notes.
 */
abstract class NoteCreator<T : Note>(
        protected val mvpView: SaveSharedView,
        protected val shareContentType: ShareContentType,
        private val contentUris: List<String>) : NoteCreator2<T> {

    /**
     * @return Note whose content is the shared content, one entry per line
     */
    private fun buildNote(): Note {
        // One line per shared entry, e.g. ["a", "b"] becomes "a\nb"; an empty list gives empty
        // content.
        return Note().apply { content = contentUris.joinToString(separator = "\n") }
    }

    /**
     * Copies the given note into a new entity created by [createNote] and saves that entity.
     */
    override fun setNote(note: Note) {
        // The entity type comes from the subclass, so each creator stores its own note kind.
        val newNote = createNote()
        Note.fillData(newNote, note)
        newNote.save()
    }

    override fun initialize(context: Context) {
        showCreateNoteFragment(context)
    }

    protected fun showCreateNoteFragment(context: Context) {
        // Runs on the Main dispatcher, so both the view callbacks and the error handling are
        // called on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val note = buildNote()
                mvpView.showNoteSaved(note, shareContentType.noteType)
            } catch (t: Throwable) {
                // Any failure while building or showing the note is reported twice: as a dialog
                // and through the view.
                UiUtils.showErrorDialog(t, null)
                mvpView.showNothingLoaded()
            }
        }
    }
}
