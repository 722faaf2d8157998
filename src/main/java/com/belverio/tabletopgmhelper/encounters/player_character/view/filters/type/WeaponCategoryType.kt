/*
 * Weapon category choices for mundane items. SIMPLE and MARTIAL filter
 * NormalItemAdapter.WEAPON_TYPE with a LIKE pattern built by SqlOrders.toLikePattern from the
 * title plus " weapon", such as "Martial weapon". ANY overrides isAny, so prepareQueryClause
 * returns null and adds no condition. Picking any choice leaves the view unchanged.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.filters.type

import com.belverio.tabletopgmhelper.encounters.player_character.model.NormalItemAdapter
import com.belverio.tabletopgmhelper.encounters.player_character.view.filters.ItemsFiltersView
import com.belverio.tabletopgmhelper.utils.SqlOrders
import com.raizlabs.android.dbflow.sql.language.OperatorGroup

enum class WeaponCategoryType(val title: String) : FilterOption {
    ANY("Any") {
        override val isAny: Boolean
            get() = true
    },
    SIMPLE("Simple"),
    MARTIAL("Martial");

    override fun handleSelection(view: ItemsFiltersView) {
        FilterOption.FilterOptionHelpers.handleSelectionDefault(this, view)
    }

    override val isAny: Boolean
        get() = FilterOption.FilterOptionHelpers.isAnyDefault(this)

    override fun prepareQueryClause(): OperatorGroup? {
        return FilterOption.FilterOptionHelpers.prepareClause(this)
    }

    override val queryClause: OperatorGroup
        get() = OperatorGroup.clause(NormalItemAdapter.WEAPON_TYPE.like(SqlOrders.toLikePattern("$title weapon")))

    override fun toString(): String {
        return title
    }

}
