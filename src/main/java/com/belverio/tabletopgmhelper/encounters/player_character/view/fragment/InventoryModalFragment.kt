/*
 * Supplies the three tabs of the base inventory modal for one encounter: carried items, equipment,
 * and wealth. Each factory method gets the encounter id from the base class and passes it on, so
 * every tab shows the same encounter.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.fragment

import androidx.fragment.app.Fragment
import com.belverio.tabletopgmhelper.fragment.modal.InventoryModalFragment as BaseInventoryModalFragment
import com.belverio.tabletopgmhelper.utils.EncounterIdUtils
import wealth.EncounterRaFragment

class InventoryModalFragment : BaseInventoryModalFragment() {

    override fun createInventoryFragment(encounterId: Int): Fragment {
        return ItemTaken5eListModalFragment.newInstance(encounterId)
    }

    override fun createEquipmentFragment(encounterId: Int): Fragment {
        return EquipmentListModalFragment.newInstance(encounterId)
    }

    override fun createWealthFragment(encounterId: Int): Fragment {
        return EncounterRaFragment.newInstance(encounterId)
    }

    companion object {
        /**
         * Puts the encounter id into the fragment's arguments, where the base class can read it
         * back.
         */
        @JvmStatic
        fun newInstance(encounterId: Int): InventoryModalFragment {
            val fragment = InventoryModalFragment()
            EncounterIdUtils.setEncounterIdArgument(fragment, encounterId)
            return fragment
        }
    }
}
