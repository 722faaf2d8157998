/*
 * Holds one snapshot of the item search settings chosen in the filters view. It has no behavior of
 * its own. ItemsFiltersView.getFilter builds it from the current spinner and checker selections.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.filters

import com.belverio.tabletopgmhelper.encounters.player_character.view.filters.type.ArmorCategoryType
import com.belverio.tabletopgmhelper.encounters.player_character.view.filters.type.NumberFilterOption
import com.belverio.tabletopgmhelper.encounters.player_character.view.filters.type.FilterOption
import com.belverio.tabletopgmhelper.encounters.player_character.view.filters.type.ItemType
import com.belverio.tabletopgmhelper.encounters.player_character.view.filters.type.SearchByFilterType
import com.belverio.tabletopgmhelper.encounters.player_character.view.filters.type.WeaponCategoryType
import com.belverio.tabletopgmhelper.encounters.player_character.view.filters.type.WeaponRangeType

/**
 * All eight arguments are non-null and are stored as given. The weapon property list is not copied
 * here.
 */
class ItemsFilter(
    itemType: ItemType,
    searchByType: SearchByFilterType,
    specificType: FilterOption,
    weaponCategoryType: WeaponCategoryType,
    weaponRangeType: WeaponRangeType,
    armorCategoryType: ArmorCategoryType,
    weaponProperties: List<String>,
    bonus: NumberFilterOption
) {
    val itemType: ItemType
    val searchByType: SearchByFilterType
    val specificType: FilterOption
    val weaponCategory: WeaponCategoryType
    val weaponRange: WeaponRangeType
    val armorCategory: ArmorCategoryType
    val weaponProperties: List<String>
    val bonus: NumberFilterOption

    /**
     * Three parameters are stored under shorter property names: weaponCategoryType becomes
     * weaponCategory, weaponRangeType becomes weaponRange, and armorCategoryType becomes
     * armorCategory.
     */
    init {
        this.itemType = itemType
        this.searchByType = searchByType
        this.specificType = specificType
        weaponCategory = weaponCategoryType
        weaponRange = weaponRangeType
        armorCategory = armorCategoryType
        this.weaponProperties = weaponProperties
        this.bonus = bonus
    }
}
