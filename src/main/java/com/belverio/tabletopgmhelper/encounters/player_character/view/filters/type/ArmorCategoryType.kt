/*
 * Armor weight choices for mundane items: LIGHT, MEDIUM and HEAVY each filter
 * NormalItemAdapter.TYPE with a LIKE pattern that SqlOrders.toLikePattern builds from the title
 * plus " armor". ANY overrides isAny to true, so prepareQueryClause returns null for it and adds
 * no condition. Picking any choice leaves the view unchanged.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.filters.type

import com.belverio.tabletopgmhelper.encounters.player_character.model.NormalItemAdapter
import com.belverio.tabletopgmhelper.encounters.player_character.view.filters.ItemsFiltersView
import com.belverio.tabletopgmhelper.utils.SqlOrders
import com.raizlabs.android.dbflow.sql.language.OperatorGroup

enum class ArmorCategoryType(val title: String) : FilterOption {
    ANY("Any") {
        override val isAny: Boolean
            get() = true
    },
    LIGHT("Light"), MEDIUM("Medium"), HEAVY("Heavy");

    override fun handleSelection(view: ItemsFiltersView) {
        FilterOption.FilterOptionHelpers.handleSelectionDefault(this, view)
    }

    override val isAny: Boolean
        get() = FilterOption.FilterOptionHelpers.isAnyDefault(this)

    override fun prepareQueryClause(): OperatorGroup? {
        return FilterOption.FilterOptionHelpers.prepareClause(this)
    }

    override val queryClause: OperatorGroup
        get() = OperatorGroup.clause(NormalItemAdapter.TYPE.like(SqlOrders.toLikePattern("$title armor")))

    override fun toString(): String {
        return title
    }
}
