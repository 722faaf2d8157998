/*
 * Builds a three-tab inventory modal for one encounter: the encounter id is read from the fragment
 * arguments once, when the pages provider is made, and every page factory receives that same id.
 * Subclasses supply the three page fragments. The provider maps positions to fragments and titles,
 * and maps the companion tags back to positions so that a caller can find a page by its tag.
 */
package com.belverio.tabletopgmhelper.fragment.modal

import androidx.fragment.app.Fragment
import com.belverio.tabletopgmhelper.utils.EncounterIdUtils

abstract class InventoryModalFragment : TabbedModalFragment() {

    protected abstract fun createEquipmentFragment(encounterId: Int): Fragment
    protected abstract fun createInventoryFragment(encounterId: Int): Fragment
    protected abstract fun createWealthFragment(encounterId: Int): Fragment

    override fun getTitle(): String = "Inventory"

    override fun createFragmentsProvider(): FragmentPageProvider =
            InventoryFragmentsProvider(
                    EncounterIdUtils.getEncounterIdFromBundle(arguments))

    inner class InventoryFragmentsProvider(private val argumentId: Int) : FragmentPageProvider {
        private val count: Int = 3
        override fun getCount(): Int = count

        override fun fragmentAt(position: Int): Fragment {
            return when (position) {
                0 -> createInventoryFragment(argumentId)
                1 -> createEquipmentFragment(argumentId)
                2 -> createWealthFragment(argumentId)
                else -> throw UnsupportedOperationException("Fragments count is: $count")
            }
        }

        override fun titleAt(position: Int): String = when (position) {
            0 -> "Inventory"
            1 -> "Equipment"
            2 -> "Wealth"
            else -> throw UnsupportedOperationException("Fragments count is: $count")
        }

        // Tags must map to the same positions that fragmentAt uses. For example, WEALTH_TAG gives
        // 2, which the pager then uses to find the Wealth page. An unknown tag throws.
        override fun positionOfTitle(tag: String): Int = when (tag) {
            INVENTORY_TAG -> 0
            EQUIPMENT_TAG -> 1
            WEALTH_TAG -> 2
            else -> throw UnsupportedOperationException("No fragment for tag: $tag")
        }
    }

    companion object {
        const val INVENTORY_TAG = "INVENTORY"
        const val EQUIPMENT_TAG = "EQUIPMENT"
        const val WEALTH_TAG = "WEALTH"
    }
}
