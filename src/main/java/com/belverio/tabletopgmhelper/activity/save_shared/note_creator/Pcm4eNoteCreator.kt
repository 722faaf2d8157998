/*
 * Saves shared content as a note owned by a 4e player character, picked from the list the base
 * class builds from this table.
 */
package com.belverio.tabletopgmhelper.activity.save_shared.note_creator

import com.belverio.tabletopgmhelper.activity.save_shared.model.ShareContentType
import com.belverio.tabletopgmhelper.activity.save_shared.mvp.SaveSharedView
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e
import com.belverio.tabletopgmhelper.note.model.Pcm4eNote

class Pcm4eNoteCreator(
        mvpView: SaveSharedView,
        shareContentType: ShareContentType,
        contentUris: List<String>) : PlayerCharacterNoteCreator<Pcm4eNote, PlayerCharacter4e>(
        mvpView, shareContentType, contentUris) {

    /**
     * If this table has no rows, initialize calls showEmpty instead of showItems.
     */
    override fun getTableClass() = PlayerCharacter4e::class.java

    override fun createNote(): Pcm4eNote = Pcm4eNote()
}
