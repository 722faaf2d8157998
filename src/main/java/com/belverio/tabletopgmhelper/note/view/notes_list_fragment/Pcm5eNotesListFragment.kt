/*
 * Lists Pcm5eNote records in the shared notes list, setting the encounter id on saved notes and
 * using its own layout preference.
 */
package com.belverio.tabletopgmhelper.note.view.notes_list_fragment

import com.belverio.tabletopgmhelper.note.model.Pcm5eNote
import com.belverio.tabletopgmhelper.settings.IntegerPreferencesProperty

class Pcm5eNotesListFragment : OwnerIdNotesListFragment<Pcm5eNote>() {
    override val noteClass: Class<Pcm5eNote>
        get() = Pcm5eNote::class.java

    override val layoutManagerPreference: IntegerPreferencesProperty
        get() = IntegerPreferencesProperty.NOTES_PCM5e_LAYOUT_MANAGER

    override fun createNote(): Pcm5eNote = Pcm5eNote()


    companion object {
        @JvmStatic
        fun newInstance(encounterId: Int): Pcm5eNotesListFragment {
            val instance = Pcm5eNotesListFragment()
            NotesListModalFragment.putEncounterId(instance, encounterId)
            return instance
        }
    }
}
