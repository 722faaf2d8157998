package com.belverio.tabletopgmhelper.activity.save_shared.note_creator

import android.content.Context
import com.belverio.tabletopgmhelper.activity.save_shared.model.ShareContentType
import com.belverio.tabletopgmhelper.activity.save_shared.mvp.SaveSharedView
import com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacterAdapter
import com.belverio.tabletopgmhelper.model.BaseListItem
import com.belverio.tabletopgmhelper.note.model.Note
import com.belverio.tabletopgmhelper.note.model.OwnerIdNote
import com.raizlabs.android.dbflow.sql.language.Select

/**
 * Base [NoteCreator] for all classes that are player-character related. These creators are used when note
 * must be attached `to` some particular entity.
 */
abstract class PlayerCharacterNoteCreator<T : OwnerIdNote, I : BaseListItem>(
        mvpView: SaveSharedView,
        shareContentType: ShareContentType,
        contentUris: List<String>) : NoteCreator<T>(mvpView, shareContentType, contentUris) {

    /**
     * Stays 0 until showForOwner sets it; setNote writes whatever value is current.
     */
    private var ownerId: Int = 0

    protected abstract fun getTableClass(): Class<I>

    /**
     * Same as the base setNote, but the owner id is set before save so the stored row carries it.
     */
    override fun setNote(note: Note) {
        val newNote = createNote()
        Note.fillData(newNote, note)
        newNote.ownerId = ownerId
        newNote.save()
    }

    /**
     * Lists the possible owners instead of opening the note screen; showForOwner then opens it.
     */
    override fun initialize(context: Context) {
        // Synchronous query on the calling thread, ordered by the adapter's order column.
        val playerCharacters = Select()
                .from(getTableClass())
                .orderBy(PlayerCharacterAdapter.orderColumn, true)
                .queryList()

        // An empty table shows the empty state rather than an empty list.
        if (playerCharacters.size == 0) {
            mvpView.showEmpty()
        } else {
            mvpView.showItems(playerCharacters)
        }
    }

    /**
     * Sets the owner of the created note and shows the note creation screen.
     *
     * @param ownerId id of the entity the note is attached to
     */
    fun showForOwner(ownerId: Int, context: Context) {
        // Must be set before the screen opens, because setNote reads it later.
        this.ownerId = ownerId
        showCreateNoteFragment(context)
    }
}
