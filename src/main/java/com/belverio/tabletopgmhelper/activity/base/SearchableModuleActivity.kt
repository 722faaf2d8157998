/*
 * Hosts a searchable module screen: `onCreate` sets up the subclass layout, `onCreateOptionsMenu`
 * builds a search menu whose `SearchView` sends text to the subclass's `queryListener`, and
 * `onOptionsItemSelected` handles the help, info, settings and donate items. Subclasses supply the
 * layout, menu, module type and add-action flag. Views found by id are kept in a map.
 */
package com.belverio.tabletopgmhelper.activity.base

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.SearchView

import butterknife.ButterKnife

import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.dialog.encounter_info.EncounterInfoDialogFragment
import com.belverio.tabletopgmhelper.encounters.EncounterHolder
import com.belverio.tabletopgmhelper.encounters.ModuleType
import com.belverio.tabletopgmhelper.model.AbstractPlayerCharacter
import com.belverio.tabletopgmhelper.utils.ActivityNavigator
import com.belverio.tabletopgmhelper.utils.EncounterIdUtils

abstract class SearchableModuleActivity<PC : AbstractPlayerCharacter<*, *, *, *, *>> : ActionModeAdActivity(),
    EncounterHolder<PC> {

    protected var searchView: SearchView? = null
        private set

    protected open val queryHint: String? = null

    /**
     * Checked on each menu creation; false hides the item with id add, if the menu has one.
     */
    protected abstract fun hasAddAction(): Boolean
    protected abstract fun getModuleType(): ModuleType
    protected abstract fun getLayoutId(): Int

    /**
     * An override must return a menu containing an item with id search whose action view is a
     * `SearchView`, because `onCreateOptionsMenu` casts it without a check.
     */
    protected open fun getMenuResId(): Int {
        return R.menu.menu_search_filter_add
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A layout id of -1 means the subclass sets up its own content view
        if (getLayoutId() != -1) {
            setContentView(getLayoutId())
            ButterKnife.bind(this)

            // With a layout id of -1 these two setup calls are skipped as well.
            setupAdBanner()
            setupToolbar()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(getMenuResId(), menu)
        if (hasAddAction().not()) {
            menu.findItem(R.id.add)?.isVisible = false
        }

        val searchMenuItem = menu.findItem(R.id.search)
        (searchMenuItem.actionView as SearchView).also { searchView = it }.setOnQueryTextListener(queryListener)
        // Copied to a local so the open property can be smart-cast to non-null.
        val queryHint = queryHint
        if (queryHint != null) {
            searchView?.queryHint = queryHint
        }
        return true
    }

    protected abstract val queryListener: SearchView.OnQueryTextListener

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_action_help -> ActivityNavigator.openCheatSheetAtPage(this, helpMode)
            R.id.menu_action_info -> {
                EncounterInfoDialogFragment.builder(supportFragmentManager)
                    .setModuleType(getModuleType())
                    .show()
            }

            R.id.menu_action_settings -> ActivityNavigator.openModuleSettings(this, extraId, getModuleType())
            R.id.menu_donate -> ActivityNavigator.openAboutDonate(this)
        }
        // Every item, handled here or not, still reaches the superclass, and its result is
        // returned.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Passed as the page to `openCheatSheetAtPage`: 1 for `PLAYER_CHARACTER_MANAGER_4E`, 0 for any
     * other module type.
     */
    protected val helpMode: Int
        get() = if (getModuleType() == ModuleType.PLAYER_CHARACTER_MANAGER_4E) {
            1
        } else {
            0
        }

    protected val extraId: Int
        get() = EncounterIdUtils.getEncounterIdFromIntent(intent)

    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * Only views that were found are stored, so an id with no view returns null and is looked up
     * again on the next call.
     */
    open fun findCachedView(resourceId: Int): View? {
        return viewCache[resourceId] ?: findViewById<View>(resourceId)?.also { viewCache[resourceId] = it }
    }
}
