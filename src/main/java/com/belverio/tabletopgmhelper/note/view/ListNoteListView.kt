/*
 * Compound view that shows editable note lines in a RecyclerView, with drag reordering through
 * ItemTouchHelper and an add button that appends blank lines. The lines, and the unchecked lines
 * alone, are read back from the adapter.
 */
package com.belverio.tabletopgmhelper.note.view

import adapters.ListNoteAdapter
import adapters.ListNoteDragCallback
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.belverio.tabletopgmhelper.R
import app.ui.extensions.setGone as hide
import app.ui.extensions.inflate
import kotlinx.android.synthetic.main.list_note_list_view.view.*

class ListNoteListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): FrameLayout(context, attrs, defStyleAttr){
    // Passed to the adapter as well, so rows can start drags through the same helper attached to
    // the list below.
    private val touchHelper = ItemTouchHelper(ListNoteDragCallback())
    private val adapter: ListNoteAdapter by lazy {
        ListNoteAdapter(touchHelper)
    }

    init {
        inflate(R.layout.list_note_list_view)

        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        touchHelper.attachToRecyclerView(recyclerView)


        // Registered before the first blank line is added, so that single insert already scrolls
        // to the new row.
        adapter.registerAdapterDataObserver(RecyclerScrollObserver(recyclerView))
        adapter.addBlankLine()
        addButton.setOnClickListener {
            adapter.addBlankLine()
        }
    }

    fun setLines(lines: List<String>, checkedLine: Int) {
        adapter.setLines(lines, checkedLine)
    }

    fun startAdding() {
        // Entering adding mode turns on the adapter's edit mode and hides the add button.
        adapter.isEditMode = true
        addButton.hide()
    }

    val lines: List<String> get() {
        return adapter.allLines
    }

    val uncheckedLines: List<String> get() {
        return adapter.uncheckedLines
    }
}
