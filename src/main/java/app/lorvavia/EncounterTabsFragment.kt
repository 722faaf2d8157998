/*
 * Builds a tabbed modal whose equipment, inventory and wealth tabs are all bound to one encounter.
 * newInstance stores the encounter id in the fragment's arguments, and each tab factory reads it
 * back from those arguments and hands it to the matching child fragment's newInstance.
 */
package app.lorvavia

import androidx.fragment.app.Fragment
import app.wealth.WealthModalFragment
import com.belverio.tabletopgmhelper.fragment.modal.TabbedModalFragment
import com.belverio.tabletopgmhelper.utils.EncounterIdUtils

class EncounterTabsFragment : com.belverio.tabletopgmhelper.fragment.modal.InventoryModalFragment() {
    companion object {
        @JvmStatic
        fun newInstance(encounterId: Int): EncounterTabsFragment {
            val fragment = EncounterTabsFragment()
            EncounterIdUtils.setEncounterIdArgument(fragment, encounterId)
            return fragment
        }
    }

    /**
     * The position argument is ignored; each call returns a fresh fragment for the same encounter.
     */
    override fun createEquipmentFragment(position: Int): Fragment {
        val encounterId = EncounterIdUtils.getEncounterIdFromBundle(arguments)
        return EquipmentModalFragment.newInstance(encounterId)
    }

    override fun createInventoryFragment(position: Int): Fragment {
        val encounterId = EncounterIdUtils.getEncounterIdFromBundle(arguments)
        // Unqualified, this names the InventoryModalFragment in this package, not the fully
        // qualified superclass with the same simple name.
        return InventoryModalFragment.newInstance(encounterId)
    }

    override fun createWealthFragment(position: Int): Fragment {
        val encounterId = EncounterIdUtils.getEncounterIdFromBundle(arguments)
        return WealthModalFragment.newInstance(encounterId)
    }
}
