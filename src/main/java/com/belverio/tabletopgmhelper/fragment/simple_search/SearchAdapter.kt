/*
 * Shows a list of search actions in a RecyclerView, one row per action with its title and
 * subtitle, and runs the action's execute when its row is tapped. Setting items replaces the whole
 * list, and each view holder rebinds its row to the item at its position.
 */
package com.belverio.tabletopgmhelper.fragment.simple_search

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.injection.ResourceIds
import com.belverio.tabletopgmhelper.R
import app.ui.extensions.inflate

internal class SearchAdapter<T : SimpleSearchAction<*>>() :
        RecyclerView.Adapter<SearchAdapter<T>.ItemViewHolder>() {
    var items: List<T> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return ItemViewHolder(parent.inflate(R.layout.simple_list_item, false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        internal fun bind(wrapper: SimpleSearchAction<*>) = with(itemView) {
            findViewById<TextView>(ResourceIds.itemSubtitle).text = wrapper.getSubtitle()
            findViewById<TextView>(ResourceIds.itemTitle).text = wrapper.getTitle()
            setOnClickListener { wrapper.execute() }
        }
    }
}
