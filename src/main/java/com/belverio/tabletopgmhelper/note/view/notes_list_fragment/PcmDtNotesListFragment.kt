/*
 * Lists PcmDtNote records in the shared notes list, setting the encounter id on saved notes and
 * using its own layout preference.
 */
package com.belverio.tabletopgmhelper.note.view.notes_list_fragment

import com.belverio.tabletopgmhelper.note.model.PcmDtNote
import com.belverio.tabletopgmhelper.settings.IntegerPreferencesProperty

class PcmDtNotesListFragment : OwnerIdNotesListFragment<PcmDtNote>() {
    override val noteClass: Class<PcmDtNote>
        get() = PcmDtNote::class.java

    override val layoutManagerPreference: IntegerPreferencesProperty
        get() = IntegerPreferencesProperty.NOTES_PCMDT_LAYOUT_MANAGER

    override fun createNote(): PcmDtNote = PcmDtNote()


    companion object {
        @JvmStatic
        fun newInstance(encounterId: Int): PcmDtNotesListFragment {
            val instance = PcmDtNotesListFragment()
            NotesListModalFragment.putEncounterId(instance, encounterId)
            return instance
        }
    }
}
