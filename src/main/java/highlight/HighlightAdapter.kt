/*
 * RecyclerView adapter that shows each item's toString() and lets taps toggle a multi-selection.
 * The selection is stored as adapter positions rather than items, so setItems and clearSelection
 * empty it and rebind every row. Each tap flips one position and rebinds only that row. bind then
 * paints the row with an accent border or a transparent background. A touch listener shrinks the
 * row to 90% while it is pressed and restores it on release or cancel.
 */
package highlight

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belverio.tabletopgmhelper.R

class HighlightAdapter<O> : RecyclerView.Adapter<HighlightAdapter<O>.HighlightHolder>() {

    private var items: List<O> = listOf()
    /**
     * Positions are kept in tap order with no duplicates, because toggleSelection removes a
     * position that is already present.
     */
    private val selectedPositions = mutableListOf<Int>()

    private fun toggleSelection(position: Int) {
        if (selectedPositions.contains(position)) {
            // Removes the matching value, not the element at that index, because Kotlin's
            // MutableList.remove takes an element.
            selectedPositions.remove(position)
        } else {
            selectedPositions.add(position)
        }
        notifyItemChanged(position)
    }

    fun clearSelection() {
        selectedPositions.clear()
        notifyDataSetChanged()
    }

    /**
     * Results follow tap order, not list order. setItems clears selectedPositions.
     */
    fun getSelectedItems() = selectedPositions.map { items[it] }

    override fun onBindViewHolder(holder: HighlightHolder, position: Int) {
        // Selection is looked up by position on every bind, so a recycled holder is repainted to
        // match its new row.
        holder.bind(items[position].toString(), selectedPositions.contains(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HighlightHolder {
        return HighlightHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.highlight_recycler_item, parent, false)
        )
    }

    fun setItems(items: List<O>) {
        this.items = items
        selectedPositions.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    inner class HighlightHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener,
        View.OnTouchListener {
        init {
            itemView.setOnClickListener(this)
            itemView.setOnTouchListener(this)
        }

        fun bind(text: String, selected: Boolean) {
            itemView.findViewById<TextView>(R.id.text).setText(text)
            itemView.findViewById<LinearLayout>(R.id.recycler_item).background = if (selected) {
                itemView.resources.getDrawable(R.drawable.border_radius_accent, null)
            } else {
                itemView.resources.getDrawable(R.color.transparent, null)
            }
        }

        override fun onClick(v: View) {
            toggleSelection(adapterPosition)
        }

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    v.scaleX = 0.9f
                    v.scaleY = 0.9f
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    v.scaleX = 1f
                    v.scaleY = 1f
                }
            }
            // Returning false leaves the touch unconsumed, so the click listener still fires after
            // ACTION_UP.
            return false
        }
    }
}
