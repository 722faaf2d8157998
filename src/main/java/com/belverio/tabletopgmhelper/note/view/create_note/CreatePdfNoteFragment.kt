/*
 * Lets the user pick a PDF, preview it and choose a page range, which become a note's content (a
 * file path) and info (the range). A picked document comes back through onActivityResult to
 * loadUris, and urisLoaded then calls showPdf. showPdf stores filePath, fills an empty title and,
 * once the viewer reports the page count, fills the range fields and attaches the clamping
 * watchers. setNote goes through the same showPdf path for a saved note, setting pageRangeSet
 * first so the stored range survives that first callback.
 */
package com.belverio.tabletopgmhelper.note.view.create_note

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment
import com.belverio.tabletopgmhelper.note.model.Note
import com.belverio.tabletopgmhelper.note.presenter.ContentEmptyException
import com.belverio.tabletopgmhelper.note.presenter.ContentInvalidException
import com.belverio.tabletopgmhelper.note.presenter.NoteType
import com.belverio.tabletopgmhelper.utils.FileShareHelper.deleteIfExternal
import com.belverio.tabletopgmhelper.utils.TextFormatUtils.parseIntOrZero
import com.belverio.tabletopgmhelper.utils.UiUtils.showErrorDialog
import com.belverio.tabletopgmhelper.utils.UiUtils.showToast
import app.dialog.forms.UserInputCallbackRegistry
import kotlinx.android.synthetic.main.fragment_create_note.*
import kotlinx.android.synthetic.main.fragment_create_pdf_note.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream

class CreatePdfNoteFragment : CreateNoteFragment(), UserInputDialogFragment.ConfirmListener {
    /**
     * Path or URI string of the shown PDF; while it is null, getContent throws
     * ContentEmptyException.
     */
    private var filePath: String? = null
    /**
     * Makes sure each range field gets a single PageRangeWatcher, even though the page-count
     * callback runs on every load.
     */
    private var watchersAttached = false
    private val dialogHelper = UserInputCallbackRegistry()

    /**
     * Tells the next page-count callback to keep the range setNote restored rather than resetting
     * it to the whole document; the callback then clears it.
     */
    private var pageRangeSet = false


