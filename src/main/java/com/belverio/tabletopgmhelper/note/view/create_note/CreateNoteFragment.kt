/*
 * A base modal fragment for creating or editing a note of one note type; subclasses supply the
 * content view, the save logic and what to do with loaded files. setupViews builds the header,
 * clears and fills the content container, and wires the save button. Picked URIs go through a
 * UrisLoader kept in a field, which reports back through the BaseSaveSharedView overrides; the
 * resolved local paths end in the subclass's urisLoaded. Saving runs saveNote in a coroutine, then
 * dismisses or shows an alert. The file helpers place files in the type's data directory under
 * names that are not yet taken.
 */
package com.belverio.tabletopgmhelper.note.view.create_note

import android.net.Uri
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.activity.save_shared.view.BaseSaveSharedView
import com.belverio.tabletopgmhelper.activity.save_shared.view.UrisLoader
import com.belverio.tabletopgmhelper.note.model.Note
import com.belverio.tabletopgmhelper.note.presenter.ContentEmptyException
import com.belverio.tabletopgmhelper.note.presenter.ContentInvalidException
import com.belverio.tabletopgmhelper.note.view.AbstractNoteModalFragment
import com.belverio.tabletopgmhelper.ui.LoaderView
import com.belverio.tabletopgmhelper.utils.FileShareHelper
import com.belverio.tabletopgmhelper.utils.UiUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.Locale
import java.util.UUID

abstract class CreateNoteFragment : AbstractNoteModalFragment(), BaseSaveSharedView {

    override fun getLayoutId() = R.layout.fragment_create_note

    override fun getTitle(): String {
        return ""
    }

    override fun refreshData() {
    }

    /**
     * The container is emptied before bindContentView so that calling this again does not stack a
     * second content view. When a note is present, its title and content are filled in for
     * editing.
     */
    override fun setupViews() {
        requireView().findViewById<TextView>(R.id.headerTextView).text =
            "Create %s note".format(noteType.noteName)

        requireView().findViewById<FrameLayout>(R.id.containerLayout).removeAllViews()
        requireView().findViewById<FloatingActionButton>(R.id.saveButton).setOnClickListener { onSaveButtonClick() }

        bindContentView(requireView().findViewById(R.id.containerLayout))

        val currentNote = note
        if (currentNote != null) {
            requireView().findViewById<AppCompatEditText>(R.id.titleEditText).setText(currentNote.title)
            setNote(currentNote)
        }
    }

    /**
     * A status of 1 gives the single-file message and any other value gives the several-files
     * message. The dialog cannot be cancelled, so the user must pick yes or no; yes retries the
     * download and no continues with what is already resolved.
     */
    fun downloadRequired(status: Int) {
        val ctx = context ?: return
        
        val message = when (status) {
            1 -> "The file needs to be downloaded first. Do you want to proceed?"
            else -> "Some files require to be downloaded. Do you want to proceed?"
        }

        // The loader is hidden and the dialog built on the main thread, so this method can be
        // called from the loader's background work.
        CoroutineScope(Dispatchers.Main).launch {
            hideLoader()
            AlertDialog.Builder(ctx)
                .setMessage(message)
                .setPositiveButton(R.string.yes) { _, _ -> retryUrisLoading() }
                .setNegativeButton(R.string.no) { _, _ -> proceedWithUris() }
                .setCancelable(false)
                .create()
                .show()
        }
    }

    override fun getNoteName() =
        "Unable to create the ${noteType.noteName.lowercase(Locale.ENGLISH)} note - permission to access the files was not granted by the user."

    /**
     * Hides the title field when file access is denied and shows it again when access is granted.
     */
    override fun setPermissionGranted(permissionGranted: Boolean) {
        val noteView: EditText = requireView().findViewById(R.id.titleEditText)
        noteView.visibility = if (permissionGranted) View.VISIBLE else View.GONE
    }

    /**
     * Clears the shared temp files and cancels any pending URI loads when the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        context?.let { FileShareHelper.clearSharedTemp(it) }
        urisLoader?.cancelAll()
    }

    /**
     * Kept after loadUris so that retry, proceed and onDestroy act on the same loader; it stays
     * null until the first load.
     */
    private var urisLoader: UrisLoader? = null

    protected fun loadUris(uris: List<Uri>) {
        showLoader()
        // context!! throws if the fragment is detached. Files are resolved into this note type's
        // data directory with its extension.
        urisLoader = UrisLoader(this, uris, noteType.getDataDir(context!!), noteType.fileExtension).apply {
            handleUris()
        }
    }

    /**
     * Does nothing if no load was started.
     */
    private fun retryUrisLoading() {
        urisLoader?.let {
            showLoader()
            it.downloadUris()
        }
    }

    private fun proceedWithUris() {
        // When no names were resolved, nothing is forwarded, and the loader stays hidden from
        // downloadRequired.
        urisLoader?.getResolvedNames()?.takeIf { it.isNotEmpty() }?.let {
            showLoadedUris(it)
        }
    }

