/*
 * Sub-type choices for magic items, each matching Pcm5eMagicItemTable.typeProperty against a LIKE
 * pattern built from its title unless a constant overrides queryClause. Selection first hides the
 * weapon, armor and bonus panels, then shows the bonus panel when showBonus is true. WEAPON and
 * ARMOR run that shared logic through super and then reveal their own panel. ANY yields no clause.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.filters.type

import android.widget.LinearLayout
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eMagicItemTable
import com.belverio.tabletopgmhelper.encounters.player_character.view.filters.ItemsFiltersView
import com.belverio.tabletopgmhelper.utils.SqlOrders
import com.raizlabs.android.dbflow.sql.language.OperatorGroup
import app.injection.ResourceIds
import com.belverio.tabletopgmhelper.utils.ViewUtils

enum class MagicItemType(val title: String, val showBonus: Boolean = false) : FilterOption {
    ANY("Any") {
        override val isAny: Boolean
            get() = true
    },
    WEAPON("Weapon", true) {
        override fun handleSelection(view: ItemsFiltersView) {
            super.handleSelection(view)
            ViewUtils.show(view.getCachedView(ResourceIds.weaponLayout) as LinearLayout)
        }
    },
    SPELL_WEAPON("Spell weapon", true) {
        // Matches any item whose spell bonus is not null, instead of matching on the type text.
        override val queryClause: OperatorGroup
            get() = OperatorGroup.clause(Pcm5eMagicItemTable.spellBonusProperty.isNotNull())
    },
    ARMOR("Armor", true) {
        // The default title LIKE clause is AND-ed with a NOT LIKE on the "Shield" pattern, which
        // keeps items whose type text matches both patterns out of the armor results.
        override val queryClause: OperatorGroup
            get() = super.queryClause.and(Pcm5eMagicItemTable.typeProperty.notLike(SqlOrders.toLikePattern("Shield")))

        override fun handleSelection(view: ItemsFiltersView) {
            super.handleSelection(view)
            ViewUtils.show(view.getCachedView(ResourceIds.armorLayout) as LinearLayout)
        }
    },
    SHIELD("Shield", true), AMMUNITION("Ammunition", true), INSTRUMENT("Instrument", true), ROD("Rod", true), WAND("Wand", true), SPELLCASTING_FOCUS("Spellcasting focus"), WONDROUS_ITEM("Wondrous item"), RING("Ring"), POTION("Potion"), TATTOO("Tattoo");

    override fun handleSelection(view: ItemsFiltersView) {
        ViewUtils.hide(view.getCachedView(ResourceIds.weaponLayout) as LinearLayout)
        ViewUtils.hide(view.getCachedView(ResourceIds.armorLayout) as LinearLayout)
        ViewUtils.hide(view.getCachedView(ResourceIds.bonusLayout) as LinearLayout)
        // This runs after the hide above, so the bonus panel ends up visible exactly when
        // showBonus is true. For example, WAND shows it and RING leaves it hidden.
        ViewUtils.setVisible(view.getCachedView(ResourceIds.bonusLayout) as LinearLayout, showBonus)
    }

    override fun prepareQueryClause(): OperatorGroup? {
        return FilterOption.FilterOptionHelpers.prepareClause(this)
    }

    override val isAny: Boolean
        get() = FilterOption.FilterOptionHelpers.isAnyDefault(this)

    override val queryClause: OperatorGroup
        get() = OperatorGroup.clause(Pcm5eMagicItemTable.typeProperty.like(SqlOrders.toLikePattern(title)))

    override fun toString(): String {
        return title
    }
}
