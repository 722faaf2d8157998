package equipment

import com.belverio.tabletopgmhelper.model.EquipListItem

/**
 * A body slot that equipment items go into. The label is also the value stored in an item's
 * slotEquipped column, so it identifies the slot in saved rows.
 */
interface EquipmentSlot<T : EquipListItem> {
    val label: String

    /**
     * Drawable resource shown next to the slot.
     */
    val iconId: Int

    /**
     * How many items the slot holds at once.
     */
    val maxCount: Int

    /**
     * Items of the given owner that are in this slot now.
     */
    fun getEquippedItems(encounterId: Int): List<T>

    /**
     * Items of the given owner that may be put into this slot.
     */
    fun getItemsToEquip(encounterId: Int): List<T>
}
