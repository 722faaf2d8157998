/*
 * Lists Pcm4eNote records in the shared notes list, stamping new and edited notes with the
 * encounter id and keeping its own layout preference.
 */
package com.belverio.tabletopgmhelper.note.view.notes_list_fragment

import com.belverio.tabletopgmhelper.note.model.Pcm4eNote
import com.belverio.tabletopgmhelper.settings.IntegerPreferencesProperty

class Pcm4eNotesListFragment : OwnerIdNotesListFragment<Pcm4eNote>()  {
    override val noteClass: Class<Pcm4eNote>
        get() = Pcm4eNote::class.java

    override val layoutManagerPreference: IntegerPreferencesProperty
        get() = IntegerPreferencesProperty.NOTES_PCM4e_LAYOUT_MANAGER

    override fun createNote(): Pcm4eNote = Pcm4eNote()

    companion object {
        @JvmStatic
        fun newInstance(encounterId: Int): Pcm4eNotesListFragment {
            val instance = Pcm4eNotesListFragment()
            NotesListModalFragment.putEncounterId(instance, encounterId)
            return instance
        }
    }
}
