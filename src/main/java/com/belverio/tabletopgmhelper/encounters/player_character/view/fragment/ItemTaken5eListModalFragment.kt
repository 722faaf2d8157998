/*
 * Shows the items an encounter holds in a searchable list with a type spinner. The spinner's types
 * come from loadSpinnerTypes, and buildListItems queries the rows for the chosen type and name
 * filter. ItemTypeComparator orders both of them, putting common 5e categories first. The floating
 * menu either starts a new item through the presenter or opens the item search modal. The
 * presenter exists only from onViewCreated until onDestroy, so calls made through it are
 * null-safe. Each time the view is created, the fragment checks how many items are attuned and
 * warns if there are more than three.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.getbase.floatingactionbutton.FloatingActionButton
import com.getbase.floatingactionbutton.FloatingActionsMenu
import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.activity.settings.presenter.type.impl.Pcm5eSettingsPropertyType
import com.belverio.tabletopgmhelper.dialog.magic_item_5e.Pcm5eItemDialogFragment
import com.belverio.tabletopgmhelper.dialog.user_input.view.ItemBonusesModalFragment
import com.belverio.tabletopgmhelper.encounters.player_character.model.ItemTaken5e
import com.belverio.tabletopgmhelper.encounters.player_character.model.ItemTaken5eTable
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.ItemEditorPresenter
import com.belverio.tabletopgmhelper.encounters.player_character.view.PcmModuleActivity
import com.belverio.tabletopgmhelper.fragment.modal.SearchSpinnerListModalFragment
import com.belverio.tabletopgmhelper.fragment.simple_search.Pcm5eItemSearchModalFragment
import com.belverio.tabletopgmhelper.model.ListItem
import com.belverio.tabletopgmhelper.utils.EncounterIdUtils
import com.belverio.tabletopgmhelper.utils.SqlOrders
import com.belverio.tabletopgmhelper.utils.UiUtils
import inventory.list.InventoryItemsAdapter
import kotlinx.coroutines.withContext
import listener.ItemListListener
import com.raizlabs.android.dbflow.sql.language.Select
import kotlinx.coroutines.Dispatchers
import java.util.Locale

class ItemTaken5eListModalFragment : SearchSpinnerListModalFragment(),
    ItemListListener<ItemTaken5e>, ItemEditorPresenter.ItemEditorListener {

    /**
     * Orders type strings by their place in priorityTypes, then falls back to plain string order,
     * and puts nulls last.
     */
    class ItemTypeComparator : Comparator<String?> {

        companion object {
            /**
             * List order is sort order: a type that matches an earlier entry sorts ahead of one
             * that matches a later entry or none.
             */
            private val priorityTypes = listOf(
                "Weapon", "Armor", "Shield", "Ammunition",

                "Instrument", "Rod", "Wand", "Spellcasting focus",

                "Wondrous item", "Ring", "Potion",

                "Adventuring gear"
            )
        }

        override fun compare(item1: String?, item2: String?): Int {
            // A null type sorts after every non-null type; two nulls count as equal.
            if (item1 == null) {
                return if (item2 == null) {
                    0
                } else {
                    1
                }
            }
            if (item2 == null) {
                return -1
            }
            // For each priority entry, exact matches win over prefix matches. So "Weapon" vs
            // "Weapon, martial" gives -1, and "Armor, light" vs "Weapon" gives 1, since "Armor"
            // comes first in the list.
            for (priorityType in priorityTypes) {
                if (item1.equals(priorityType, true)) {
                    return if (item2.equals(priorityType, true)) 0 else -1
                }
                if (item2.equals(priorityType, true)) {
                    return 1
                }
                if (item1.startsWith(priorityType, true)) {
                    return if (item2.startsWith(priorityType, true)) 0 else -1
                }
                if (item2.startsWith(priorityType, true)) {
                    return 1
                }
            }
            // Neither type matched any priority entry, so the case-sensitive String.compareTo
            // decides.
            return item1.compareTo(item2)
        }
    }

    /**
     * Applies the type comparator to each item's type field, so whole items can be sorted by type.
     */
    private class ItemTypeDelegatingComparator(private val comparator: Comparator<String?>) :
        Comparator<ItemTaken5e> {

        override fun compare(item1: ItemTaken5e, item2: ItemTaken5e): Int {
            return comparator.compare(item1.type, item2.type)
        }
    }

    private class ItemNameComparator : Comparator<ItemTaken5e> {

        override fun compare(item1: ItemTaken5e, item2: ItemTaken5e): Int {
            return compareValues(item1.name, item2.name)

        }
    }

    private class ItemNameSortComparator : Comparator<ItemTaken5e> {

        override fun compare(item1: ItemTaken5e, item2: ItemTaken5e): Int {
            return compareValues(item1.name, item2.name)
        }
    }

    private var presenter: ItemEditorPresenter? = null

    companion object {
        fun newInstance(encounterId: Int): ItemTaken5eListModalFragment {
            val fragment = ItemTaken5eListModalFragment()
            val arguments = Bundle()
            EncounterIdUtils.putEncounterIdInBundle(arguments, encounterId)
            fragment.arguments = arguments
            return fragment
        }
    }

    override fun getLayoutId(): Int
        = R.layout.fragment_item_taken_5e_modal_list

    /**
     * Reloads the list, then warns if the encounter has more than three attuned items, but only
     * when the MAX_ATTUNED_ITEMS setting is on for this encounter.
     */
    private fun showAttunementWarning() {
        refreshData()
        // If the fragment is detached there is nothing to build the dialog with, so it stops here,
        // after the refresh.
        val ctx = context ?: return
        if (Pcm5eSettingsPropertyType.MAX_ATTUNED_ITEMS.getSettingsValue(encounterId)) {
            val items = Select().from(ItemTaken5e::class.java)
                .where(ItemTaken5eTable.encounterIdColumn.eq(encounterId))
                .and(ItemTaken5eTable.attunedColumn.eq(true)).queryList()
            val itemCount = items.size
            // With 5 attuned items, extraItemCount is 2 and the message says "2 items"; with 4, it
            // says "1 item".
            if (itemCount > 3) {
                val extraItemCount = itemCount - 3
                val message =
                    "You are attuned to more than 3 items. Please remove attunement from %d %s, or change the setting of maximum items you can be attuned to.".format(
                        extraItemCount,
                        if (extraItemCount == 1) "item" else "items"
                    )
                // The dialog cannot be cancelled, so it closes only through its one button.
                AlertDialog.Builder(ctx).setMessage(message)
                    .setPositiveButton("Will do, thanks!", null)
                    .setCancelable(false).create().show()
            }
        }
    }

    override fun hideKeyboard() {
        super.hideKeyboard()
        // After the keyboard hides, the host activity recomputes values that depend on bonuses, if
        // it is a PcmModuleActivity.
        showMessage("inventory_modal")
        (activity as? PcmModuleActivity)?.refreshAfterBonusChange()
    }

    override fun getTitle(): String {
        return "Inventory"
    }

    override fun createAdapter(): RecyclerView.Adapter<*> {
        // The list starts empty, and this fragment is set as its listener, so the adapter's click,
        // edit and delete events reach the callbacks below.
        val adapter =
            InventoryItemsAdapter(getBaseActivity(), getResultsHelper(), true, encounterId)
        adapter.setListener(this)
        adapter.setItems(emptyList())
        return adapter
    }

    /**
     * Besides collapsing the menu, this starts a new item through the presenter. The add button's
     * handler uses it.
     */
    private fun collapseFabMenu() {
        requireView().findViewById<FloatingActionsMenu>(R.id.actions_menu).collapse()
        presenter?.startNewItem()
    }

    /**
     * Called through ItemEditorListener; reloads the list so any edits show up.
     */
    override fun onFinished() {
        refreshData()
    }

    private fun onCollapseFabClick(view: View) {
        collapseFabMenu()
    }

    private fun onSearchFabClick(view: View) {
        openItemSearch()
    }

    private fun openItemSearch() {
        Pcm5eItemSearchModalFragment.newInstance(encounterId)
            .showInDialogHost(
                fragmentManager,
                R.id.fragmentContainer,
                "SEARCH_ITEMS"
            )
        // Collapses the floating menu after the search modal opens, so it does not stay expanded
        // behind it.
        requireView().findViewById<FloatingActionsMenu>(R.id.actions_menu).collapse()
    }

    override fun isAnimatedDismiss(): Boolean {
        return false
    }

    override fun handleBackPress(): Boolean {
        // If either child modal was open, back closes it and returns false instead of passing the
        // press to the base class.
        return if (ItemBonusesModalFragment.dismissExisting(fragmentManager) || UiUtils.dismissModal(
                fragmentManager,
                "SEARCH_ITEMS"
            )
        ) {
            false
        } else super.handleBackPress()
    }

    /**
     * Runs on Dispatchers.Default because it queries the database and processes strings.
     */
    override suspend fun loadSpinnerTypes(): List<String> {
        return withContext(Dispatchers.Default) {
            val typeColumn =
                ItemTaken5eTable.typeColumn
            // Distinct, non-null type values for this encounter only.
            val items: MutableIterable<ItemTaken5e> =
                Select(typeColumn)
                    .distinct().from(
                        ItemTaken5e::class.java
                    )
                    .where(ItemTaken5eTable.encounterIdColumn.eq(encounterId))
                    .and(typeColumn.isNotNull()).orderBy(typeColumn, true).queryList()
            val types: MutableList<String> = ArrayList()
            for (item in items) {
                val type: String? = item.type
                if (type != null) {
                    types.add(type)
                }
            }
            val subtypes: MutableList<String> = ArrayList()
            // A stored type can list several types separated by commas. Each part becomes its own
            // spinner entry, so "wand, rod" gives "wand" and " rod".
            for (type in types) {
                subtypes.addAll(type.split(","))
            }
            val trimmed: Collection<String> = subtypes.map { it.trim() }
            val capitalized: MutableList<String> = ArrayList()
            // Upper-cases only the first character and leaves the rest as stored, so " rod"
            // becomes "Rod" after trimming. Empty parts stay empty.
            for (s in trimmed) {
                var capiltalizedString = s
                if (capiltalizedString.isNotEmpty()) {
                    capiltalizedString =
                        capiltalizedString.substring(0, 1).uppercase(Locale.ROOT) + capiltalizedString.substring(
                            1
                        )
                }
                capitalized.add(capiltalizedString)
            }
            // Duplicates are removed after capitalising, so "ring" and "Ring" merge. The result is
            // re-sorted by priority, which replaces the SQL ordering.
            capitalized.distinct().sortedWith(ItemTypeComparator())
        }
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs each time the view is created, so the attunement check happens whenever the list
        // appears.
        showAttunementWarning()
        view.findViewById<FloatingActionButton>(R.id.fab_add_item)
            .setOnClickListener { onCollapseFabClick(it) }
        view.findViewById<FloatingActionButton>(R.id.fab_search_item)
            .setOnClickListener { onSearchFabClick(it) }
        // The presenter needs the view's context and the results helper, so it is created here and
        // not in newInstance.
        presenter = ItemEditorPresenter(
            requireContext(),
            getResultsHelper(),
            encounterId,
            this
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropped here so that calls made after onDestroy, such as collapseFabMenu, find null and
        // do nothing.
        presenter = null
    }

    override fun onItemCreated(itemId: Int) {

    }

    override fun buildListItems(type: String?, filter: String?): List<ListItem> {
        val query = Select().from(ItemTaken5e::class.java)
            .where(ItemTaken5eTable.encounterIdColumn.eq(encounterId))
        // Type filtering uses SQL LIKE through SqlOrders.toLikePattern, so it can match type
        // strings that contain several types.
        if (type != null) {
            query.and(ItemTaken5eTable.typeColumn.like(SqlOrders.toLikePattern(type)))
            // For "Ring", items whose type matches the "Adventuring gear" pattern are left out.
            if ("Ring" == type) {
                query.and(ItemTaken5eTable.typeColumn.notLike(SqlOrders.toLikePattern("Adventuring gear")))
            }
        }
        if (filter != null) {
            query.and(ItemTaken5eTable.nameColumn.like(SqlOrders.toLikePattern(filter)))
        }
        val tempItems = query.queryList()
        // With a type chosen, items are ordered by name alone.
        val dbItems: List<ItemTaken5e> = if (type != null) {
            tempItems.sortedWith(ItemNameComparator())
        } else {
            val itemTypeComparator = ItemTypeComparator()
            val itemTypeDelegatingComparator = ItemTypeDelegatingComparator(itemTypeComparator)
            // Sorts by name first, then by type. Kotlin's sortedWith is stable, so items stay
            // grouped by type priority with names in order inside each group.
            tempItems.sortedWith(ItemNameSortComparator())
                .sortedWith(itemTypeDelegatingComparator)
        }
        return dbItems.toList()
    }

    override fun onItemEdit(item: ItemTaken5e?, position: Int) {

    }

    override fun onItemLongClick(item: ItemTaken5e?, position: Int) {

    }

    /**
     * Clicking an item opens its detail dialog. A null item is ignored.
     */
    override fun onItemClick(item: ItemTaken5e?, position: Int) {
        if (item != null) {
            Pcm5eItemDialogFragment.FACTORY.newInstance(item)
                .showInDialogHost(fragmentManager, "ITEM_DIALOG")
        }
    }

    override fun onItemDelete(item: ItemTaken5e?, position: Int) {
        // Deletes the row from the database if the item is not null, then shows a message with an
        // action, keyed by the inventory_modal and EQUIPMENT keys.
        item?.delete()
        showMessageWithAction("inventory_modal", "EQUIPMENT")
    }
}
