/*
 * Lets checklist rows be dragged vertically and never swiped. A drop is accepted only when the
 * target lies in the adapter's unchecked section, so checked rows cannot be reordered or receive a
 * dragged row. The dragged row is shown half transparent until the drag ends.
 */
package adapters

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class ListNoteDragCallback : ItemTouchHelper.SimpleCallback(
        ItemTouchHelper.UP or ItemTouchHelper.DOWN,
        0
) {
    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            viewHolder?.itemView?.alpha = 0.5f
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        viewHolder.itemView.alpha = 1.0f
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // Assumes the RecyclerView's adapter is a ListNoteAdapter.
        val adapter = recyclerView.adapter as ListNoteAdapter
        val to = target.bindingAdapterPosition
        // Returning false refuses the move, so the row stays where it is.
        if (to < adapter.uncheckedLines.size) {
            adapter.moveItem(
                    viewHolder.bindingAdapterPosition,
                    to
            )
            return true
        } else
            return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }

    override fun isItemViewSwipeEnabled(): Boolean = false
}
