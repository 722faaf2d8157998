/*
 * Records one item a character carries in an encounter, copied from a Pcm5eItem by createItemTaken
 * and read back per encounter by getFromRepo. From the item's type and name, createAvailableSlots
 * decides which equipment slots it may go in, and equipable and countable follow from that list.
 * The slot list, the loaded item and the icon are lazy, so each is worked out once on first
 * access. Later changes to type, name or attunement do not change those cached values. infoText
 * builds a short summary from the type, the equipped slot and the attuned flag.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.model

import android.os.Parcel
import android.os.Parcelable
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.type.SlotType5e
import com.belverio.tabletopgmhelper.model.EquipListItem
import com.belverio.tabletopgmhelper.utils.ItemIconResolver
import com.belverio.tabletopgmhelper.utils.TextFormatUtils
import com.raizlabs.android.dbflow.sql.language.Select

class ItemTaken5e : EquipListItem(), Parcelable
{

    // Free-text item category; slot matching checks it with case-insensitive substring tests, so
    // "Armor (shield)" and "Light armor" both contain "armor".
    var type: String? = null

    var magic = false

    // Non-null means the item needs attunement, and this also makes countable false.
    var attunement: String? = null
    var attuned = false

    var itemId = -1

    val item: Pcm5eItem? by lazy {
        Pcm5eItem.loadFromItemTaken(this)
    }
    val itemIcon: Int by lazy {
        ItemIconResolver.getIcon(this)
    }

    override fun clone(): Any
    {
        return super.clone()
    }


    // Cached on first access; it is not recomputed if type or name is changed afterwards.
    val availableSlots: List<SlotType5e> by lazy {
        createAvailableSlots()
    }
    // Checks in this order: a null type gives the flexible slots; a type in NO_EQUIP_TYPES gives
    // no slots; the first matching TYPE_TO_SLOTS entry wins; then the name is matched. For
    // example, type "Wondrous item" with name "Cloak of Elvenkind" falls through to NAME_TO_SLOTS
    // and gets CLOAK. A name with no match gets FLEX_EQUIP_SLOTS.
    private fun createAvailableSlots(): List<SlotType5e>
    {
        val type = type ?: return FLEX_EQUIP_SLOTS

        // Runs before the slot tables, so a type such as "Adventuring gear" yields an empty list
        // even when the name contains "belt".
        if (NO_EQUIP_TYPES.any { type.contains(it, true) })
        {
            return emptyList()
        }

        val slots = TYPE_TO_SLOTS.firstOrNull { type.contains(it.first, ignoreCase = true) }?.second
        if (slots != null)
        {
            return slots
        }

        return NAME_TO_SLOTS.firstOrNull { name.contains(it.first, true) }?.second ?: FLEX_EQUIP_SLOTS
    }

    val equipable: Boolean by lazy {
        !availableSlots.isEmpty()
    }

    // True only for items with no slots that also need no attunement, such as potions or
    // ammunition.
    val countable: Boolean by lazy {
        !equipable && attunement == null
    }

    // For type "Ring", attuned and equipped, this gives "Type: Ring", a newline, then "Equipped in
    // ", the slot, " | Attuned".
    val infoText: String
        get()
        {
            val text = StringBuilder()
            if (!TextFormatUtils.isBlank(type))
            {
                text.append("Type: ").append(type)
            }
            val equipAndAttuneText = StringBuilder()

            if (slotEquipped != null)
            {
                equipAndAttuneText.append("Equipped in ").append(slotEquipped)
            }

            if (attuned)
            {
                if (equipAndAttuneText.isNotEmpty())
                {
                    equipAndAttuneText.append(" | ")
                }
                equipAndAttuneText.append("Attuned")
            }

            if (equipAndAttuneText.isNotEmpty())
            {
                text.append("\n")
                text.append(equipAndAttuneText.toString())
            }

            return text.toString()
        }

    // Looks for at least one Pcm5eItemBonus row whose item id equals this record's pk and that
    // requires attunement. limit(1) stops after the first match.
    fun hasBonusRequiringAttunement(): Boolean
    {
        val bonus = Select().from(Pcm5eItemBonus::class.java)
            .where(Pcm5eItemBonusTable.itemIdProperty.eq(pk))
            .and(Pcm5eItemBonusTable.requiresAttunementProperty.eq(true))
            .limit(1)
            .queryList()

        return bonus.size > 0
    }

    companion object
    {
        private const val serialVersionUID = -8308072661767463873L

        @JvmField
        val CREATOR: Parcelable.Creator<ItemTaken5e> = object : Parcelable.Creator<ItemTaken5e>
        {
            override fun createFromParcel(parcel: Parcel): ItemTaken5e
            {
                parcel.readInt()
                return ItemTaken5e()
            }

            override fun newArray(size: Int): Array<ItemTaken5e?>
            {
                return arrayOfNulls(size)
            }
        }

        // Copies the item's id, name, type and magic flag into a new record. Attunement is copied
        // only from Pcm5eMagicItem, so non-magic-item sources leave it null.
        @JvmStatic
        fun createItemTaken(item: Pcm5eItem, encounterId: Int): ItemTaken5e
        {
            val itemTaken = ItemTaken5e()
            itemTaken.itemId = item.id
            itemTaken.name = item.name
            itemTaken.encounterId = encounterId
            itemTaken.type = item.type
            itemTaken.magic = item.isMagic
            if (item is Pcm5eMagicItem)
            {
                itemTaken.attunement = item.attunement
            }
            return itemTaken
        }

        // Returns every stored record for the encounter, whether or not it is equipped.
        @JvmStatic
        fun getFromRepo(encounterId: Int): List<ItemTaken5e>
        {
            return Select().from(ItemTaken5e::class.java)
                .where(ItemTaken5eTable.encounterIdColumn.eq(encounterId))
                .queryList()
        }

        // Order matters because matching is by substring: "Armor (shield)" must come before
        // "Armor". Otherwise a shield would match "Armor" first and get BODY instead of OFF_HAND.
        private val TYPE_TO_SLOTS = listOf<Pair<String, List<SlotType5e>>>(
            "Weapon" to listOf(SlotType5e.MAIN_HAND, SlotType5e.OFF_HAND),
            "Armor (shield)" to listOf(SlotType5e.OFF_HAND),
            "Armor" to listOf(SlotType5e.BODY),
            "Ring" to listOf(SlotType5e.RING)
        )

        // Matched against the item name, case-insensitively, only when the type matched no
        // TYPE_TO_SLOTS entry.
        private val NAME_TO_SLOTS = listOf<Pair<String, List<SlotType5e>>>(
            "belt" to listOf(SlotType5e.WAIST),
            "cloak" to listOf(SlotType5e.CLOAK),
            "boots" to listOf(SlotType5e.FEET),
            "glove" to listOf(SlotType5e.HANDS),
            "necklace" to listOf(SlotType5e.NECK),
            "amulet" to listOf(SlotType5e.NECK)
        )

        private val NO_EQUIP_TYPES = listOf(
            "Ammunition",
            "Adventuring gear",
            "Poison",
            "Potion",
            "mount",
            "vehicle",
            "Food and drink",
            "tools",
            "gaming set"
        )

        // Used when the type is null or neither table matches. It excludes the hand, ring and body
        // slots.
        private val FLEX_EQUIP_SLOTS = listOf(
            SlotType5e.NECK,
            SlotType5e.HEAD,
            SlotType5e.CLOAK,
            SlotType5e.ARMS,
            SlotType5e.HANDS,
            SlotType5e.WAIST,
            SlotType5e.FEET
        )

    }


    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int)
    {
        out.writeInt(1)
    }
}
