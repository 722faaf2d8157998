/*
 * Contract for every filter choice: handleSelection adjusts the ItemsFiltersView when the choice
 * is picked, and prepareQueryClause gives the condition, if any, that the choice adds.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.filters.type

import com.belverio.tabletopgmhelper.encounters.player_character.view.filters.ItemsFiltersView
import com.raizlabs.android.dbflow.sql.language.OperatorGroup

interface FilterOption {
    val queryClause: OperatorGroup
    val isAny: Boolean
    fun handleSelection(view: ItemsFiltersView)
    fun prepareQueryClause(): OperatorGroup?

    object FilterOptionHelpers {
        // isAny is checked first so that queryClause is never read for an "any" choice; ItemType's
        // getter throws.
        fun prepareClause(option: FilterOption): OperatorGroup? {
            if (option.isAny) {
                return null
            }
            return option.queryClause
        }

        fun isAnyDefault(option: FilterOption): Boolean = false
        fun handleSelectionDefault(option: FilterOption, view: ItemsFiltersView) {}
    }
}
