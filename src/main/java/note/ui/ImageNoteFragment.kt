/*
 * Shows an image note whose content is one or more newline-separated image paths, either as one
 * decoded bitmap or as a three-column grid. The base class calls bindContentView to inflate the
 * layout and create the adapter before it calls setNote. getContent always throws, so the base
 * back handler lands in its catch and navigates back without saving.
 */
package note.ui

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import adapters.ImageNoteAdapter
import com.belverio.tabletopgmhelper.R
import ui.base.ViewContract
import com.belverio.tabletopgmhelper.note.model.Note
import com.belverio.tabletopgmhelper.note.presenter.NoteType
import com.belverio.tabletopgmhelper.utils.BitmapUtils.decodeScaled as decodeSampled
import kotlinx.android.synthetic.main.image_note_content.*
import app.ui.extensions.setGone as hide
import app.ui.extensions.inflate

class ImageNoteFragment : NoteFragment() {

    private lateinit var adapter: ImageNoteAdapter

    override fun getContent(): String {
        throw UnsupportedOperationException()
    }

    override val noteType: NoteType
        get() = NoteType.IMAGE

    override fun bindContentView(containerLayout: ViewGroup) {
        val context: Context? = context
        if (context != null) {
            adapter = ImageNoteAdapter(false, parentFragmentManager, activity as ViewContract)
            containerLayout.inflate(R.layout.image_note_content)
            recyclerView.adapter = adapter
            recyclerView.layoutManager = GridLayoutManager(context, 3)
        }
    }

    override fun setNote(note: Note) {
        val images = note.content.split("\n")
        // Content with no newline gives one element and is shown in touchImageView with the grid
        // hidden; content like "a.png\nb.png" gives two elements, which go to the grid while the
        // single view is hidden.
        if (images.size == 1) {
            touchImageView.setImageBitmap(decodeSampled(note.content, 1014, 1024))
            recyclerView.hide()
        } else {
            adapter.replacePaths(images)
            touchImageView.hide()
        }
    }

    override fun onEditDisabled() {
    }
}