    fun onContentLoadError() {
        context?.let {
            UiUtils.showToast(it, "Error loading content of the images")
        }
    }

    /**
     * Receives the local paths of the files loaded from the picked URIs.
     */
    abstract fun urisLoaded(resolvedUris: List<String>)

    // The UrisLoader reports through BaseSaveSharedView: the resolved paths, the count of files
    // that must be downloaded first, and a load that resolved nothing.
    override fun showLoadedUris(resolvedUris: List<String>) = urisLoaded(resolvedUris)

    override fun showStatus(statusTextId: Int) = downloadRequired(statusTextId)

    override fun showNothingLoaded() = onContentLoadError()

    private fun onSaveButtonClick() {
        // The specific content exceptions are caught before the general Exception, so they get
        // their own messages instead of the generic save error. Dismissing and hiding the loader
        // switch to the main thread because saveNote may run elsewhere.
        getScopeHolder().scope.launch {
            try {
                showLoader()
                saveNote(requireView().findViewById<AppCompatEditText>(R.id.titleEditText).text.toString())
                withContext(Dispatchers.Main) {
                    dismissAll()
                    hideLoader()
                }
            } catch (emptyException: ContentEmptyException) {
                showAlertDialog("Note is empty.")
            } catch (invalidException: ContentInvalidException) {
                showAlertDialog(invalidException.message)
            } catch (ex: Exception) {
                UiUtils.showErrorDialog(ex, null)
                showAlertDialog("Error saving file. Please try again.")
            }
        }
    }

    protected fun hideLoader() {
        CoroutineScope(Dispatchers.Main).launch {
            requireView().findViewById<LoaderView>(R.id.loaderView).hideAnimated()
        }
    }

    protected fun showLoader() {
        CoroutineScope(Dispatchers.Main).launch {
            requireView().findViewById<LoaderView>(R.id.loaderView).showAnimated()
        }
    }

    /**
     * Every error path reaches this method, and it hides the loader before showing the dialog.
     */
    protected fun showAlertDialog(message: String?) {
        getScopeHolder().alertScope.launch {
            hideLoader()
            context?.let {
                AlertDialog.Builder(it)
                    .setPositiveButton(R.string.ok, null)
                    .setMessage(message)
                    .create()
                    .show()
            }
        }
    }

    override fun dismiss() {
        UiUtils.hideKeyboardAndClearFocus(activity, true)
        super.dismiss()
    }

    /**
     * A file inside the shared directory is copied into the data directory under a random UUID
     * name, so the note keeps its own copy apart from what onDestroy hands to clearSharedTemp. Any
     * other path is returned unchanged.
     */
    protected fun ensureLocalFilePath(filePath: String): String {
        if (FileShareHelper.isInSharedDir(context!!, filePath)) {
            val localFile = File(noteType.getDataDir(context!!), UUID.randomUUID().toString() + "." + noteType.fileExtension)
            File(filePath).copyTo(localFile)
            return localFile.path
        }

        return filePath
    }

    protected fun getFileForUri(uriString: String): File {
        val dir = noteType.getDataDir(context!!)
        return File(dir, resolveFileName(uriString, dir))
    }

    /**
     * Returns only a file name, not a path, that does not yet exist in targetDir.
     */
    private fun resolveFileName(uriString: String, targetDir: File): String {
        val uri = Uri.parse(uriString)

        var name: String? = null
        // The cursor is closed by use. The name stays null if the query returns no cursor, has no
        // display-name column or has no rows.
        val returnCursor = context!!.contentResolver.query(uri, null, null, null, null)
        if (returnCursor != null) {
            name = returnCursor.use {
                val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                if (nameIndex >= 0 && it.moveToFirst()) it.getString(nameIndex) else null
            }
        }
        if (name == null) {
            // Without a display name, a random name like the type name plus
            // "_" and four UUID characters is used, with no extension.
            name = noteType.name + "_" + UUID.randomUUID().toString().substring(0, 4)
        }

        // Append a counter until the name is not taken in the target directory
        var targetFile = File(targetDir, name)
        // The counter is incremented before its first use, so it starts at 2. For example, if
        // "map.png" exists, "map (2).png" is tried next, then "map (3).png", until a free name is
        // found.
        if (targetFile.exists()) {
            var counter = 1
            val filenameWithoutExtension = targetFile.nameWithoutExtension
            val ext = targetFile.extension
            do {
                targetFile = File(targetDir, String.format("%s (%d).%s", filenameWithoutExtension, ++counter, ext))
            } while (targetFile.exists())
        }

        return targetFile.name
    }

    interface NoteActionListener {
        fun onNoteEdit(note: Note)

        fun onNoteCreated(note: Note)

        fun onNoteRemoved(note: Note)
    }

    companion object {
        /**
         * With a null note the bundle is empty. Otherwise the note is wrapped with Parceler under
         * the key "note".
         */
        fun createArguments(note: Note?): Bundle {
            val bundle = Bundle()
            note?.let { bundle.putParcelable("note", org.parceler.Parcels.wrap(it)) }
            return bundle
        }
    }
}
