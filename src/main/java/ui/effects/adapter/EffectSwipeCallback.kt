/*
 * Connects sideways swipes on the effect list to EffectListAdapter.removeAt.
 */
package ui.effects.adapter

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

// Swiping an effect sideways removes it; dragging is disabled
class EffectSwipeCallback(private val adapter: EffectListAdapter) : ItemTouchHelper.SimpleCallback(
        0,
        ItemTouchHelper.START or ItemTouchHelper.END
) {

    override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
    ): Boolean {
        // Returning false means a drag never moves a row.
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

        // removeAt ignores the -1 (RecyclerView.NO_POSITION) this gives when the holder has no
        // position.
        adapter.removeAt(viewHolder.adapterPosition)
    }

}
