/*
 * A FrameLayout that shows items in a selectable grid backed by a HighlightAdapter, with a button
 * that clears the selection. Callers fill it with setItems and read the selection back with
 * getCheckedItems.
 */
package com.belverio.tabletopgmhelper.ui.checker

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.belverio.tabletopgmhelper.R
import highlight.HighlightAdapter
import com.belverio.tabletopgmhelper.utils.ViewUtils
import kotlinx.android.synthetic.main.checker_view.view.*

class CheckerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, style: Int = 0) : FrameLayout(context, attrs, style) {
    private val adapter = HighlightAdapter<Any>()

    init {
        ViewUtils.inflate(this, R.layout.checker_view, true)

        recyclerView.layoutManager = GridLayoutManager(context, 3)
        recyclerView.adapter = adapter

        clearButton.setOnClickListener { clearChecked() }
    }

    fun clearChecked() {
        adapter.clearSelection()
    }

    fun setItems(list: List<Any>, spans: Int? = null) {
        // A null spans keeps the current grid, which is three columns by default; any other value
        // replaces the layout manager.
        if (spans != null) recyclerView.layoutManager = GridLayoutManager(context, spans)
        adapter.setItems(list)
    }

    // The cast does not check element types, so T has to match the types that were given to
    // setItems.
    fun <T : Any?> getCheckedItems(): List<T> {
        return adapter.getSelectedItems() as List<T>
    }
}
