/*
 * Lists cheat-sheet notes in the shared notes list, with their own layout preference and no owner
 * id set on new or edited notes.
 */
package com.belverio.tabletopgmhelper.note.view.notes_list_fragment

import com.belverio.tabletopgmhelper.note.model.CheatSheetNote
import com.belverio.tabletopgmhelper.settings.IntegerPreferencesProperty

class  CheatSheetNotesListFragment : NotesListModalFragment<CheatSheetNote>() {
    override val noteClass: Class<CheatSheetNote>
        get() = CheatSheetNote::class.java

    override val layoutManagerPreference: IntegerPreferencesProperty
        get() = IntegerPreferencesProperty.NOTES_CS_LAYOUT_MANAGER

    /**
     * Notes are saved as copied, with nothing added.
     */
    override fun prepareNote(newNote: CheatSheetNote) = Unit

    override fun createNote() = CheatSheetNote()
}
