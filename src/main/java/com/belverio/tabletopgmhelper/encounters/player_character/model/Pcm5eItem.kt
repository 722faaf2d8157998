/*
 * Base class for 5e equipment entries that reads item traits out of free-text fields: `type`
 * decides whether an item is armor, a shield or a generic variant, `stats` holds the shield bonus,
 * and `weaponType` gives category and range. Description nodes are stored as JSON in `nodesJson`
 * and parsed only when first read. Weapon, armor and node results are cached on each instance
 * until `load()` clears them. Companion functions fetch items from the database by id or name, and
 * turn legacy equipment entries into custom items.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.model

import android.os.Parcelable
import com.google.gson.Gson
import com.belverio.tabletopgmhelper.encounters.player_character.view.filters.type.MagicItemType
import com.belverio.tabletopgmhelper.encounters.player_character.view.filters.type.WeaponCategoryType
import com.belverio.tabletopgmhelper.encounters.player_character.view.filters.type.WeaponRangeType
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.BaseRulesElement
import com.belverio.tabletopgmhelper.utils.UiUtils
import java.util.regex.Pattern

abstract class Pcm5eItem : BaseRulesElement(), Parcelable {
    var type: String? = null
    var weight: String? = null
    var cost: String? = null
    var sourcePage: String? = null
    var stats: String? = null
    var weaponType: String? = null

    /**
     * Set for user-made and converted legacy items, which keeps them out of `findByName` lookups
     * and generic-variant handling.
     */
    var custom: Boolean = false

    var nodesJson: String = ""

    override fun isCustom() = custom

    val isArmor: Boolean get() {
        // The match ignores case, so "Heavy Armor" counts, while anything containing "Armor
        // (shield)" is left to `isShield()`.
        return type?.contains(ARMOR, true) == true && type?.contains(SHIELD, true) != true
    }

    private var weaponInfoCache: WeaponInfo? = null

    private var armorAcInfoCache: ArmorClass? = null

    fun isShield(): Boolean {
        return type?.contains(SHIELD, true) == true
    }

    val shieldAc: Int get() {
        if (!isShield()) {
            return 0
        }
        // Takes the digits after "AC +" in `stats`, so "AC +2" gives 2. Non-shields and stats with
        // no match give 0.
        return stats?.let { UiUtils.extractFirstGroup(SHIELD_AC_PATTERN, it)?.toInt() } ?: 0
    }

    val isWeapon: Boolean get() = weaponType != null

    fun getWeaponCategory(): String {
        if (!isWeapon) {
            return ""
        }

        // Any weaponType that lacks the martial title, ignoring case, is reported as simple.
        // `getWeaponRange` splits melee from ranged the same way.
        return if (weaponType!!.contains(WeaponCategoryType.MARTIAL.title, true)) {
            WeaponCategoryType.MARTIAL.title
        } else {
            WeaponCategoryType.SIMPLE.title
        }
    }

    fun getWeaponRange(): String {
        if (!isWeapon) {
            return ""
        }

        return if (weaponType!!.contains(WeaponRangeType.MELEE.title, true)) {
            WeaponRangeType.MELEE.title
        } else {
            WeaponRangeType.RANGED.title
        }
    }

    private var nodes: List<ItemListResponse>? = null

    // parsed from nodesJson on first access and cached until load()
    fun getNodes(gson: Gson): List<ItemListResponse>? {
        // An empty `nodesJson` leaves the result null rather than an empty list.
        if (nodes == null && nodesJson.isNotEmpty()) {
            val type = object : com.google.gson.reflect.TypeToken<List<ItemListResponse>>() {}.type
            nodes = gson.fromJson(nodesJson, type)
        }

        return nodes
    }

    fun setNodes(nodes: List<ItemListResponse>) {
        // Only rewrites the JSON. A list already parsed into `nodes` keeps being returned by
        // `getNodes` until `load()` resets it.
        nodesJson = Gson().toJson(nodes)
    }

    fun getNodes(): List<ItemListResponse>? {
        return getNodes(Gson())
    }

    val armorAcInfo: ArmorClass? get() {
        // A null result from `parse` isn't kept, so an item with no armor info is parsed again on
        // every access. `getWeaponInfo` behaves the same way.
        return armorAcInfoCache ?: ArmorClass.parse(this).also { armorAcInfoCache = it }
    }

    fun getWeaponInfo(): WeaponInfo? {
        return weaponInfoCache ?: WeaponInfo.parse(this).also { weaponInfoCache = it }
    }

    fun getWeaponDamage(): String? {
        return getWeaponInfo()?.damage
    }

    fun getWeaponDamageType(): String? {
        return getWeaponInfo()?.damageType
    }

    fun getWeaponProperties(): List<String>? {
        return getWeaponInfo()?.properties
    }

    fun getCostAndWeight(): String {
        // Joins the parts that are present, e.g. "15 gp" and "3 lb." give "15 gp, 3 lb.", weight
        // alone gives "3 lb.", and neither gives "".
        var res = ""
        res += if (cost != null) cost else ""

        res += if (weight != null) {
            if (res.isEmpty()) {
                weight
            } else {
                ", $weight"
            }
        } else ""

        return res
    }

    fun magicOrNormalText(): String {
        return if (isMagic) {
            "Magic"
        } else {
            "Mundane"
        }
    }

    val isMagic: Boolean get() {
        // Decided by runtime subclass, not by any field, so a legacy item converted as magic
        // reports true here.
        return this is Pcm5eMagicItem
    }

    fun isGenericVariant(): Boolean {
        // Custom items never count as generic variants, even when their type says so.
        return !custom && type?.contains(GENERIC_VARIANT, true) == true
    }

    fun getGenericVariantItems(): List<Pcm5eItem> {
        if (!isGenericVariant()) {
            return emptyList()
        }

        // Only the first node that carries an item list is used.
        val variants = getNodes(Gson())?.firstOrNull { it.items != null }?.items
        // Names with no database match are dropped, so the list can be shorter than the node's
        // list.
        return variants?.mapNotNull { findByName(it.name) } ?: emptyList()
    }

    override fun load() {
        // Clearing the caches after reloading makes the next access parse the fresh field values.
        super.load()
        nodes = null
        weaponInfoCache = null
        armorAcInfoCache = null
    }

    companion object {
        const val ARMOR = "Armor"
        const val SHIELD = "Armor (shield)"
        const val GENERIC_VARIANT = "generic variant"

        private val SHIELD_AC_PATTERN = Pattern.compile("AC\\s\\+(\\d*)")

        fun getWeaponPropertyList() = WEAPON_PROPERTIES

        private val WEAPON_PROPERTIES =
            listOf(
                "Ammunition",
                "Burst Fire",
                "Finesse",
                "Heavy",
                "Light",
                "Loading",
                "Reach",
                "Reload",
                "Thrown",
                "Two-Handed",
                "Versatile",
            )

        fun loadById(id: Int, isMagic: Boolean): Pcm5eItem? {
            // The flag picks the table, so an id looked up with the wrong flag returns another
            // item or null.
            return if (isMagic) {
                com.raizlabs.android.dbflow.sql.language.Select().from(Pcm5eMagicItem::class.java).where(Pcm5eMagicItemTable.idProperty.eq(id)).querySingle()
            } else {
                com.raizlabs.android.dbflow.sql.language.Select().from(Pcm5eNormalItem::class.java).where(NormalItemAdapter.ID.eq(id)).querySingle()
            }
        }

        fun loadFromItemTaken(itemTaken: ItemTaken5e): Pcm5eItem? {
            return loadById(itemTaken.itemId, itemTaken.magic)
        }

        fun findByName(name: String?): Pcm5eItem? {
            if (name == null) {
                return null
            }

            // Magic items are searched first, and only non-custom rows match, so a name present in
            // both tables resolves to the magic item.
            var res: Pcm5eItem? = com.raizlabs.android.dbflow.sql.language.Select().from(Pcm5eMagicItem::class.java).where(Pcm5eMagicItemTable.nameProperty.like(name)).and(
                Pcm5eMagicItemTable.customProperty.eq(false),
            ).querySingle()

            if (res != null) {
                return res
            }

            res = com.raizlabs.android.dbflow.sql.language.Select().from(Pcm5eNormalItem::class.java).where(NormalItemAdapter.NAME.like(name)).and(
                Pcm5eMagicItemTable.customProperty.eq(false),
            ).querySingle()

            if (res == null) {
                // A miss is reported and turned into null rather than thrown.
                UiUtils.reportError(Exception("5e item of name $name not found"))

                return null
            }

            return res
        }

        @JvmStatic
        fun fromLegacyItem(legacyItem: EquipmentListItem): Pcm5eItem {
            val isTaggedAsAttuned = legacyItem.attuned
            // items whose type names a magic item type are also treated as magic
            val typesMatch = legacyItem.type?.let {
                // Case-sensitive check against every magic item type except the catch-all one.
                MagicItemType.values().filter { it.isAny.not() }.any { types -> it.contains(types.title) }
            } ?: false

            val newItem = if ((isTaggedAsAttuned || typesMatch)) {
                Pcm5eMagicItem()
            } else {
                Pcm5eNormalItem()
            }
            newItem.name = legacyItem.name
            newItem.custom = true
            // The whole legacy description becomes one node with no item list.
            newItem.setNodes(listOf(ItemListResponse(null, legacyItem.description)))

            // Only a magic item can carry attunement. This text has no "by" clause, so
            // `attunementBy` stays null for converted items.
            if (isTaggedAsAttuned) {
                (newItem as? Pcm5eMagicItem)?.attunement = "requires attunement"
            }

            return newItem
        }
    }
}
