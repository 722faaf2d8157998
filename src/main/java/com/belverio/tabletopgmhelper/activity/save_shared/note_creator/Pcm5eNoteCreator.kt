/*
 * Same flow for 5e characters: PlayerCharacter rows are listed, and the chosen id becomes the
 * Pcm5eNote's ownerId before it is saved.
 */
package com.belverio.tabletopgmhelper.activity.save_shared.note_creator

import com.belverio.tabletopgmhelper.activity.save_shared.model.ShareContentType
import com.belverio.tabletopgmhelper.activity.save_shared.mvp.SaveSharedView
import com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter
import com.belverio.tabletopgmhelper.note.model.Pcm5eNote

class Pcm5eNoteCreator(
        mvpView: SaveSharedView,
        shareContentType: ShareContentType,
        contentUris: List<String>) : PlayerCharacterNoteCreator<Pcm5eNote, PlayerCharacter>(
        mvpView, shareContentType, contentUris) {

    /**
     * Rows are queried sorted by PlayerCharacterAdapter.orderColumn.
     */
    override fun getTableClass()= PlayerCharacter::class.java

    /**
     * A new instance is created for each setNote call.
     */
    override fun createNote(): Pcm5eNote = Pcm5eNote()
}
