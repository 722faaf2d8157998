/*
 * Plugs cheat sheet notes into the shared-content save flow: the base creator displays the shared
 * lines and saves whatever createNote returns.
 */
package com.belverio.tabletopgmhelper.activity.save_shared.note_creator

import com.belverio.tabletopgmhelper.activity.save_shared.model.ShareContentType
import com.belverio.tabletopgmhelper.activity.save_shared.mvp.SaveSharedView
import com.belverio.tabletopgmhelper.note.model.CheatSheetNote

class CheatSheetNoteCreator(
        mvpView: SaveSharedView,
        shareContentType: ShareContentType,
        contentUris: List<String>) : NoteCreator<CheatSheetNote>(
        mvpView, shareContentType, contentUris) {

    /**
     * Each setNote call receives a fresh instance from here.
     */
    override fun createNote() = CheatSheetNote()
}
