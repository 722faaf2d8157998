/*
 * Shows share targets in a RecyclerView as clickable rows, each with the target's label and icon,
 * and reports a tapped target to one registered listener. The adapter holds both the list and the
 * listener. Each view holder reads the list when it binds and reads the listener when its row is
 * tapped, so the listener must be set before any row is clicked.
 */
package com.belverio.tabletopgmhelper.activity.save_shared.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.injection.ResourceIds
import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.activity.save_shared.model.ShareTargetType
import com.belverio.tabletopgmhelper.ui.DefaultClickableListItem

class ShareTargetAdapter : RecyclerView.Adapter<ShareTargetAdapter.ShareTargetViewHolder>() {
    /**
     * Item count and binding both read this list, and setShareTargets replaces the reference as a
     * whole.
     */
    private var shareTargets: List<ShareTargetType> = mutableListOf()
    /**
     * Read only inside a row's click handler, so a click before setOnTargetClickListener throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var onTargetClickListener: OnTargetClickListener

    fun setOnTargetClickListener(onTargetClickListener: OnTargetClickListener) {
        this.onTargetClickListener = onTargetClickListener
    }

    fun setShareTargets(shareTargets: List<ShareTargetType>) {
        this.shareTargets = shareTargets
    }

    override fun onBindViewHolder(holder: ShareTargetViewHolder, position: Int) {
        holder.bind(shareTargets[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShareTargetViewHolder {
        val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.share_target_view_holder, parent, false)
        return ShareTargetViewHolder(inflatedView)
    }

    override fun getItemCount(): Int {
        return shareTargets.size
    }

    /**
     * Inner so the click handler reaches the adapter's listener as it is at click time, not at
     * bind time.
     */
    inner class ShareTargetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(shareTargetType: ShareTargetType) {
            // The item is looked up on every bind, so a recycled row gets its text, icon and click
            // handler overwritten for the new target.
            itemView.findViewById<DefaultClickableListItem>(ResourceIds.shareTargetItem)
                .let {
                    it.setText(shareTargetType.label)
                    it.setIcon(shareTargetType.icon)

                    it.setOnClickListener {
                        onTargetClickListener.onTargetClick(shareTargetType)
                    }
                }

        }
    }

    interface OnTargetClickListener {
        fun onTargetClick(shareTargetType: ShareTargetType)
    }
}
