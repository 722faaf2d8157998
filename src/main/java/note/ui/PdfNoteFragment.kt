/*
 * Shows a PDF note in a PdfViewer, taking an optional page range from the note's info and routing
 * dialog input through a UserInputCallbackRegistry. bindContentView hosts the registry on the
 * parent fragment manager before setNote hands it to loadPdf, and onConfirm forwards dialog
 * results back to it. A load failure shows an OK dialog whose button calls dismissAll.
 */
package note.ui

import android.content.DialogInterface
import android.view.ViewGroup
import androidx.core.util.Pair
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment
import com.belverio.tabletopgmhelper.note.model.Note
import com.belverio.tabletopgmhelper.note.presenter.NoteType
import com.belverio.tabletopgmhelper.ui.pdf_viewer.PdfViewer
import com.belverio.tabletopgmhelper.utils.UiUtils
import com.belverio.tabletopgmhelper.utils.parseIntOrZero
import app.dialog.forms.UserInputCallbackRegistry

class PdfNoteFragment : NoteFragment(), UserInputDialogFragment.ConfirmListener {

    private val pdfLoader = UserInputCallbackRegistry()

    private lateinit var pdfViewer: PdfViewer

    private fun showLoadError(e: Throwable) = UiUtils.showOkDialog(
            context, "Error loading the PDF file") { _: DialogInterface, _: Int -> dismissAll() }


    override fun getContent(): String {
        throw UnsupportedOperationException()
    }

    override val noteType: NoteType
        get() = NoteType.PDF

    override fun bindContentView(containerLayout: ViewGroup) {
        pdfLoader.setHost(parentFragmentManager)
        pdfViewer = PdfViewer(context!!)
        containerLayout.addView(pdfViewer)
    }

    override fun setNote(note: Note) {
        val info = note.info
        // Info such as "3;7" is read as one-based page numbers and becomes Pair(2, 6); empty info
        // skips setupPages.
        if (info.length > 0) {
            val infos = info.split(";")
            pdfViewer.setupPages(Pair(infos[0].parseIntOrZero() - 1, infos[1].parseIntOrZero() - 1))
        }
        pdfViewer.loadPdf(note.content, null, { showLoadError(it) }, pdfLoader)
    }

    override fun onConfirm(tag: String, inputs: List<String?>) {
        pdfLoader.dispatchInputs(tag, inputs)
    }

    override fun onEditDisabled() {
    }
}
