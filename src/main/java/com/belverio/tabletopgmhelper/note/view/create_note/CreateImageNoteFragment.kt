/*
 * Lets the user build an image note whose content is the picked image paths joined by newlines,
 * shown in a three-column grid that can be reordered by dragging. Picker results arrive in
 * onActivityResult and go to loadUris; resolved paths come back through urisLoaded and are added
 * to the adapter. getContent reads the adapter's paths, and setNote splits stored content back
 * into paths. Image files that a note no longer references are passed to deleteIfExternal.
 */
package com.belverio.tabletopgmhelper.note.view.create_note

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import adapters.ImageNoteAdapter
import adapters.NoteImagesTouchCallback
import ui.base.ViewContract
import app.ui.extensions.inflate
import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.note.model.Note
import com.belverio.tabletopgmhelper.note.presenter.ContentEmptyException
import com.belverio.tabletopgmhelper.note.presenter.NoteType
import com.belverio.tabletopgmhelper.ui.LabelIconButton
import com.belverio.tabletopgmhelper.utils.FileShareHelper
import com.belverio.tabletopgmhelper.utils.UiUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CreateImageNoteFragment : CreateNoteFragment() {
    private var imageAdapter: ImageNoteAdapter? = null
    
    private fun openImagePicker() {
        // The request code 500 must match the check in onActivityResult. A false result means no
        // app could handle the pick, so a toast is shown.
        val success = FileShareHelper.pickMultipleImagesFromFragment(this, 500)
        if (!success) {
            UiUtils.showToastResource(context, R.string.no_suitable_app)
        }
    }

    private fun deleteImageFiles() {
        // The content is captured before the coroutine starts. Each adapter path not found in it
        // is deleted on the IO dispatcher, and every path is deleted when there is no note. The
        // check is a substring match.
        val content = note?.content
        val paths = imageAdapter?.getPaths().orEmpty()
        val appContext = context?.applicationContext ?: return
        CoroutineScope(Dispatchers.IO).launch {
            paths.forEach {
                if (content == null || !content.contains(it)) {
                    FileShareHelper.deleteIfExternal(
                        it,
                        appContext
                    )
                }
            }
        }
    }

    override fun hideKeyboard() {
        super.hideKeyboard()
        // Picked images are removed only when the note has not been saved.
        if (!isSaved()) {
            deleteImageFiles()
        }
    }

    override fun urisLoaded(resolvedUris: List<String>) {
        // Switches to Main so that the loader and adapter are touched on the main thread,
        // whichever thread calls this.
        CoroutineScope(Dispatchers.Main).launch {
            hideLoader()
            imageAdapter?.addPaths(resolvedUris)
        }
    }

    @Throws(ContentEmptyException::class)
    override fun getContent(): String {
        val paths = imageAdapter?.getPaths().orEmpty()
        // An empty grid raises ContentEmptyException instead of returning empty content. For
        // example, paths "a" and "b" become "a\nb".
        if (paths.isEmpty()) {
            throw ContentEmptyException()
        }
        return paths.joinToString("\n")
    }

    /**
     * Handles the result of the image picker.
     *
     * @param requestCode Id of the request that is now complete.
     * @param resultCode Status code returned by external activity.
     * @param intent Results returned by external activity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (resultCode == Activity.RESULT_OK && requestCode == 500) {
            try {
                // clipData holds a multi-image selection and data holds a single one. If neither
                // is set, nothing is loaded. Any exception is shown in an error dialog.
                val data = intent?.clipData
                val data2 = intent?.data
                @Suppress("IfThenToSafeAccess")
                val uris = if (data != null) {
                    (0 until data.itemCount).map { data.getItemAt(it) }.map { it.uri }
                } else if (data2 != null) {
                    listOf(data2)
                } else {
                    null
                }
                uris?.let(::loadUris)
            } catch (exception: Exception) {
                UiUtils.showErrorDialog(exception, null)
            }
        }
    }

    override val noteType: NoteType get() {
        return NoteType.IMAGE
    }

    override fun onNoteChanged(note: Note, oldNote: Note) {
        // For example, old "a\nb" and new "a" deletes "b". Because the match is by substring, a
        // path contained in another kept path survives. requireContext throws if the fragment is
        // detached.
        if (oldNote.content != note.content) {
            oldNote.content.split("\n").filter {
                !note.content.contains(it)
            }.forEach {
                FileShareHelper.deleteIfExternal(it, requireContext())
            }
        }
    }

    /**
     * Set layout with label and adapter.
     *
     * @param containerLayout Layout to use to inflate subclass layout.
     */
    override fun bindContentView(containerLayout: ViewGroup) {
        // With no context nothing is bound and imageAdapter stays null, so getContent would throw
        // ContentEmptyException. Delete mode is on only when the activity implements ViewContract.
        context?.let {
            val callback = NoteImagesTouchCallback()
            val touchHelper = ItemTouchHelper(callback)
            imageAdapter = ImageNoteAdapter(
                deleteMode = activity is ViewContract,
                fragmentManager = null,
                listener = activity as? ViewContract,
                dragHelper = touchHelper,
            )
            val view = containerLayout.inflate(R.layout.create_image_note_content)
            view.findViewById<LabelIconButton>(R.id.addImageButton).setOnClickListener {
                openImagePicker()
            }
            view.findViewById<RecyclerView>(R.id.imagesRecyclerView).adapter = imageAdapter
            view.findViewById<RecyclerView>(R.id.imagesRecyclerView).layoutManager =
                GridLayoutManager(it, 3)
            // Dragging works only once the touch helper is attached to the same RecyclerView whose
            // adapter received it.
            touchHelper.attachToRecyclerView(view.findViewById(R.id.imagesRecyclerView))
        }
    }

    /**
     * Update the adapter with the image paths stored in the note content.
     *
     * @param note Note that will be set.
     */
    override fun setNote(note: Note) {
        // Empty content splits into one empty path.
        val paths = note.content.split("\n").map(::ensureLocalFilePath)
        imageAdapter?.replacePaths(paths)
    }

    /**
     * Views are cached by id the first time findCachedView finds them. A miss returns null and
     * nothing is cached.
     */
    val viewCache = mutableMapOf<Int, View>()

    fun clearViews() {
        viewCache.clear()
    }

    fun findCachedView(viewId: Int): View? {
        return viewCache[viewId] ?: view?.findViewById<View>(viewId)?.also {
            viewCache[viewId] = it
        }
    }

    /**
     * Clearing the cache here stops views from a destroyed layout from being returned after the
     * view is recreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViews()
    }
}
