/*
 * Shows a 5e character's item catalogue for one encounter, with a search box and a filter panel
 * that both drive an item filter presenter. The presenter answers through showNormalItems or
 * showMagicItems, and both put their list into the same RecyclerView by switching its adapter.
 * Adding and editing items is handled by an editor presenter, which asks for values through
 * dialogs. Those dialogs report back to this activity, which forwards the results to a callback
 * registry. When an item is saved, the activity reloads it in whichever adapter is currently
 * shown. Pressing back closes the filter panel first and only then leaves with RESULT_OK.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.LinearLayout
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentManager
import ui.fragment.PlayerCharacterActivity
import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eItem
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eMagicItem
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eNormalItem
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.ItemEditorPresenter
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.adapter.BaseItemsAdapter
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.adapter.MagicItemsAdapter
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.adapter.NormalItemsAdapter
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.adapter.RulesListAbstractAdapter
import com.belverio.tabletopgmhelper.encounters.player_character.view.filters.ItemsFilter
import com.belverio.tabletopgmhelper.encounters.player_character.view.filters.ItemsFiltersView
import com.belverio.tabletopgmhelper.ui.FiltersView
import com.belverio.tabletopgmhelper.utils.EncounterIdUtils
import inventory.filter.ItemFilterPresenter
import inventory.filter.ItemListView
import app.dialog.forms.UserInputCallbackRegistry
import com.belverio.tabletopgmhelper.utils.ViewUtils

class ItemsActivity : PlayerCharacterActivity(), SearchView.OnQueryTextListener, ItemListView,
    UserInputDialogFragment.PreviewListener, ItemEditorPresenter.ItemEditorListener {

    companion object {

        /**
         * onCreate reads the encounter id back from the intent, so every launch should go through
         * this method.
         */
        @JvmStatic
        fun newIntent(context: Context, encounterId: Int): Intent {
            val intent = Intent(context, ItemsActivity::class.java)
            EncounterIdUtils.putEncounterIdInIntent(intent, encounterId)
            return intent
        }

    }

    /**
     * All of these are assigned in onCreate, so reading them before onCreate throws an
     * uninitialized-property error.
     */
    private lateinit var presenter: ItemFilterPresenter
    private lateinit var normalItemsAdapter: NormalItemsAdapter
    private lateinit var magicItemsAdapter: MagicItemsAdapter
    private lateinit var createItemHelper: ItemEditorPresenter
    private lateinit var userInputsHelper: UserInputCallbackRegistry

    // Dialogs opened for the registry's callbacks are shown by this activity's fragment manager.
    private val dialogHost: FragmentManager
        get() = supportFragmentManager

    override fun getLayoutId(): Int {
        return R.layout.activity_items_5e
    }

    override fun hasAddAction(): Boolean {
        return true
    }

    override val queryListener: SearchView.OnQueryTextListener
        get() = this

    /**
     * Both lists share one RecyclerView, so the adapter is replaced only when it changes. The list
     * always scrolls back to the top. An empty list hides the RecyclerView and shows the no-items
     * view instead; a list of three items does the reverse.
     */
    private fun <T : Pcm5eItem> updateItems(adapter: RulesListAbstractAdapter<T, *>, items: List<T>) {
        val normalItemsView = findViewById<RecyclerView>(R.id.itemsRecyclerView)!!
        if (normalItemsView.adapter != adapter) {
            normalItemsView.adapter = adapter
        }
        adapter.setElements(items)
        normalItemsView.scrollToPosition(0)
        val nonVisible = items.isEmpty()
        ViewUtils.setVisible(normalItemsView, !nonVisible)

        val noResultsView = findViewById<LinearLayout>(R.id.noItemsTextView)!!
        ViewUtils.setVisible(noResultsView, nonVisible)
    }

    fun setPresenter(presenter: ItemFilterPresenter) {
        this.presenter = presenter
    }

    /**
     * Dialog previews and confirmations are forwarded by name to the registry, which holds the
     * callbacks for each pending input.
     */
    override fun onPreview(name: String?, inputs: MutableList<String>?) {
        userInputsHelper.dispatchPreview(name, inputs)
    }

    override fun getFilterView(): ItemsFilter? {
        return findViewById<ItemsFiltersView>(R.id.items_filters_view_items).getFilter()
    }

    /**
     * In any state other than CLOSED, the first back press only closes the filter panel and is
     * consumed.
     */
    override fun onBackPressed() {
        val itemsFiltersView = findViewById<ItemsFiltersView>(R.id.items_filters_view_items)
        if (itemsFiltersView.status != FiltersView.VisibilityStatus.CLOSED) {
            itemsFiltersView.close()
            return
        }

        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    /**
     * The order here matters: the registry needs its host before the editor presenter receives it.
     * Both adapters then take the editor presenter. The filter view gets the item presenter
     * created just above.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val encounterId = EncounterIdUtils.getEncounterIdFromIntent(intent)
        setPresenter(ItemFilterPresenter(this, encounterId))

        val normalItemsView = findViewById<RecyclerView>(R.id.itemsRecyclerView)!!
        // The layout manager is set only once; updateItems only changes the adapter.
        normalItemsView.layoutManager = LinearLayoutManager(this)

        userInputsHelper = UserInputCallbackRegistry()
        userInputsHelper.setHost(dialogHost)
        createItemHelper =
            ItemEditorPresenter(context, userInputsHelper, encounterId, this)

        magicItemsAdapter = MagicItemsAdapter(context, encounterId, createItemHelper)
        normalItemsAdapter = NormalItemsAdapter(context, encounterId, createItemHelper)

        val rootView = findViewById<ItemsFiltersView>(R.id.items_filters_view_items)!!
        rootView.setPresenter(presenter)
    }

    override fun onDestroy() {
        super.onDestroy()
        magicItemsAdapter.clearTakenItems()
        normalItemsAdapter.clearTakenItems()
        // Clearing the registry drops any input callbacks that are still pending once the activity
        // is gone.
        userInputsHelper.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.add -> {
                // The new item is started, but the press is still passed to the superclass rather
                // than reported as handled here.
                createItemHelper.startNewItem()
                super.onOptionsItemSelected(item)
            }
            R.id.filter -> {
                findViewById<ItemsFiltersView>(R.id.items_filters_view_items).toggle()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Each keystroke updates the filter text, so the list is filtered while typing.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        val filterText = newText
        presenter.setFilterText(filterText)
        return true
    }

    override fun onQueryTextSubmit(query: String?): Boolean {
        // Submitting clears all filters, and returning false leaves the SearchView's default
        // submit handling in place.
        presenter.clearFilters()
        return false
    }

    override fun onItemCreated(id: Int) {
        // The reload goes to whichever adapter is currently shown, normal or magic, through their
        // common base type.
        val adapter = findViewById<RecyclerView>(R.id.itemsRecyclerView).adapter
        val itemsAdapter = adapter as BaseItemsAdapter<*, *>
        itemsAdapter.reloadItemById(id)
    }


    override fun onConfirm(name: String?, inputs: MutableList<String>?) {
        userInputsHelper.dispatchInputs(name, inputs)
    }

    override fun showNormalItems(normalItems: List<Pcm5eNormalItem>) {
        // Results close the filter panel and remove focus from the search box before the new list
        // is shown.
        findViewById<ItemsFiltersView>(R.id.items_filters_view_items).close()
        searchView?.clearFocus()
        updateItems(normalItemsAdapter, normalItems)
    }

    override fun showMagicItems(magicItems: List<Pcm5eMagicItem>) {
        findViewById<ItemsFiltersView>(R.id.items_filters_view_items).close()
        searchView?.clearFocus()
        updateItems(magicItemsAdapter, magicItems)
    }

    override fun onFinished() {

    }
}
