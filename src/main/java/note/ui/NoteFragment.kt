/*
 * Base for note screens: it reads the note and two flags from its arguments, builds the subtype's
 * content view, and saves changes on leaving. setupViews runs bindContentView, then applyEditMode,
 * then the title and setNote, then the toolbar, so onEditDisabled and setNote can rely on the
 * subtype's views. createArgs writes the Bundle keys that isEditable and hasToolbar read back.
 * handleBackPress compares getContent and getInfo with the stored note and calls saveNote only
 * when one differs.
 */
package note.ui

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.note.model.Note
import com.belverio.tabletopgmhelper.note.view.AbstractNoteModalFragment
import kotlinx.android.synthetic.main.fragment_note.*
import org.parceler.Parcels
import app.note.share.NoteSharer
import app.ui.extensions.setGone as hide
import app.ui.extensions.setVisible as show

abstract class NoteFragment : AbstractNoteModalFragment(), Toolbar.OnMenuItemClickListener {

    abstract fun onEditDisabled()

    private val isEditable: Boolean
        get() {
            val arguments = arguments
            // A missing Bundle or key yields false, so a fragment built without createArgs is
            // read-only and has no toolbar.
            return if (arguments != null && arguments.containsKey(ARG_EDITABLE)) arguments.getBoolean(ARG_EDITABLE) else false
        }

    private val hasToolbar: Boolean
        get() {
            val arguments = arguments
            return if (arguments != null && arguments.containsKey(ARG_TOOLBAR)) arguments.getBoolean(ARG_TOOLBAR) else false
        }

    private fun applyEditMode() {
        if (!this.isEditable) {
            onEditDisabled()
        }
    }

    private fun setupToolbar() {
        if (hasToolbar) {
            noteBar.show()
            noteToolbar.also {
                it.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp)
                it.setNavigationOnClickListener { handleBackPress() }
                it.inflateMenu(R.menu.menu_share_openin)
                it.setOnMenuItemClickListener(this)
                // The open-in item is removed for note types whose opensInOtherApp returns false;
                // the share item stays.
                if (!noteType.opensInOtherApp())
                    it.menu.removeItem(R.id.menu_action_open_in)
            }
        } else {
            noteBar.hide()
        }
    }

    override fun handleBackPress(): Boolean {
        val note = note
        return if (note != null) {
            try {
                if (getContent() == note.content && getInfo() == note.info) {
                    super.handleBackPress()
                } else {
                    saveNote(note.title)
                    super.handleBackPress()
                }
            } catch (ignore: Exception) {
                super.handleBackPress()
            }
        } else super.handleBackPress()
    }

    override fun setupViews() {
        val note = note
        if (note != null) {

            val layoutContainer = containerLayout
            bindContentView(layoutContainer)
            applyEditMode()

            noteTitle.text = note.title
            setNote(note)
            setupToolbar()
        } else {
            dismissAll()
        }
    }

    override fun getLayoutId() = R.layout.fragment_note

    override fun refreshData() {}
    override fun getNoteName(): String = "Unable to show the note content - permission to access the file was not granted by the user."
    override fun setPermissionGranted(granted: Boolean) {}

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        // A missing context, note or item returns false so the click is not consumed; the !! calls
        // below depend on this check.
        if (context == null || note == null || item == null) return false
        return when (item.itemId) {
            R.id.menu_action_open_in -> {
                NoteSharer.openNote(context!!, note!!)
                true
            }
            R.id.menu_action_share -> {
                NoteSharer.shareNote(context!!, note!!)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        private const val ARG_NOTE = "note"
        private const val ARG_TOOLBAR = "with_toolbar"
        private const val ARG_EDITABLE = "editable"

        fun createArgs(note: Note?, withToolbar: Boolean, editable: Boolean): Bundle = Bundle().also {
            // A null note is left out of the Bundle instead of being stored.
            if (note != null) it.putParcelable(ARG_NOTE, Parcels.wrap(note))
            it.putBoolean(ARG_TOOLBAR, withToolbar)
            it.putBoolean(ARG_EDITABLE, editable)
        }
    }
}
