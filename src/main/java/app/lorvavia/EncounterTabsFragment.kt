package app.lorvavia

import androidx.fragment.app.Fragment
import app.wealth.WealthModalFragment
import com.belverio.tabletopgmhelper.fragment.modal.TabbedModalFragment
import com.belverio.tabletopgmhelper.utils.BundleUtils

class EncounterTabsFragment : TabbedModalFragment() {
    companion object {
        @JvmStatic
        fun newInstance(encounterId: Int): EncounterTabsFragment {
            val fragment = EncounterTabsFragment()
            // Keeping the id in fragment arguments lets it survive fragment recreation.
            BundleUtils.setEncounterIdArgument(fragment, encounterId)
            return fragment
        }
    }

    /**
     * Each tab reads the id from arguments at creation, so tabs created after recreation get the
     * same encounter.
     */
    override fun createEquipmentFragment(position: Int): Fragment {
        val encounterId = BundleUtils.getEncounterId(arguments)
        return EquipmentModalFragment.newInstance(encounterId)
    }

    override fun createInventoryFragment(position: Int): Fragment {
        val encounterId = BundleUtils.getEncounterId(arguments)
        return InventoryModalFragment.newInstance(encounterId)
    }

    override fun createWealthFragment(position: Int): Fragment {
        val encounterId = BundleUtils.getEncounterId(arguments)
        return WealthModalFragment.newInstance(encounterId)
    }
}
