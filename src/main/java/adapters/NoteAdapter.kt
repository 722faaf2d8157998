/*
 * Lists notes in a RecyclerView, using a linear or grid item layout according to
 * listPresentationType. The adapter's own mutable list of Note objects is the only state its
 * holders read. Callers replace that list with setNotes, put a new note at the top with addNote,
 * or swap an edited note in by id with updateNote, and the last two also scroll to the row they
 * changed. Each holder binds a note's title, icon, type-specific preview and share-button
 * visibility, and routes its buttons to NoteSharer, to note deletion, or to fragments shown in
 * containerId through fragmentManager.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.injection.ResourceIds
import app.note.share.NoteSharer
import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.note.model.Note
import com.belverio.tabletopgmhelper.ui.switch_layout_manager.ListPresentationAdapter
import com.belverio.tabletopgmhelper.ui.switch_layout_manager.ListPresentationType
import com.belverio.tabletopgmhelper.utils.UiUtils

class NoteAdapter internal constructor(
    private val fragmentManager: FragmentManager,
    private val containerId: kotlin.Int
) :
    ListPresentationAdapter<NoteAdapter.NoteViewHolder>() {

    private val notes = mutableListOf<Note>()

    /**
     * New notes always go in at index 0, and the list scrolls to the top to show them.
     */
    fun addNote(newNote: Note, layoutManager: RecyclerView.LayoutManager) =
        insertNote(newNote, layoutManager, 0)

    private fun insertNote(
        newNote: Note,
        layoutManager: RecyclerView.LayoutManager,
        position: kotlin.Int
    ) {
        notes.add(position, newNote)
        notifyItemInserted(position)
        layoutManager.scrollToPosition(position)
    }

    override fun onBindViewHolder(holder: NoteViewHolder, position: kotlin.Int) =
        holder.bind(notes[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: kotlin.Int): NoteViewHolder {
        // The presentation type is read only when a holder is created, so holders that already
        // exist keep their layout.
        val layoutId =
            if (listPresentationType == ListPresentationType.LINEAR)
                R.layout.note_list_item_linear
            else
                R.layout.note_list_item_grid

        val inflater = LayoutInflater.from(
            parent.context
        ).inflate(
            layoutId,
            parent,
            false
        )
        return NoteViewHolder(
            inflater
        )
    }

    /**
     * The note is matched by id and replaced at the same index. An id that is not in the list
     * changes nothing.
     */
    fun <N : Note> updateNote(newNote: N, layoutManager: RecyclerView.LayoutManager) {
        val id = newNote.id
        val index = notes.indexOfFirst { it.id == id }
        if (index != -1) {
            notes.removeAt(index)
            notes.add(index, newNote)
            notifyItemChanged(index)
            layoutManager.scrollToPosition(index)
        }
    }

    fun setNotes(notes: kotlin.collections.List<Note>) {
        this.notes.clear()
        this.notes.addAll(notes)
        notifyDataSetChanged()
    }

    override fun getItemCount(): kotlin.Int {
        return notes.size
    }

    /**
     * Rebinds every row, so previews and titles show the notes as they are now.
     */
    fun refresh() = notifyDataSetChanged()

    inner class NoteViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private lateinit var thisNote: Note

        init {
            // Both the frame and the whole item open the note.
            with(itemView) {
                findViewById<View>(ResourceIds.frame).setOnClickListener { openNote() }
                findViewById<ImageButton>(ResourceIds.exportButton).setOnClickListener { exportNote() }
                findViewById<ImageButton>(ResourceIds.shareButton).setOnClickListener { shareNote() }
                findViewById<TextView>(ResourceIds.editTextView).setOnClickListener { onEditButtonClick() }
                findViewById<TextView>(ResourceIds.deleteTextView).setOnClickListener { onDeleteButtonClick() }
                setOnClickListener { openNote() }
            }
        }

        // Deletion runs only after the user confirms. The position is read at confirm time, after
        // delete has been called on the note.
        private fun onDeleteButtonClick() {
            val mContext = itemView.context
            UiUtils.showConfirmDialog(mContext,
                "Are you sure you want to delete note ${thisNote.title}?"
            ) { _, _ ->
                thisNote.delete(mContext)
                notes.removeAt(absoluteAdapterPosition)
                notifyItemRemoved(absoluteAdapterPosition)
            }
        }

        private fun onEditButtonClick() = thisNote.noteType.run {
            getCreateNoteFragment(thisNote)
                .showInContainer(fragmentManager, containerId, "create_note")
        }

        private fun shareNote() = NoteSharer.openNote(itemView.context, thisNote)

        private fun exportNote() = NoteSharer.shareNote(itemView.context, thisNote)

        // A note opens only when fragmentManager holds no fragments, so a tap does nothing while
        // another fragment is already shown.
        private fun openNote() {
            if (fragmentManager.fragments
                    .size == 0
            )
                thisNote.noteType.getNoteFragment(
                    thisNote,
                    false,
                    true
                )
                    .showInContainer(
                        fragmentManager,
                        containerId,
                        "NOTE_FRAGMENT"
                    )
        }

        fun bind(note: Note) {
            thisNote = note
            val title = note.title
            itemView.findViewById<TextView>(ResourceIds.title).text = title

            val noteType = note.noteType

            itemView.findViewById<ImageView>(ResourceIds.noteIcon)
                .setImageDrawable(
                    ResourcesCompat.getDrawable(
                        itemView.context.resources,
                        noteType.iconId,
                        null
                    )
                )

            // Holders are recycled, so the old preview must be removed, or previews from earlier
            // notes would pile up in the container.
            itemView.findViewById<FrameLayout>(ResourceIds.previewContainer)
                .removeAllViews()

            itemView.findViewById<FrameLayout>(ResourceIds.previewContainer)
                .addView(
                    noteType.getPreview(
                        note,
                        itemView.context,
                        listPresentationType
                    )
                )

            // The share button is shown only for note types whose opensInOtherApp returns true,
            // and hidden, taking no space, otherwise.
            itemView.findViewById<ImageButton>(ResourceIds.shareButton)
                .setVisibility(
                    if (noteType.opensInOtherApp())
                        View.VISIBLE
                    else
                        View.GONE
                )
        }
    }
}
