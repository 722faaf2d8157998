/*
 * Numeric bonus filter built from a nullable value. A null value means Any: the option is labeled
 * "Any" and adds no clause. A non-null value matches an item when any one of its armor, attack or
 * spell bonus columns meets the condition, because the three comparisons are OR-ed together.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.filters.type

import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eMagicItemTable
import com.belverio.tabletopgmhelper.encounters.player_character.view.filters.ItemsFiltersView
import com.raizlabs.android.dbflow.sql.language.OperatorGroup

/**
 * text defaults to the number's string form, so 2 is labeled "2"; a caller may pass a different
 * label.
 */
class NumberFilterOption(private val value: Int?, val text: String = value?.toString() ?: "Any") : FilterOption {
    override val isAny: Boolean
        get() = value == null

    override fun handleSelection(view: ItemsFiltersView) {
        FilterOption.FilterOptionHelpers.handleSelectionDefault(this, view)
    }

    override fun prepareQueryClause(): OperatorGroup? {
        return FilterOption.FilterOptionHelpers.prepareClause(this)
    }

    // A value of 3 matches any bonus of 3 or more, other values match exactly
    override val queryClause: OperatorGroup
        get() = if (value == 3) {
            // For example, an item whose only bonus is an attack bonus of 5 passes the 3 filter.
            OperatorGroup.clause(Pcm5eMagicItemTable.armorBonusProperty.greaterThanOrEq(value))
                    .or(Pcm5eMagicItemTable.attackBonusProperty.greaterThanOrEq(value))
                    .or(Pcm5eMagicItemTable.spellBonusProperty.greaterThanOrEq(value))
        } else OperatorGroup.clause(Pcm5eMagicItemTable.armorBonusProperty.eq(value))
                .or(Pcm5eMagicItemTable.attackBonusProperty.eq(value))
                .or(Pcm5eMagicItemTable.spellBonusProperty.eq(value))

    override fun toString(): String {
        return text
    }
}
