/*
 * Card that previews one note and starts hidden. setup must run first, since it stores the
 * fragment manager, container and listener that the edit and delete buttons use. setupNote then
 * fills in the title, the type's icon and a linear preview, and shows the card. Editing opens the
 * note type's fragment in the container, and deleting asks for confirmation, hides the card and
 * reports the removed note to the listener.
 */
package com.belverio.tabletopgmhelper.note.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.IdRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import app.dialog.forms.UserInputCallbackRegistry
import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.note.model.Note
import com.belverio.tabletopgmhelper.note.view.create_note.CreateNoteFragment
import com.belverio.tabletopgmhelper.ui.switch_layout_manager.ListPresentationType
import com.belverio.tabletopgmhelper.utils.UiUtils
import kotlinx.android.synthetic.main.note_preview_view.view.*

class NotePreviewView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    companion object {}

    private var note: Note? = null

    private var fragmentManager: FragmentManager? = null
    private var containerId = 0
    private var listener: CreateNoteFragment.NoteActionListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.note_preview_view, this)
        visibility = GONE
    }

    fun getNote(): Note? {
        return note
    }

    fun setup(
        fragmentManager: FragmentManager?,
        @IdRes containerId: Int,
        userInputsHelper: UserInputCallbackRegistry,
        listener: CreateNoteFragment.NoteActionListener?
    ) {
        this.fragmentManager = fragmentManager
        this.containerId = containerId
        this.listener = listener
        // results delivered for this tag are ignored
        userInputsHelper.register("create_note_tag") { }
        editButton.setOnClickListener(
            OnClickListener { v ->
                openNoteFragment()
            })
        deleteButton.setOnClickListener(OnClickListener { v -> confirmDelete() })
    }

    fun setNote(note: Note?) {
        // Only stores the note; unlike setupNote, it changes no views and no visibility.
        this.note = note
    }

    fun setupNote(note: Note) {
        this.note = note
        val title = note.title
        noteTitle.text = title
        others.setImageDrawable(
            ContextCompat.getDrawable(context, note.noteType.iconId)
        )
        // Earlier previews are removed so only the current note's preview remains.
        bodyLayout.removeAllViews()
        bodyLayout.addView(
            note.noteType.getPreview(note, context, ListPresentationType.LINEAR)
        )

        visibility = VISIBLE
    }

    private fun openNoteFragment() {
        // Throws if setup was not given a fragment manager.
        val fragmentManager = fragmentManager!!
        val note: Note? = note
        // Opens nothing when no note is set or the manager already holds any fragment, so repeated
        // taps cannot stack a second note fragment.
        if ((note == null) || (fragmentManager.fragments.size != 0)) {
            return
        }

        note.noteType.getNoteFragment(note, false, false)
            .showInDialogHost(fragmentManager, containerId, "NOTE_FRAGMENT")
    }

    private fun confirmDelete() {
        val note: Note? = note
        if (note == null) {
            return
        }
        UiUtils.showConfirmDialog(
            context,"Are you sure you want to delete note " +
                    note.title + "?") { dialog, which ->
            clearNote()
        }
    }

    private fun clearNote() {
        bodyLayout.removeAllViews()
        visibility = GONE
        // The listener is called before note is set to null, so it receives the removed note.
        if (listener != null) {
            listener!!.onNoteRemoved(note!!)
        }
        note = null
    }
}
