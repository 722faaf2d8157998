/*
 * Receives files sent to the app through ACTION_SEND or ACTION_SEND_MULTIPLE and lets the user
 * choose where they go. onCreate pulls the stream URIs from the intent, opens a loader and hands
 * the URIs to UrisLoader. Its results either ask the user to download the files first (showStatus)
 * or pass the resolved URIs to the SaveSharedPresenter (showLoadedUris). The presenter then drives
 * the screen through the SaveSharedView callbacks: share targets, item lists, a note editor, or a
 * toast followed by a delayed finish. Each new list replaces the RecyclerView adapter and pushes
 * the previous one onto a stack, so back presses step through earlier lists before leaving.
 */
package com.belverio.tabletopgmhelper.activity.save_shared.view

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageButton
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.activity.main.MainActivity
import com.belverio.tabletopgmhelper.activity.save_shared.model.ShareContentType
import com.belverio.tabletopgmhelper.activity.save_shared.model.ShareTargetType
import com.belverio.tabletopgmhelper.activity.save_shared.mvp.SaveSharedPresenter
import com.belverio.tabletopgmhelper.activity.save_shared.mvp.SaveSharedView
import com.belverio.tabletopgmhelper.activity.save_shared.mvp.SharePresenter
import com.belverio.tabletopgmhelper.adapter.list_items.menu_action.DefaultListItemAdapter
import com.belverio.tabletopgmhelper.dialog.icons.model.IconData
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment
import com.belverio.tabletopgmhelper.dialog.user_input.model.SpinnerUserInputData
import com.belverio.tabletopgmhelper.fragment.loader.LoaderModalFragment
import com.belverio.tabletopgmhelper.model.BaseListItem
import com.belverio.tabletopgmhelper.model.ListItem
import com.belverio.tabletopgmhelper.note.model.Note
import com.belverio.tabletopgmhelper.note.presenter.NoteType
import com.belverio.tabletopgmhelper.note.view.create_note.CreateNoteFragment
import com.belverio.tabletopgmhelper.utils.UserIconManager
import com.belverio.tabletopgmhelper.utils.FileShareHelper.clearSharedTemp

import app.dialog.forms.UserInputCallbackRegistry

import app.ui.extensions.runOnLayout
import app.ui.extensions.runOnNextLayout

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import listener.ItemListListener

import java.util.Stack

