package com.belverio.tabletopgmhelper.encounters.player_character.view.filters.type

import com.belverio.tabletopgmhelper.encounters.player_character.model.NormalItemAdapter
import com.belverio.tabletopgmhelper.encounters.player_character.view.filters.ItemsFiltersView
import com.belverio.tabletopgmhelper.utils.SqlOrders
import rb.i_2

enum class WeaponRangeType(val title: String) : FilterOption {
    ANY("Any") {
        override val isAny: Boolean
            get() = true
    },
    MELEE("Melee"), RANGED("Ranged");

    /**
     * Choosing a range changes no layout.
     */
    override fun handleSelection(view: ItemsFiltersView) {
        FilterOption.FilterOptionHelpers.handleSelectionDefault(this, view)
    }

    override val isAny: Boolean
        get() = FilterOption.FilterOptionHelpers.isAnyDefault(this)

    override fun prepareQueryClause(): i_2? {
        return FilterOption.FilterOptionHelpers.prepareClause(this)
    }

    /**
     * Range reuses the WEAPON_TYPE column, so MELEE matches on "Melee weapon", the same column the
     * category filter uses.
     */
    override val queryClause: i_2
        get() = i_2.F(NormalItemAdapter.WEAPON_TYPE.o(SqlOrders.toLikePattern("$title weapon")))

    override fun toString(): String {
        return title
    }
}
