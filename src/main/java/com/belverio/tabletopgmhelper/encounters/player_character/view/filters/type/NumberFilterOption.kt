package com.belverio.tabletopgmhelper.encounters.player_character.view.filters.type

import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eMagicItemTable
import com.belverio.tabletopgmhelper.encounters.player_character.view.filters.ItemsFiltersView
import rb.i_2

/**
 * A null value is the Any option; text defaults to the number, so 2 shows as "2" and null as
 * "Any".
 */
class NumberFilterOption(private val value: Int?, val text: String = value?.toString() ?: "Any") : FilterOption {
    override val isAny: Boolean
        get() = value == null

    override fun handleSelection(view: ItemsFiltersView) {
        FilterOption.FilterOptionHelpers.handleSelectionDefault(this, view)
    }

    /**
     * A null value yields no clause here, so this path never builds queryClause from a null value.
     */
    override fun prepareQueryClause(): i_2? {
        return FilterOption.FilterOptionHelpers.prepareClause(this)
    }

    // A value of 3 matches any bonus of 3 or more, other values match exactly
    override val queryClause: i_2
        get() = if (value == 3) {
            i_2.F(Pcm5eMagicItemTable.armorBonusProperty.d(value))
                    .L(Pcm5eMagicItemTable.attackBonusProperty.d(value))
                    .L(Pcm5eMagicItemTable.spellBonusProperty.d(value))
        } else i_2.F(Pcm5eMagicItemTable.armorBonusProperty.a(value))
                .L(Pcm5eMagicItemTable.attackBonusProperty.a(value))
                .L(Pcm5eMagicItemTable.spellBonusProperty.a(value))

    /**
     * The spinner shows this text.
     */
    override fun toString(): String {
        return text
    }
}
