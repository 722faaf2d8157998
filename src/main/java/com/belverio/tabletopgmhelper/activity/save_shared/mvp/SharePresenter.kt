/*
 * Handles content shared into the app, as the presenter behind a save dialog. showTags stores the
 * shared uris and picks target types from the MIME type. shareContent then builds a note creator
 * for the chosen target, and saveNote and openTarget delegate to it. saveIcons imports every uri
 * as a user icon on a background dispatcher while a progress view advances. Because uris and
 * noteCreator are lateinit, showTags must run before shareContent or saveIcons, and shareContent
 * must succeed before saveNote or openTarget.
 */
package com.belverio.tabletopgmhelper.activity.save_shared.mvp

import android.content.Context
import android.net.Uri
import com.belverio.tabletopgmhelper.activity.save_shared.model.ShareContentType
import com.belverio.tabletopgmhelper.activity.save_shared.model.ShareTargetType
import com.belverio.tabletopgmhelper.activity.save_shared.note_creator.NoteCreator
import com.belverio.tabletopgmhelper.activity.save_shared.note_creator.CheatSheetNoteCreator
import com.belverio.tabletopgmhelper.activity.save_shared.note_creator.Pcm4eNoteCreator
import com.belverio.tabletopgmhelper.activity.save_shared.note_creator.Pcm5eNoteCreator
import com.belverio.tabletopgmhelper.activity.save_shared.note_creator.PcmDtNoteCreator
import com.belverio.tabletopgmhelper.activity.save_shared.note_creator.PlayerCharacterNoteCreator
import com.belverio.tabletopgmhelper.activity.save_shared.view.SaveSharedDialogView
import com.belverio.tabletopgmhelper.note.model.Note
import com.belverio.tabletopgmhelper.utils.UiUtils
import com.belverio.tabletopgmhelper.utils.UserIconManager
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class SharePresenter(private val mvpView: SaveSharedView, private val userIconsService: UserIconManager) : SaveSharedPresenter {

    /**
     * Assigned only when shareContent builds a creator; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var noteCreator: NoteCreator<*>
    private lateinit var uris: List<String>
    private lateinit var progressHelper: SaveSharedDialogView
    private var saveJob: Job? = null
    /**
     * Set to true when saveIcons starts and never reset, so isSaving stays true after the save
     * finishes or is cancelled.
     */
    private var iconSaveStarted: Boolean = false

    /**
     * ICON has no note creator and falls into the null branch. Reads uris, so showTags must have
     * run first.
     */
    private fun createNoteCreator(type: ShareTargetType, shareContentType: ShareContentType): NoteCreator<*>? {
        return when (type) {
            ShareTargetType.CHEAT_SHEET_NOTES -> CheatSheetNoteCreator(mvpView, shareContentType, uris)
            ShareTargetType.PCM_5E_CHARACTER_NOTE -> Pcm5eNoteCreator(mvpView, shareContentType, uris)
            ShareTargetType.PCM_4E_CHARACTER_NOTE -> Pcm4eNoteCreator(mvpView, shareContentType, uris)
            ShareTargetType.PCM_DT_CHARACTER_NOTE -> PcmDtNoteCreator(mvpView, shareContentType, uris)
            else -> null
        }
    }

    override fun saveNote(note: Note) {
        noteCreator.setNote(note)
        mvpView.hideProgress()
    }

    override fun cancel() {
        saveJob?.cancel()
    }

    private fun createProgressHelper(size: Int) {
        progressHelper = mvpView.createItemView(size)
    }

    /**
     * A string naming an existing file on disk is imported as a file. Anything else, such as a
     * content uri, is parsed and imported as a Uri.
     */
    private fun saveIconFile(uri: String, iconType: String) {
        val file = File(uri)

        if (file.exists())
            userIconsService.addUserIconFromFile(file, false, iconType)
        else
            userIconsService.addUserIconFromUri(Uri.parse(uri), iconType)
    }

    override fun saveIcons(iconType: String) {
        iconSaveStarted = true

        // The scope runs on Main, flowOn moves the saving loop to IO, and each emitted uri
        // advances the progress view back on Main. The job is kept so cancel can stop it between
        // items. With three uris, update is called three times.
        saveJob = CoroutineScope(Dispatchers.Main).launch {
            createProgressHelper(uris.size)
            // Each shared uri is saved as an icon and advances the progress view
            flow {
                for (uri in uris) {
                    saveIconFile(uri, iconType)
                    emit(uri)
                }
            }.flowOn(Dispatchers.IO)
                .cancellable()
                .catch {
                    // An exception from any save ends the loop and shows the empty view, so later
                    // uris are not imported.
                    mvpView.showEmpty()
                }.onCompletion {
                    // Runs after success, failure or cancellation, so the progress view is always
                    // hidden at the end.
                    mvpView.hideProgress()
                }.collect {
                    progressHelper.update()
                }
        }
    }

    override fun shareContent(context: Context, shareTargetType: ShareTargetType, shareContentType: ShareContentType) {
        // When no creator exists, an error dialog and the empty view are shown, and any previous
        // noteCreator stays in place.
        createNoteCreator(shareTargetType, shareContentType)?.let {
            it.initialize(context)
            noteCreator = it
        } ?: reportUnsupportedType(shareTargetType)
    }

    override fun isSaving() = iconSaveStarted

    private fun reportUnsupportedType(type: ShareTargetType) {
        UiUtils.showErrorDialog(Exception("Can't create Note Creator for: $type"), null)
        mvpView.showEmpty()
    }

    /**
     * Does nothing when the current creator is not a PlayerCharacterNoteCreator.
     */
    override fun openTarget(ownerId: Int, context: Context) {
        (noteCreator as? PlayerCharacterNoteCreator<*, *>)?.showForOwner(ownerId, context)
    }

    override fun showTags(shareType: String, uris: List<String>) {
        this.uris = uris
        val types: List<ShareTargetType>
        val contentType: ShareContentType
        // For example, "image/png" offers every available type with isImage, and "application/pdf"
        // offers those with isPdf, which leaves out ICON. Any other MIME type shows the empty
        // view, though uris have already been stored.
        if (shareType.startsWith("image/")) {
            types = ShareTargetType.getAvailableTypes().filter { it.isImage }
            contentType = ShareContentType.IMAGE
        } else if (shareType.startsWith("application/pdf")) {
            types = ShareTargetType.getAvailableTypes().filter { it.isPdf }
            contentType = ShareContentType.PDF
        } else {
            mvpView.showEmpty()
            return
        }
        mvpView.showShareTargets(types, contentType)
    }
}