class ShareActivity : AppCompatActivity(), SaveSharedView, UserInputDialogFragment.ConfirmListener,
    CreateNoteFragment.NoteActionListener,
    ItemListListener<ListItem> {

    /**
     * Returns null once finish() has been called, so callers holding this view get no context from
     * a closing screen.
     */
    override fun getContext(): Context? =
        if (isFinishing) null else this

    /**
     * Only posts a toast; the activity stays open, unlike hideProgress, which also finishes it.
     */
    override fun showProgress() {
        showToast("No characters found!")
    }

    override fun hideProgress() {
        finishDelayed("Success!")
    }

    /**
     * Each call builds a new DefaultProgressHelper sized for totalCount items.
     */
    override fun createItemView(totalCount: Int): SaveSharedDialogView =
        DefaultProgressHelper(this, totalCount)

    override fun showNothingLoaded() {
        finishDelayed("Unable to process shared content")
    }


    /**
     * Set in onCreate before the content check, so every presenter call below, including the one
     * in onDestroy, finds it initialized.
     */
    private lateinit var presenter: SaveSharedPresenter

    fun setPresenter(presenter: SaveSharedPresenter) {
        this.presenter = presenter
    }


    /**
     * Initialized only on the shared-content path of onCreate; it routes confirmed dialog inputs
     * to callbacks registered by dialog tag.
     */
    private lateinit var userInputsHelper: UserInputCallbackRegistry

    /**
     * Forwards the dialog result to the callback registered under its tag, e.g. "pick_type" from
     * showIconPicker.
     */
    override fun onConfirm(tag: String, inputs: List<String>) {
        userInputsHelper.dispatchInputs(tag, inputs)
    }

    /**
     * Opens the clicked item by its pk; the presenter decides which view callback follows.
     */
    override fun onItemClick(item: ListItem, position: Int) {
        presenter.openTarget(item.pk, this)
    }

    fun onItemChecked(item: ListItem, position: Int) {
        // ignore
    }

    override fun onItemLongClick(item: ListItem, position: Int) {
        // ignore
    }

    fun onItemChanged(item: ListItem, position: Int) {
        // ignore
    }

    /**
     * One adapter instance serves every showShareTargets call; its click listener is replaced each
     * time, so it captures the latest content type.
     */
    private var shareTargetsAdapter = ShareTargetAdapter()

    override fun showShareTargets(shareTargets: List<ShareTargetType>, shareContentType: ShareContentType) {
        if (shareTargets.isEmpty()) {
            finishDelayed("Unable to share this")
            return
        }

        showAdapter(shareTargetsAdapter)
        shareTargetsAdapter.setShareTargets(shareTargets)
        shareTargetsAdapter.setOnTargetClickListener(object : ShareTargetAdapter.OnTargetClickListener {
            override fun onTargetClick(shareTargetType: ShareTargetType) {
                handleShareTarget(shareTargetType, shareContentType)
            }
        })
    }

    override fun showEmpty() {
        finishDelayed("Unable to process requested content")
    }

    /**
     * Shows the editor in noteFragmentContainer under CREATE_NOTE_TAG, the tag onBackPressed looks
     * up to close it first.
     */
    override fun showNoteSaved(note: Note, noteType: NoteType) {
        noteType.getCreateNoteFragment(note)
            .showInDialogHost(supportFragmentManager, R.id.noteFragmentContainer, CREATE_NOTE_TAG)
    }

    /**
     * showTags gets the shared MIME type, which hasSharedContent required to be non-null, and the
     * loader opened in startUrisLoader is dismissed afterwards.
     */
    override fun showLoadedUris(resolvedUris: List<String>) {
        CoroutineScope(Dispatchers.Main).launch {
            presenter.showTags(intent.type!!, resolvedUris)
            LoaderModalFragment.dismissLoader(this@ShareActivity)
        }
    }

    override fun showItems(items: List<BaseListItem>) {
        val adapter = DefaultListItemAdapter<ListItem>(null)
        adapter.enableClickable()
        adapter.setListener(this)
        adapter.setItems(items)
        adapter.setOrdered(false)
        showAdapter(adapter)
    }

    override fun showStatus(status: Int) {
        // The loader is closed before asking, so the question is not hidden behind it.
        LoaderModalFragment.dismissLoader(this)

        // 1 means a single shared file has to be downloaded
        val message =
            if (status == 1) "The shared file needs to be downloaded first. Do you want to proceed?" else "Some files require to be downloaded. Do you want to proceed?"

        // Launching on the main dispatcher builds the dialog on the UI thread whichever thread
        // reports the status; it cannot be cancelled, so the user must choose yes (startLoading)
        // or no (finish).
        CoroutineScope(Dispatchers.Main).launch {
            AlertDialog.Builder(this@ShareActivity)
                .setMessage(message)
                .setPositiveButton(R.string.yes) { _, _ ->
                    startLoading()
                }
                .setNegativeButton(R.string.no) { _, _ ->
                    // just close
                    finish()
                }
                .setCancelable(false)
                .create()
                .show()
        }
    }

    /**
     * The callback is registered under the same tag the dialog is shown with; onConfirm later
     * dispatches the chosen type, inputs[0], to presenter.saveIcons.
     */
    private fun showIconPicker() {
        UserInputDialogFragment.newInstance("Type of icons", SpinnerUserInputData(
            null, null, IconData.getAvailableTypes(this), null
        ))
            .showInDialogHost(supportFragmentManager, "pick_type")

        userInputsHelper.register("pick_type") { inputs ->
            presenter.saveIcons(inputs[0])
        }
    }

    private fun showToast(text: String) {
        CoroutineScope(Dispatchers.Main).launch {
            Toast.makeText(this@ShareActivity, text, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onNoteEdit(note: Note) {
        presenter.saveNote(note)
    }

    override fun onNoteCreated(note: Note) {
        // ignore
    }

    override fun onNoteRemoved(note: Note) {
        // ignore
    }

    private fun shareWith(shareTo: ShareTargetType, contentType: ShareContentType) {
        presenter.shareContent(this, shareTo, contentType)
    }

    /**
     * Uses the urisLoader created in startUrisLoader; reaching this before that call would fail on
     * the lateinit field.
     */
    private fun startLoading() {
        LoaderModalFragment.newInstance("Please wait...")
            .showIfNotShowing(this)
        urisLoader.downloadUris()
    }

    /**
     * The toast is posted first; the 400 ms pause runs on a background dispatcher, and finish() is
     * then called back on the main thread.
     */
    private fun finishDelayed(message: String) {
        showToast(message)
        CoroutineScope(Dispatchers.Default).launch {
            delay(400)
            withContext(Dispatchers.Main) {
                finish()
            }
        }
    }

    private lateinit var urisLoader: UrisLoader

    /**
     * Needs intentUris, which hasSharedContent sets; the loader stays up until showStatus or
     * showLoadedUris dismisses it.
     */
    private fun startUrisLoader() {
        LoaderModalFragment.newInstance(null)
            .showIfNotShowing(this)
        urisLoader = UrisLoader(this, intentUris)
        urisLoader.handleUris()
    }

    /**
     * ACTION_SEND_MULTIPLE yields the URI list, ACTION_SEND a single Uri wrapped in a one-item
     * list, and any other action none. A missing intent or MIME type, no URIs or an empty list
     * returns false and leaves intentUris unset.
     */
    private fun hasSharedContent(): Boolean {
        val intent = intent
        if (intent != null && intent.type != null && (Intent.ACTION_SEND != intent.action || Intent.ACTION_SEND_MULTIPLE != intent.action)) {
            val uris = when (intent.action) {
                Intent.ACTION_SEND_MULTIPLE -> intent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)?.toList()
                Intent.ACTION_SEND -> (intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri)?.let { listOf(it) }
                else -> null
            }
            if (uris == null || uris.isEmpty()) {
                return false
            }
            intentUris = uris
            return true
        }
        return false
    }

    private lateinit var intentUris: List<Uri>

    /**
     * True from the start of an adapter swap until the layout after it; back presses are ignored
     * meanwhile.
     */
    private var isAnimating = false


    /**
     * Holds adapters replaced by showAdapter, newest on top, for onBackPressed to restore.
     */
    private val adapterStack = Stack<RecyclerView.Adapter<*>>()

    /**
     * ICON targets need an icon type from the user first; every other target goes straight to the
     * presenter.
     */
    private fun handleShareTarget(target: ShareTargetType, fileType: ShareContentType) {
        when (target) {
            ShareTargetType.ICON -> {
                showIconPicker()
            }
            else -> {
                shareWith(target, fileType)
            }
        }
    }


    /**
     * The current adapter is read before runOnLayout, and the swap pushes it so back can return to
     * it.
     */
    private fun showAdapter(adapter: RecyclerView.Adapter<*>) {
        isAnimating = true
        val view = findCachedView(R.id.recyclerView) as RecyclerView
        val oldAdapter = view.adapter
        runOnLayout(view) {
            swapAdapter(oldAdapter, adapter)
        }
    }

    private fun swapAdapter(oldAdapter: RecyclerView.Adapter<*>?, adapter: RecyclerView.Adapter<*>) {
        // A null old adapter, as on the first list shown, is not pushed. Example: share targets
        // shown first push nothing; showItems then pushes the targets adapter; one back restores
        // it, and the next back, with the stack empty, leaves the activity.
        if (oldAdapter != null) {
            adapterStack.push(oldAdapter)
        }
        val recyclerView = findCachedView(R.id.recyclerView) as RecyclerView
        recyclerView.adapter = adapter
        adapter.notifyDataSetChanged()
        runOnNextLayout(findCachedView(R.id.recyclerView) as RecyclerView) {
            onSwapFinished()
        }
    }

    private fun onSwapFinished() {
        isAnimating = false
    }

    override fun onBackPressed() {

        // An open note editor is closed first; with an empty stack the activity exits normally;
        // otherwise the previous adapter is restored, unless saving or a swap is in progress, in
        // which case the press is dropped.
        val fragment =
            supportFragmentManager.findFragmentByTag(CREATE_NOTE_TAG) as CreateNoteFragment?
        if (fragment != null) {
            fragment.dismiss()
        } else if (adapterStack.empty()) {
            super.onBackPressed()
        } else {
            if (presenter.isSaving()) {
                // cannot close if saving is ongoing
            } else if (isAnimating) {
                // cannot interrupt animation
            } else {
                val view = findCachedView(R.id.recyclerView) as RecyclerView
                // The current adapter is not pushed back, so each press moves one step down the
                // stack.
                val oldAdapter = adapterStack.pop()
                view.adapter = oldAdapter
                oldAdapter.notifyDataSetChanged()
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setPresenter(SharePresenter(this, UserIconManager(this)))
        // When reopened from recents, MainActivity is started in a fresh task; this method still
        // continues afterwards.
        if (intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY != 0) {
            startActivity(
                Intent(this, MainActivity::class.java).setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK
                            or Intent.FLAG_ACTIVITY_CLEAR_TASK
                )
            )
        }

        // Without shared content no layout is set, and showEmpty shows a toast and then finishes
        // after the delay.
        if (hasSharedContent()) {
            setContentView(R.layout.activity_save_shared_content)
            (findCachedView(R.id.recyclerView) as RecyclerView).layoutManager = LinearLayoutManager(this)
            userInputsHelper = UserInputCallbackRegistry()
            (findCachedView(R.id.closeButton) as ImageButton?)!!.setOnClickListener {
                finish()
            }
            startUrisLoader()
        } else {
            showEmpty()
        }
    }

    /**
     * Runs on every destroy, including the no-content path, since the presenter is assigned before
     * the content check.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.cancel()

        clearSharedTemp(this)
    }


    companion object {

        private const val CREATE_NOTE_TAG: String = "create_note_tag"
    }


    /**
     * Only successful lookups are stored, so an id that is not found is searched again on each
     * call.
     */
    private var viewCache: MutableMap<Int, View> = mutableMapOf()

    fun findCachedView(resId: Int): View? {
        var view = viewCache[resId]
        if (view == null) {
            view = findViewById(resId)
            if (view != null) {
                viewCache[resId] = view;
            }
        }
        return view
    }

}
