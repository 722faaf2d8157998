/*
 * Sub-type choices for mundane items, each matching NormalItemAdapter.TYPE against a LIKE pattern
 * built from its title. Selection makes the weapon panel visible only for WEAPON and the armor
 * panel only for ARMOR, and hides both for every other constant. ANY reports isAny, so it yields
 * no clause.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.filters.type

import android.widget.LinearLayout
import com.belverio.tabletopgmhelper.encounters.player_character.model.NormalItemAdapter
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eMagicItemTable
import com.belverio.tabletopgmhelper.encounters.player_character.view.filters.ItemsFiltersView
import com.belverio.tabletopgmhelper.utils.SqlOrders
import com.raizlabs.android.dbflow.sql.language.OperatorGroup
import app.injection.ResourceIds
import com.belverio.tabletopgmhelper.utils.ViewUtils

enum class NormalItemType(val title: String, val weapon: Boolean = false, val armor: Boolean = false) : FilterOption {
    ANY("Any") {
        override val isAny: Boolean
            get() = true
    },
    /**
     * ARMOR passes armor by name, so weapon keeps its default of false. Its clause ANDs a NOT LIKE
     * on the "Shield" pattern onto the title match.
     */
    WEAPON("Weapon", true), SPELLCASTING_FOCUS("Spellcasting focus"), ARMOR("Armor", armor = true) {
        override val queryClause: OperatorGroup
            get() = super.queryClause.and(Pcm5eMagicItemTable.typeProperty.notLike(SqlOrders.toLikePattern("Shield")))
    },
    SHIELD("Shield"), AMMUNITION("Ammunition"), INSTRUMENT("Instrument"), ADVENTURING_GEAR("Adventuring gear"), TOOLS("Tools"), MOUNT("Mount"), VEHICLE("Vehicle"), TACK_AND_HARNESS("Tack and harness"), FOOD_AND_DRINK("Food and drink"), POISON("Poison"), GAMING_SET("Gaming set");

    /**
     * Unlike MagicItemType, this never changes the bonus panel's visibility.
     */
    override fun handleSelection(view: ItemsFiltersView) {
        ViewUtils.setVisible(view.getCachedView(ResourceIds.weaponLayout) as LinearLayout, weapon)
        ViewUtils.setVisible(view.getCachedView(ResourceIds.armorLayout) as LinearLayout, armor)
    }

    override fun prepareQueryClause(): OperatorGroup? {
        return FilterOption.FilterOptionHelpers.prepareClause(this)
    }

    override val isAny: Boolean
        get() = FilterOption.FilterOptionHelpers.isAnyDefault(this)

    override val queryClause: OperatorGroup
        get() = OperatorGroup.clause(NormalItemAdapter.TYPE.like(SqlOrders.toLikePattern(title)))

    override fun toString(): String {
        return title
    }
}
