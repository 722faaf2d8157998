/*
 * Stamps each note with the fragment's encounterId before it is saved.
 */
package com.belverio.tabletopgmhelper.note.view.notes_list_fragment

import com.belverio.tabletopgmhelper.note.model.OwnerIdNote

abstract class OwnerIdNotesListFragment<N: OwnerIdNote> : NotesListModalFragment<N>() {
    override fun prepareNote(newNote: N) {
        newNote.ownerId = encounterId
    }
}
