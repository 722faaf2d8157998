/*
 * Dt variant of the player-character note flow: shared content is saved as a PcmDtNote whose
 * ownerId is the id passed to showForOwner.
 */
package com.belverio.tabletopgmhelper.activity.save_shared.note_creator

import com.belverio.tabletopgmhelper.activity.save_shared.model.ShareContentType
import com.belverio.tabletopgmhelper.activity.save_shared.mvp.SaveSharedView
import com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PlayerCharacterDt
import com.belverio.tabletopgmhelper.note.model.PcmDtNote

class PcmDtNoteCreator(
        mvpView: SaveSharedView,
        shareContentType: ShareContentType,
        contentUris: List<String>) : PlayerCharacterNoteCreator<PcmDtNote, PlayerCharacterDt>(
        mvpView, shareContentType, contentUris) {

    /**
     * Rows of this table fill the owner picker that initialize shows.
     */
    override fun getTableClass() = PlayerCharacterDt::class.java

    override fun createNote(): PcmDtNote = PcmDtNote()
}