    /**
     * Pulls a typed page number into 1..pageCount: with 12 pages, "15" is rewritten to "12" and
     * "0" to "1". The rewrite fires this watcher again, but the value is now in range, so it stops
     * there. An empty field is left as it is.
     */
    private inner class PageRangeWatcher(private val editText: EditText?) : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            if (s.isNotEmpty()) {
                val value = parseIntOrZero(s.toString())
                val max = pdfViewer.pdfView.pageCount
                val clamped = value.coerceIn(1..max)
                if (clamped != value) {
                    editText?.setText(clamped.toString())
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    }

    override fun hideKeyboard() {
        super.hideKeyboard()
        // Only a new note runs saveFileIfChanged here.
        if (!isViewingExistingNote) {
            saveFileIfChanged()
        }
    }

    /** Deletes the picked file unless it is the one the existing note already uses. */
    private fun saveFileIfChanged() {
        // With no existing note the left side is null, so any non-null filePath counts as changed.
        if (existingNote?.content != filePath) {
            filePath?.let { deleteIfExternal(it, context!!) }
        }
    }

    @Throws(ContentEmptyException::class, ContentInvalidException::class)
    override fun getContent(): String {
        val contentPath = filePath ?: throw ContentEmptyException()
        // A string that is already an existing file path is returned as it is; any other string is
        // treated as a content URI.
        if (File(contentPath).exists()) {
            return contentPath
        }
        val copied = try {
            val uri = Uri.parse(contentPath)
            // The stream is copied into the file getFileForUri gives for this string, and that
            // file's path becomes the content; a null stream or any exception yields null.
            context!!.contentResolver.openInputStream(uri)?.use { inputStream ->
                val dest = getFileForUri(contentPath)
                FileOutputStream(dest).use { out -> inputStream.copyTo(out) }
                dest.path
            }
        } catch (e: Exception) {
            null
        }
        return copied ?: throw ContentInvalidException("There was a problem processing the file")
    }

    @Throws(ContentInvalidException::class)
    override fun getInfo(): String {
        val first = parseIntOrZero(pageStartText.text.toString())
        val last = parseIntOrZero(pageEndText.text.toString())

        // Pages 1 and pageCount give "" (the whole document); 3 and 7 give "3;7"; 5 and 5 give
        // "5;5"; 7 and 3 throw.
        return when {
            first == 1 && last == pdfViewer.pdfView.pageCount -> ""
            last - first < 0 -> throw ContentInvalidException("First page of the PDF needs to be smaller than last page.")
            else -> String.format("%d%s%d", first, PAGE_RANGE_DELIMITER, last)
        }
    }

    override fun urisLoaded(resolvedUris: List<String>) {
        // Runs on the main dispatcher because it touches views; only the first resolved URI is
        // shown.
        CoroutineScope(Dispatchers.Main).launch {
            loaderView.hideAnimated()
            showPdf(resolvedUris[0])
        }
    }

    private fun showPdf(pathString: String) {
        this.filePath = pathString
        pickFile.setFile(pathString)
        pdfContainer.visibility = View.VISIBLE
        if (titleEditText.text.toString().trim().isEmpty()) {
            titleEditText.setText(getFileTitle(pathString))
        }
        val onPageCount: (Int) -> Unit = {
            if (!pageRangeSet) {
                pageStartText.setText("1")
                pageEndText.setText("$it")
            }
            pageRangeSet = false
            if (!watchersAttached) {
                pageStartText.addTextChangedListener(PageRangeWatcher(pageStartText))
                pageEndText.addTextChangedListener(PageRangeWatcher(pageEndText))
                watchersAttached = true
            }
        }
        // dialogHelper lets the viewer's input dialogs send their answers back through onConfirm.
        pdfViewer.loadPdf(pathString, onPageCount, null, dialogHelper)
    }

    private fun getFileTitle(pathString: String): String {
        var name = File(pathString).name
        // Strips a lowercase ".pdf" only: "map.pdf" becomes "map", while "MAP.PDF" stays as it is.
        if (name.endsWith(".pdf")) {
            name = name.substring(0, name.length - 4)
        }
        return name
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Only a RESULT_OK result for request code 5000 is handled.
        if (resultCode == Activity.RESULT_OK && requestCode == 5000) {
            try {
                intent?.data?.let {
                    // The previously picked file is dealt with before the new URI loads; the
                    // return skips the error toast.
                    saveFileIfChanged()
                    loadUris(listOf(it))
                    return
                }
            } catch (e: Exception) {
                showErrorDialog(e, null)
            }

            // Reached when the intent or its data is null or when loading threw.
            showToast(context!!, "There was an error importing this PDF.")
        }
    }

    override val noteType = NoteType.PDF

    override fun bindContentView(containerLayout: ViewGroup) {
        // The host is set before any dialog can be shown through dialogHelper.
        dialogHelper.setHost(parentFragmentManager)
        LayoutInflater.from(context!!)
            .inflate(R.layout.fragment_create_pdf_note, containerLayout)

        pickFile.setupPicker(this, "application/pdf", R.drawable.ic_picture_as_pdf_grey_24dp)
    }

    override fun setNote(note: Note) {
        if (note.info.isNotEmpty()) {
            // Splits on the same ";" that getInfo writes, so "3;7" fills start 3 and end 7; an
            // empty info leaves the fields to the page-count callback.
            val pageRange = note.info.split(";").toTypedArray()
            pageStartText.setText(pageRange[0])
            pageEndText.setText(pageRange[1])
            pageRangeSet = true
        }
        val localPath = ensureLocalFilePath(note.content)
        pickFile.setFile(localPath)
        showPdf(localPath)
    }

    override fun onConfirm(tag: String, inputs: List<String>) {
        // Passes confirmed dialog inputs to dialogHelper, which matches them by tag.
        dialogHelper.dispatchInputs(tag, inputs)
    }

    companion object {
        private const val PAGE_RANGE_DELIMITER = ";"
    }
}
