/*
 * Lists the equipment slots of a 5e character, each with a display label and an icon, and answers
 * two database queries per encounter. Items equipped in a slot are found by comparing the stored
 * slot column with the slot's label. Items not yet equipped are read from rows whose slot column
 * is null. They are reduced to one row per item id, kept only if they list this slot, and ordered
 * with magic items first and by name within each group.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.presenter.type

import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.encounters.player_character.model.ItemTaken5e
import com.belverio.tabletopgmhelper.encounters.player_character.model.ItemTaken5eTable
import com.raizlabs.android.dbflow.sql.language.Select
import equipment.EquipmentSlot

enum class SlotType5e(override val label: String, override val iconId: Int) :
    EquipmentSlot<ItemTaken5e> {
    MAIN_HAND("Main Hand", R.drawable.ic_swords_black_24dp),
    OFF_HAND("Off Hand", R.drawable.icon_73),
    BODY("Body", R.drawable.icon_78),
    NECK("Neck", R.drawable.icon_87),
    HEAD("Head", R.drawable.icon_79),
    CLOAK("Cloak", R.drawable.icon_108),
    ARMS("Arms", R.drawable.ic_muscles_black_24dp),
    HANDS("Hands", R.drawable.icon_82),
    /**
     * Only the ring slot allows more than one item (up to 10); every other slot uses the default
     * of 1.
     */
    RING("Ring", R.drawable.icon_88) {
        override val maxCount: Int
            get() = 10
    },
    WAIST("Waist", R.drawable.icon_83),
    FEET("Feet", R.drawable.icon_85);

    override val maxCount: Int
        get() = 1

    /**
     * The label is also the value stored in the slot column, so renaming a label stops matching
     * rows already saved under the old text.
     */
    override fun getEquippedItems(encounterId: Int): List<ItemTaken5e> {
        return Select().from(ItemTaken5e::class.java)
            .where(ItemTaken5eTable.encounterIdColumn.eq(encounterId))
            .and(ItemTaken5eTable.slotEquippedColumn.eq(label))
            .queryList()
    }

    override fun getItemsToEquip(encounterId: Int): List<ItemTaken5e> {
        val itemsTaken: List<ItemTaken5e> = Select().from(ItemTaken5e::class.java)
            .where(ItemTaken5eTable.encounterIdColumn.eq(encounterId))
            .and(ItemTaken5eTable.slotEquippedColumn.isNull())
            .queryList()

        // Sorting by name first and then by magic gives magic items first with name order inside
        // each group, because sortedWith is a stable sort: non-magic "Rope", "Axe" and magic
        // "Wand" come out as Wand, Axe, Rope.
        return itemsTaken.distinctBy { it.itemId }
            .filter { it.availableSlots.contains(this) }
            .sortedWith(NameComparator())
            .sortedWith(MagicComparator())
    }

    class NameComparator : Comparator<ItemTaken5e> {
        override fun compare(first: ItemTaken5e, second: ItemTaken5e): Int {
            return compareValues(first.name, second.name)
        }
    }

    // Magic items come first
    class MagicComparator : Comparator<ItemTaken5e> {
        override fun compare(first: ItemTaken5e, second: ItemTaken5e): Int {
            // Passing the arguments in reverse order reverses the natural order of the magic
            // value.
            return compareValues(second.magic, first.magic)
        }
    }
}
