/*
 * Adds a search field with a type spinner above a list modal and rebuilds the list whenever the
 * filter changes. hideFilters creates the search view and calls refreshData, which loads the
 * spinner types on the main thread and then refreshes the view. Dialog preview and confirm results
 * are passed on to a callback registry. The registry's host is the child fragment manager, set in
 * onCreateView, and the registry is cleared in onDestroy.
 */
package com.belverio.tabletopgmhelper.fragment.modal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belverio.tabletopgmhelper.adapter.list_items.menu_action.ListItemsMenuActionAdapter
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment
import com.belverio.tabletopgmhelper.model.ListItem
import com.belverio.tabletopgmhelper.ui.SpinnerSearchWrapperView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.dialog.forms.UserInputCallbackRegistry

abstract class SearchSpinnerListModalFragment : ListModalFragment(),
        SpinnerSearchWrapperView.FilterListener,
        UserInputDialogFragment.PreviewListener {

    private lateinit var spinnerSearchView: SpinnerSearchWrapperView
    private val resultsHelper = UserInputCallbackRegistry()

    abstract suspend fun loadSpinnerTypes(): List<String>

    abstract fun buildListItems(query: String?, spinnerType: String?): List<ListItem>

    /**
     * spinnerSearchView is lateinit, so hideFilters must have run before this. The spinner types
     * are set before refresh is called, so the view refreshes against the newly loaded types.
     */
    override fun refreshData() {
        CoroutineScope(Dispatchers.Main).launch {
            spinnerSearchView.setupSpinnerTypes(loadSpinnerTypes())
            spinnerSearchView.refresh()
        }
    }

    override fun onPreview(callbackName: String?, inputs: List<String>?) {
        resultsHelper.dispatchPreview(callbackName, inputs)
    }

    override fun hideFilters(container: ViewGroup?) {
        context?.let {
            spinnerSearchView = SpinnerSearchWrapperView(it)
            spinnerSearchView.setListener(this)
            // Starts with no spinner types. The real types arrive asynchronously from refreshData
            // below.
            spinnerSearchView.setupSpinnerTypes(null)
            // The container must be non-null here.
            container!!.addView(spinnerSearchView)
            refreshData()
        }
    }

    /**
     * Jumps back to the top and ends any open action mode before replacing the items. With any
     * other adapter type, only the scroll happens.
     */
    override fun onFilterChanged(query: String?, spinnerType: String?) {
        recyclerView.scrollToPosition(0)
        (recyclerView.adapter as? ListItemsMenuActionAdapter<ListItem, *>)?.let {
            it.finishActionMode()
            it.setItems(buildListItems(query, spinnerType))
        }
    }

    override fun onConfirm(callbackName: String?, inputs: List<String>?) {
        resultsHelper.dispatchInputs(callbackName, inputs)
    }

    protected fun getResultsHelper(): UserInputCallbackRegistry {
        return resultsHelper
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState).apply {
            resultsHelper.host = childFragmentManager
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        resultsHelper.clear()
    }
}
