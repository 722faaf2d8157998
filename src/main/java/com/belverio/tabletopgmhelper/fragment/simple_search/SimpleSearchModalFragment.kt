/*
 * Runs a search-as-you-type dialog. Each edit of the search input starts a coroutine on the main
 * dispatcher that calls the subclass's searchItems, wraps each result with wrapItem and gives the
 * list to the adapter. A new edit cancels the previous search job first. setupViews must run
 * before any text change, because it creates the adapter and registers the fragment as the text
 * listener.
 */
package com.belverio.tabletopgmhelper.fragment.simple_search

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.injection.ResourceIds
import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.fragment.modal.AbstractModalFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Abstract simple search dialog
 *
 */
abstract class SimpleSearchModalFragment<T, W : SimpleSearchAction<T>> : AbstractModalFragment(), TextWatcher {
    /**
     * Holds the most recent search coroutine, so that the next edit or a blank input can cancel
     * it.
     */
    protected var job: Job? = null
    private lateinit var adapter: SearchAdapter<W>

    override fun refreshData() {
    }

    override fun getTitle(): String {
        return ""
    }

    override fun getLayoutId(): Int
        = R.layout.fragment_simple_search

    abstract suspend fun searchItems(searchText: String): List<T>
    abstract fun wrapItem(item: T): W

    private fun cancelSearch() {
        job?.cancel()
    }

    /**
     * Null or blank text clears the list at once instead of searching; for example, typing only
     * spaces shows no rows.
     */
    private fun updateList(searchText: String?) {
        val scope = CoroutineScope(Dispatchers.Main)
        if (searchText == null || searchText.isBlank()) {
            cancelSearch()
            adapter.items = emptyList()
        } else {
            cancelSearch()
            // searchItems suspends on the main dispatcher, so the adapter assignment runs on the
            // main thread after it returns, as RecyclerView requires.
            val newJob = scope.launch {
                adapter.items = searchItems(searchText).map { wrapItem(it) }
            }
            job = newJob
        }
    }

    override fun setupViews() {
        (requireView().findViewById(ResourceIds.searchInput) as EditText).requestFocus()
        adapter = SearchAdapter()
        (requireView().findViewById<View>(ResourceIds.searchResults) as RecyclerView).adapter = adapter
        (requireView().findViewById<View>(ResourceIds.searchResults) as RecyclerView).layoutManager = LinearLayoutManager(context)
        (requireView().findViewById(ResourceIds.searchInput) as EditText).addTextChangedListener(this)
    }

    override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

    }

    /**
     * Searching from afterTextChanged means the query is always the full text left after each
     * edit.
     */
    override fun afterTextChanged(editable: Editable?) {
        updateList(editable?.toString())
    }
}
