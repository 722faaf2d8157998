/*
 * Builds the item filter panel from spinners for search field, general item type, item type,
 * weapon category, weapon range, armor category and bonus, plus a checker of weapon properties,
 * all fetched through getCachedView. The init block wires the apply and reset buttons, registers
 * this view as every spinner's selection listener and fills their adapters. Any selection whose
 * item is a FilterOption is handed back to that option. getFilter reads the current selections
 * into an ItemsFilter, and setPresenter must run before the apply button is pressed.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.filters

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatSpinner
import dd.CollectionUtils
import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eItem
import com.belverio.tabletopgmhelper.encounters.player_character.view.filters.type.ArmorCategoryType
import com.belverio.tabletopgmhelper.encounters.player_character.view.filters.type.NumberFilterOption
import com.belverio.tabletopgmhelper.encounters.player_character.view.filters.type.FilterOption
import com.belverio.tabletopgmhelper.encounters.player_character.view.filters.type.ItemType
import com.belverio.tabletopgmhelper.encounters.player_character.view.filters.type.SearchByFilterType
import com.belverio.tabletopgmhelper.encounters.player_character.view.filters.type.WeaponCategoryType
import com.belverio.tabletopgmhelper.encounters.player_character.view.filters.type.WeaponRangeType
import com.belverio.tabletopgmhelper.ui.BorderlessLabelButton
import com.belverio.tabletopgmhelper.ui.DefaultExpandingLabelView
import com.belverio.tabletopgmhelper.ui.FiltersView
import com.belverio.tabletopgmhelper.ui.checker.CheckerView
import com.belverio.tabletopgmhelper.utils.UiUtils
import com.belverio.tabletopgmhelper.utils.ViewUtils
import inventory.filter.FilterView
import app.injection.ResourceIds

class ItemsFiltersView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FiltersView(context, attrs, defStyleAttr), AdapterView.OnItemSelectedListener {

    /**
     * This two-argument form is what Android calls when inflating the view from XML. Kotlin
     * default arguments alone do not produce this Java-visible overload.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    override val layoutId: Int
        get() = R.layout.items_filters_view_5e

    private lateinit var presenter: FilterView

    // Child views already looked up, keyed by id
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * setupSpinners runs first, so by the time the general item type spinner is set to position 0
     * it already has its listener and its adapter of ItemType values.
     */
    init {
        (getCachedView(ResourceIds.applyButton) as BorderlessLabelButton).setOnClickListener { v ->
            onApplyClick(
                v
            )
        }

        (getCachedView(ResourceIds.resetButton) as BorderlessLabelButton).setOnClickListener { v ->
            onResetClick(
                v
            )
        }
        // The item type spinner is passed here only to get the selection listener; setupSpinners
        // installs no adapter for it.
        setupSpinners(
            getCachedView(ResourceIds.searchBySpinner) as AppCompatSpinner,
            getCachedView(ResourceIds.generalItemTypeSpinner) as AppCompatSpinner,
            getCachedView(ResourceIds.itemTypeSpinner) as AppCompatSpinner,
            getCachedView(ResourceIds.weaponCategorySpinner) as AppCompatSpinner,
            getCachedView(ResourceIds.weaponRangeSpinner) as AppCompatSpinner,
            getCachedView(ResourceIds.armorCategorySpinner) as AppCompatSpinner,
            getCachedView(ResourceIds.bonusSpinner) as AppCompatSpinner
        )
        (getCachedView(ResourceIds.generalItemTypeSpinner) as AppCompatSpinner).setSelection(0)
    }

    private fun onApplyClick(v: View) {
        applyFilter()
    }

    private fun onResetClick(v: View) {
        resetSpinners()
    }

    /**
     * Every spinner goes back to position 0, which is the first entry of its list (for example
     * NumberFilterOption(null) for the bonus), and all weapon property checks are cleared. The
     * presenter is not called here.
     */
    private fun resetSpinners() {
        (getCachedView(ResourceIds.searchBySpinner) as AppCompatSpinner).setSelection(0)
        (getCachedView(ResourceIds.generalItemTypeSpinner) as AppCompatSpinner).setSelection(0)
        (getCachedView(ResourceIds.itemTypeSpinner) as AppCompatSpinner).setSelection(0)
        (getCachedView(ResourceIds.weaponCategorySpinner) as AppCompatSpinner).setSelection(0)
        (getCachedView(ResourceIds.weaponRangeSpinner) as AppCompatSpinner).setSelection(0)
        (getCachedView(ResourceIds.armorCategorySpinner) as AppCompatSpinner).setSelection(0)
        (getCachedView(ResourceIds.bonusSpinner) as AppCompatSpinner).setSelection(0)
        (getCachedView(ResourceIds.weaponPropertiesCheckerView) as CheckerView).clearChecked()
    }

    /**
     * Reads presenter, so it throws UninitializedPropertyAccessException if setPresenter has not
     * been called yet.
     */
    private fun applyFilter() {
        presenter.clearFilters()
    }

    /**
     * Every spinner in the vararg gets this view as its listener, but the adapters are installed
     * by looking the spinners up again by id. Each list adapter is built from an enum's values()
     * in declaration order, so position 0 holds the first constant.
     */
    private fun setupSpinners(vararg spinners: AppCompatSpinner) {
        for (spinner in spinners) {
            spinner.onItemSelectedListener = this
        }
        (getCachedView(ResourceIds.searchBySpinner) as AppCompatSpinner).setAdapter(
            UiUtils.createListAdapter(
                context,
                CollectionUtils.toList(SearchByFilterType.values())
            )
        )
        (getCachedView(ResourceIds.generalItemTypeSpinner) as AppCompatSpinner).setAdapter(
            UiUtils.createListAdapter(
                context,
                CollectionUtils.toList(ItemType.values())
            )
        )
        (getCachedView(ResourceIds.weaponCategorySpinner) as AppCompatSpinner).setAdapter(
            UiUtils.createListAdapter(
                context,
                CollectionUtils.toList(WeaponCategoryType.values())
            )
        )
        (getCachedView(ResourceIds.weaponRangeSpinner) as AppCompatSpinner).setAdapter(
            UiUtils.createListAdapter(
                context,
                CollectionUtils.toList(WeaponRangeType.values())
            )
        )

        (getCachedView(ResourceIds.armorCategorySpinner) as AppCompatSpinner).setAdapter(
            UiUtils.createListAdapter(
                context,
                CollectionUtils.toList(ArmorCategoryType.values())
            )
        )
        (getCachedView(ResourceIds.bonusSpinner) as AppCompatSpinner).setAdapter(
            UiUtils.createArrayAdapter(
                context, *arrayOf(
                    NumberFilterOption(null),
                    NumberFilterOption(1),
                    NumberFilterOption(2),
                    NumberFilterOption(3, "3 or more")
                )
            )
        )
        // Four dp are converted to pixels and truncated by toInt (for example 10.5 px becomes 10).
        // That value pads the top and bottom of the content layout inside the weapon properties
        // label.
        val spacing = ViewUtils.dpToPx(
            4f,
            context
        ).toInt()
        (getCachedView(ResourceIds.weaponPropertiesLabelView) as DefaultExpandingLabelView)
            .findViewById<LinearLayout>(ResourceIds.contentLayout)
            .setPadding(0, spacing, 0, spacing)

        (getCachedView(ResourceIds.weaponPropertiesCheckerView) as CheckerView).setItems(
            Pcm5eItem.Companion.getWeaponPropertyList()
        )
    }

    /**
     * Always true, so this panel reports itself to FiltersView as closeable.
     */
    override val isCloseable: Boolean
        get() = true

    /**
     * The arguments follow ItemsFilter's parameter order: the general item type spinner supplies
     * itemType and the item type spinner supplies specificType. Each selectedItem goes through a
     * plain as cast, so a spinner with no selection, or with an item of another type, throws
     * instead of yielding null.
     */
    fun getFilter(): ItemsFilter {
        return ItemsFilter(
            (getCachedView(ResourceIds.generalItemTypeSpinner) as AppCompatSpinner).selectedItem as ItemType,
            (getCachedView(ResourceIds.searchBySpinner) as AppCompatSpinner).selectedItem as SearchByFilterType,
            (getCachedView(ResourceIds.itemTypeSpinner) as AppCompatSpinner).selectedItem as FilterOption,
            (getCachedView(ResourceIds.weaponCategorySpinner) as AppCompatSpinner).selectedItem as WeaponCategoryType,
            (getCachedView(ResourceIds.weaponRangeSpinner) as AppCompatSpinner).selectedItem as WeaponRangeType,
            (getCachedView(ResourceIds.armorCategorySpinner) as AppCompatSpinner).selectedItem as ArmorCategoryType,
            (getCachedView(ResourceIds.weaponPropertiesCheckerView) as CheckerView).getCheckedItems(),
            (getCachedView(ResourceIds.bonusSpinner) as AppCompatSpinner).selectedItem as NumberFilterOption
        )
    }

    /**
     * Fires for every registered spinner. Only a selected item that is a FilterOption is acted on,
     * by calling its handleSelection with this view; a null parent or any other item type is
     * skipped by the safe cast.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        (parent?.selectedItem as? FilterOption)?.handleSelection(this)
    }

    /**
     * Losing a selection needs no handling here.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {}

    /**
     * This must be called before the apply button is clicked, because applyFilter reads the
     * lateinit presenter.
     */
    fun setPresenter(presenter: FilterView) {
        this.presenter = presenter
    }
}
