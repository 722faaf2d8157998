/*
 * Top-level choice between magic and mundane items. Picking one hides the weapon, armor and bonus
 * panels. It then refills the item type spinner with the values of MagicItemType or NormalItemType
 * and selects the first entry, which is ANY in both enums. The choice has no query clause of its
 * own, because it only decides which sub-type options are offered.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.filters.type

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatSpinner
import dd.CollectionUtils
import com.belverio.tabletopgmhelper.encounters.player_character.view.filters.ItemsFiltersView
import com.belverio.tabletopgmhelper.utils.UiUtils
import com.raizlabs.android.dbflow.sql.language.OperatorGroup
import app.injection.ResourceIds
import com.belverio.tabletopgmhelper.utils.ViewUtils

enum class ItemType(val title: String) : FilterOption {
    MAGIC("Magic") {
        override fun getItemTypes(): MutableList<FilterOption> {
            return MagicItemType.values().toMutableList<FilterOption>()
        }
    },
    NORMAL("Mundane") {
        override fun getItemTypes(): MutableList<FilterOption> {
            return NormalItemType.values().toMutableList<FilterOption>()
        }
    };

    /**
     * Each constant returns its sub-type enum's values as a new mutable list of FilterOption, in
     * declaration order.
     */
    protected abstract fun getItemTypes(): MutableList<FilterOption>
    override fun handleSelection(view: ItemsFiltersView) {
        FilterOption.FilterOptionHelpers.handleSelectionDefault(this, view)
        ViewUtils.hide(view.getCachedView(ResourceIds.weaponLayout) as LinearLayout)
        ViewUtils.hide(view.getCachedView(ResourceIds.armorLayout) as LinearLayout)
        ViewUtils.hide(view.getCachedView(ResourceIds.bonusLayout) as LinearLayout)
        ViewUtils.hide(view.getCachedView(ResourceIds.bonusLayout) as LinearLayout)
        // Fill the spinner with the types of this item category
        (view.getCachedView(ResourceIds.itemTypeSpinner) as AppCompatSpinner).adapter = UiUtils.createListAdapter(view.context, getItemTypes())
        (view.getCachedView(ResourceIds.itemTypeSpinner) as AppCompatSpinner).setSelection(0)
    }

    override val isAny: Boolean
        get() = FilterOption.FilterOptionHelpers.isAnyDefault(this)

    override fun prepareQueryClause(): OperatorGroup? {
        return FilterOption.FilterOptionHelpers.prepareClause(this)
    }

    /**
     * Reading this throws UnsupportedOperationException, and because isAny is false,
     * prepareQueryClause also throws for both constants.
     */
    override val queryClause: OperatorGroup
        get() = throw UnsupportedOperationException()

    override fun toString(): String {
        return title
    }
}
