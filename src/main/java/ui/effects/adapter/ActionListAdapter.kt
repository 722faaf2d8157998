/*
 * Keeps an editable list of effect actions for a RecyclerView and tells the view which rows
 * changed after each edit. Rows arrive through addActions or setActions and leave through
 * removeAt, which is reached from removeActions or from the two click handlers each row installs.
 * Tapping a description first hands the action to mvpView.executeAction and then removes the row.
 * Each edit changes the list before the matching notify call, so the item count the view reads
 * already fits the notification.
 */
package ui.effects.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.ui.effects.EffectActionsView
import com.belverio.tabletopgmhelper.ui.effects.model.EffectAction
import com.belverio.tabletopgmhelper.utils.ViewUtils
import app.injection.ResourceIds

class ActionListAdapter(val mvpView: EffectActionsView) : RecyclerView.Adapter<ActionListAdapter.ActionViewHolder>() {

    private var actions = mutableListOf<EffectAction>()

    /**
     * Out-of-range indices are ignored, including the -1 that indexOf gives for an absent action
     * or an unset adapter position.
     */
    private fun removeAt(index: Int) {
        if (index >= 0 && index < actions.count()) {
            actions.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    /**
     * New rows go at the end: with 3 rows and 2 added, positions 3 and 4 are announced as
     * inserted.
     */
    fun addActions(actionsToAdd: List<EffectAction>) {
        val origSize = actions.size
        actions.addAll(actionsToAdd)
        notifyItemRangeInserted(origSize, actionsToAdd.size)
    }

    override fun onBindViewHolder(holder: ActionViewHolder, position: Int) {
        holder.bind(actions[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionViewHolder {
        return ActionViewHolder(ViewUtils.inflate(parent, R.layout.effect_action_view_holder, false))
    }

    /**
     * Each action is looked up by equality just before its own removal, so earlier removals
     * shifting positions do no harm. Only the first equal entry goes per element.
     */
    fun removeActions(actionsToRemove: List<EffectAction>) {
        actionsToRemove.forEach {
            removeAt(actions.indexOf(it))
        }
    }

    /**
     * The passed list itself becomes the backing list, so later removals change the caller's list.
     * Going from 2 to 5 rows announces 2..4 as inserted and rebinds 0..1; going from 5 to 2
     * rebinds 0..1 and then removes three rows.
     */
    fun setActions(actions: MutableList<EffectAction>) {
        val oldSize = itemCount
        val newSize = actions.size
        this.actions = actions
        if (newSize > oldSize) {
            notifyItemRangeInserted(oldSize, newSize - oldSize)
        }
        // With no old rows there is nothing to rebind or remove.
        if (oldSize == 0) {
            return
        }
        notifyItemRangeChanged(0, minOf(oldSize, newSize))
        // Positions beyond the new list are dropped one by one, each at newSize as later ones shift
        if (oldSize > newSize) {
            for (i in newSize until oldSize) {
                notifyItemRemoved(newSize)
            }
        }
    }

    override fun getItemCount(): Int = actions.size

    inner class ActionViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        
        fun bind(action: EffectAction) {
            with(itemView) {
                findViewById<TextView>(ResourceIds.actionTitle).text = action.actionMessage.message
                findViewById<TextView>(ResourceIds.actionDescription).text = action.actionMessage.actionText
                // A null dismissText falls back to the literal "Dismiss".
                findViewById<TextView>(ResourceIds.dismissButton).text = action.actionMessage.dismissText
                        ?: "Dismiss"
                // The position is read when the click happens, not at bind time, because earlier
                // removals shift the rows.
                findViewById<TextView>(ResourceIds.dismissButton).setOnClickListener {
                    removeAt(this@ActionViewHolder.adapterPosition)
                }
                findViewById<TextView>(ResourceIds.actionDescription).setOnClickListener {
                    mvpView.executeAction(action)
                    removeAt(this@ActionViewHolder.adapterPosition)
                }
            }
        }
    }

}
