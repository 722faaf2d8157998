/*
 * Base for modal fragments that create or edit a note. Subclasses supply the content view, content
 * string, note type and name, and this class reads any existing note from the "note" argument. On
 * view creation, a note type that needs storage either sets up its views at once or first requests
 * permission through Dexter, reporting the result through setPermissionGranted. saveNote builds a
 * fresh Note, stores it through its type, then on the IO scope tells the parent fragment, or else
 * the activity, that it was created or edited, and marks the modal saved.
 */
package com.belverio.tabletopgmhelper.note.view

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.fragment.modal.AbstractModalFragment
import com.belverio.tabletopgmhelper.note.model.Note
import com.belverio.tabletopgmhelper.note.presenter.ContentEmptyException
import com.belverio.tabletopgmhelper.note.presenter.ContentInvalidException
import com.belverio.tabletopgmhelper.note.presenter.NoteType
import com.belverio.tabletopgmhelper.note.view.create_note.CreateNoteFragment
import com.belverio.tabletopgmhelper.utils.DispatcherScopes
import org.parceler.Parcels
import kotlinx.coroutines.launch
import ui.base.ViewContract

abstract class AbstractNoteModalFragment : AbstractModalFragment() {
    /**
     * Subclasses throw ContentEmptyException or ContentInvalidException here to reject the input;
     * saveNote lets either escape before anything is stored.
     */
    @Throws(ContentEmptyException::class, ContentInvalidException::class)
    abstract fun getContent(): String

    protected abstract fun bindContentView(viewGroup: ViewGroup)

    override fun getTitle() = ""

    /**
     * Read once, on first access, from the fragment's arguments; null when the modal was opened
     * without a "note" entry.
     */
    private val _note: Note? by lazy {
        readNoteFromArguments()
    }

    protected val note: Note? get() {
        return _note
    }

    /**
     * The note this modal was opened with, or null when it creates a new one.
     */
    protected val existingNote: Note?
        get() = note

    /**
     * True once the modal shows a stored note: the one it was opened with, or one it has saved.
     */
    protected val isViewingExistingNote: Boolean
        get() = note != null || saved

    /**
     * Changed only through setSaved; saveNote sets it inside the launched block, so it stays false
     * until that block has run.
     */
    private var saved = false

    protected fun isSaved(): Boolean {
        return saved
    }

    /**
     * Holds the coroutine scopes; saveNote posts its listener calls to ioScope.
     */
    private val scopeHolder = DispatcherScopes()

    protected fun getScopeHolder(): DispatcherScopes {
        return scopeHolder
    }

    protected abstract val noteType: NoteType

    protected abstract fun getNoteName(): String

    private fun readNoteFromArguments(): Note? {
        fun noteFromArguments(): Note? {
            return arguments?.let { bundle ->
                if (bundle.containsKey("note")) {
                    // The note arrives wrapped by Parceler, so it is unwrapped back into a Note
                    // here.
                    Parcels.unwrap<Note>(bundle.getParcelable("note"))
                } else null
            }
        }
        return noteFromArguments()
    }


    @Throws(Exception::class)
    protected fun saveNote(title: String) {
        // A new Note is built on each save, so an edit keeps only the id and favorite flag copied
        // from the old note below.
        val bmopNote = Note()
        bmopNote.content = getContent()
        bmopNote.info = getInfo()
        bmopNote.noteTypeName = noteType.name
        bmopNote.title = title
        // Data is stored before any listener hears of it; the fragment must be attached, or the
        // context!! throws.
        bmopNote.noteType.saveData(bmopNote, context!!)

        // Captured before launching, so the block decides create versus edit from the note at call
        // time.
        val oldNote = note
        scopeHolder.ioScope.launch {
            if (oldNote == null) {
                // The parent fragment takes precedence; the activity is told only when the parent
                // does not implement NoteActionListener, and nobody is told if neither does.
                if (parentFragment as? CreateNoteFragment.NoteActionListener != null) {
                    (parentFragment as? CreateNoteFragment.NoteActionListener)?.onNoteCreated(bmopNote)
                } else {
                    (activity as? CreateNoteFragment.NoteActionListener)?.onNoteCreated(bmopNote)
                }
            } else {
                // Carries over the stored identity and favorite state, which the fresh note would
                // otherwise lack, before subclasses and listeners see it.
                bmopNote.id = oldNote.id
                bmopNote.isFavorite = oldNote.isFavorite
                onNoteChanged(bmopNote, oldNote)
                if (parentFragment as? CreateNoteFragment.NoteActionListener != null) {
                    (parentFragment as? CreateNoteFragment.NoteActionListener)?.onNoteEdit(bmopNote)
                } else {
                    (activity as? CreateNoteFragment.NoteActionListener)?.onNoteEdit(bmopNote)
                }

            }
            setSaved(true)
        }
    }

    /**
     * Hook called only on edits, after id and favorite are copied and before the listener hears of
     * the edit.
     */
    open protected fun onNoteChanged(note: Note, oldNote: Note) {
        // nothing
    }

    @Throws(ContentInvalidException::class)
    protected open fun getInfo(): String {
        return ""
    }

    protected fun setSaved(save: Boolean) {
        this.saved = save
    }

    abstract protected fun setNote(note: Note)

    abstract protected fun setPermissionGranted(save: Boolean)

    companion object {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        // Note types that don't need storage set up their views at once; the others wait until
        // READ_EXTERNAL_STORAGE is granted.
        if (this.noteType.requiresStoragePermission()) {
            val hasStoragePermission = ContextCompat.checkSelfPermission(context!!, Manifest.permission.READ_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED
            if (!hasStoragePermission) {
                // The subclass learns of the missing permission before the request starts; on
                // denial the message shown is the note name followed by the settings hint.
                setPermissionGranted(false)
                requestStoragePermission(getNoteName() + " Please change the permission in app's settings.")
            } else {
                setupViews()
            }
        } else {
            setupViews()
        }

    }

    private fun requestStoragePermission(message: String) = Dexter.withActivity(
        activity
    )
        .withPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
        .withListener(object : PermissionListener {
            // setupViews runs only after a grant, so views that need storage are not built without
            // it.
            override fun onPermissionGranted(response: PermissionGrantedResponse) {
                setPermissionGranted(true)
                setupViews()
            }

            override fun onPermissionDenied(response: PermissionDeniedResponse) {
                // Closing this dialog in any way, whether by OK, cancel or dismiss, calls
                // dismissAll.
                AlertDialog.Builder(context!!)
                    .setMessage(message)
                    .setPositiveButton(R.string.ok) { di, i ->
                        dismissAll()
                    }
                    .setOnCancelListener {
                        dismissAll()
                    }
                    .setOnDismissListener {
                        dismissAll()
                    }
                    .create()
                    .show()
            }

            override fun onPermissionRationaleShouldBeShown(
                permission: PermissionRequest,
                token: PermissionToken
            ) {
                // Goes straight on to the system prompt without showing a rationale first.
                token.continuePermissionRequest()
            }
        }).check()


    override fun hideKeyboard() {
        // Also clears the hosting activity's view when that activity implements ViewContract.
        super.hideKeyboard()
        (activity as? ViewContract)?.clearView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
