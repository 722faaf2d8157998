package com.belverio.tabletopgmhelper.utils

import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.encounters.player_character.model.ItemTaken5e
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.type.SlotType5e

/**
 * Picks the drawable shown for an item in the 5e inventory: the icon of the slot the item is
 * equipped in, else the icon of the slot its type or name points to, else the default icon.
 */
object ItemIconResolver {
    /**
     * Items of an unknown kind fit many slots (the flexible fallback), so a slot list longer than
     * this says nothing about the item. Weapons, with main and off hand, are the longest telling
     * list.
     */
    private const val MAX_TELLING_SLOTS = 2

    @JvmStatic
    fun getIcon(item: ItemTaken5e): Int {
        val equippedSlot = SlotType5e.values().firstOrNull { it.label == item.slotEquipped }
        if (equippedSlot != null) {
            return equippedSlot.iconId
        }
        val slots = item.availableSlots
        return if (slots.isNotEmpty() && slots.size <= MAX_TELLING_SLOTS) {
            slots[0].iconId
        } else {
            R.drawable.ic_no_icon
        }
    }
}
