package com.belverio.tabletopgmhelper.encounters.player_character.view.filters.type

import com.belverio.tabletopgmhelper.encounters.player_character.view.filters.ItemsFiltersView
import rb.i_2

interface FilterOption {
    val queryClause: i_2
    val isAny: Boolean
    fun handleSelection(view: ItemsFiltersView)
    fun prepareQueryClause(): i_2?

    object FilterOptionHelpers {
        // Options flagged isAny add no restriction, so null is returned and queryClause is never
        // read for them.
        fun prepareClause(option: FilterOption): i_2? {
            if (option.isAny) {
                return null
            }
            return option.queryClause
        }

        // Only the ANY constants override this to true.
        fun isAnyDefault(option: FilterOption): Boolean = false
        fun handleSelectionDefault(option: FilterOption, view: ItemsFiltersView) {}
    }
}
