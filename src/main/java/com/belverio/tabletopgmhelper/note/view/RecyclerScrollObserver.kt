/*
 * Keeps a RecyclerView scrolled to single-item changes, showing the new row after one insert and
 * the row above after one removal.
 */
package com.belverio.tabletopgmhelper.note.view

import androidx.recyclerview.widget.RecyclerView

class RecyclerScrollObserver(private val recyclerView: RecyclerView) : RecyclerView.AdapterDataObserver() {

    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        if(itemCount == 1) {
            // Batch inserts of several items leave the scroll position unchanged.
            recyclerView.scrollToPosition(positionStart)
        }
    }

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        if(itemCount == 1) {
            // For example, removing the item at position 3 scrolls to position 2.
            recyclerView.scrollToPosition(positionStart - 1)
        }
    }
}
