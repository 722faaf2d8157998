/*
 * Lists effects as full rows and puts a header label on the first effect ending this turn and on
 * the first ending later. setEffects stores the list, recomputes both label positions and redraws
 * every row; each bind fills the row and then shows, retitles or hides its label. removeAt leaves
 * the actual removal to mvpView.removeAction. removeAt, removeEffect, updateEffect and onTurnTick
 * send row notifications without recomputing the label positions.
 */
package ui.effects.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.ui.effects.EffectActionsView
import com.belverio.tabletopgmhelper.ui.effects.EffectView
import com.belverio.tabletopgmhelper.ui.effects.model.Effect
import com.belverio.tabletopgmhelper.utils.ViewUtils
import app.injection.ResourceIds

class EffectListAdapter(
        private val mvpView: EffectActionsView
) : RecyclerView.Adapter<EffectListAdapter.EffectViewHolder>() {

    private var effects = emptyList<Effect>()
    /**
     * Both stay -1 when no effect matches, so no row gets that label.
     */
    private var endingThisTurnIndex = -1
    private var endingLaterIndex = -1

    // Finds the first effect ending this turn and the first one ending later
    private fun updateEndingIndices() {
        // Example: turnsLeft values 0, 0, 3, 5 give 0 here and 2 below; an effect with negative
        // turnsLeft matches neither.
        endingThisTurnIndex = effects.indexOfFirst { effect -> effect.turnsLeft == 0 }

        endingLaterIndex = -1
        for ((i, effect) in effects.withIndex()) {
            if (effect.turnsLeft > 0) {
                endingLaterIndex = i
                break
            }
        }

        // A full redraw, so every row's label follows the new positions.
        notifyDataSetChanged()
    }

    /**
     * A negative index is ignored before anything is removed. This covers the -1 from a failed
     * lookup and an unset adapter position.
     */
    fun removeAt(index: Int) {
        if (index < 0) return
        mvpView.removeAction(index)
        notifyItemRemoved(index)
        // effects.size is read after removeAction, so the check sees whatever size that call
        // leaves. The row now at index is rebound when index held a label, so its label is worked
        // out again.
        if (index >= effects.size) return
        if (index == endingThisTurnIndex || index == endingLaterIndex) notifyItemChanged(index)
    }

    /**
     * Matches by equality, unlike updateEffect, which matches by pk.
     */
    fun removeEffect(effect: Effect) {
        removeAt(effects.indexOf(effect))
    }

    /**
     * The effect removed in its detail dialog leaves the list as a swipe would (with undo). The
     * list reloads as new objects (after "+1 turn", or a rotation), so the effect is found by its
     * pk; an effect not in the list is ignored.
     */
    fun updateEffect(effect: Effect) {
        removeAt(effects.indexOfFirst { it.pk == effect.pk })
    }

    /**
     * When the inserted position held a label, the row pushed from there to turn + 1 is rebound,
     * so its label is checked against the unchanged indices. For example, with endingLaterIndex 2,
     * an insert at 2 rebinds row 3.
     */
    fun onTurnTick(turn: Int) {
        notifyItemInserted(turn)
        if (turn >= effects.size) return
        if (turn == endingThisTurnIndex || turn == endingLaterIndex) notifyItemChanged(turn + 1)
    }

    override fun onBindViewHolder(holder: EffectViewHolder, position: Int) {
        holder.bind(effects[position])
        // The label depends only on position, so it has to be redone whenever a row moves.
        holder.updateLabel(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EffectListAdapter.EffectViewHolder {
        return EffectViewHolder(ViewUtils.inflate(parent, R.layout.effect_view_holder, false))
    }

    fun setEffects(effects: List<Effect>) {
        this.effects = effects
        updateEndingIndices()
    }

    override fun getItemCount(): Int = effects.size

    inner class EffectViewHolder(
            itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        fun bind(effect: Effect) {
            val effectView = itemView.findViewById<EffectView>(ResourceIds.effectView)
            effectView.setup(effect)
            effectView.setOnClickListener { view -> onItemClick(effect, view) }
        }

        private fun onItemClick(effect: Effect, view: View) {
            mvpView.showEffectDetail(effect)
        }

        fun updateLabel(position: Int) {
            with(itemView) {
                // Every branch sets the label's visibility, because a recycled holder may still
                // show a label from an earlier position.
                when (position) {
                    endingThisTurnIndex -> {
                        ViewUtils.show(findViewById<LinearLayout>(ResourceIds.labelLayout))
                        findViewById<TextView>(ResourceIds.labelText).text = resources.getString(
                                R.string.ending_this_turn)
                    }
                    endingLaterIndex -> {
                        ViewUtils.show(findViewById<LinearLayout>(ResourceIds.labelLayout))
                        findViewById<TextView>(ResourceIds.labelText).text = resources.getString(
                                R.string.ending_later)
                    }
                    else -> ViewUtils.hide(findViewById<LinearLayout>(ResourceIds.labelLayout))
                }
            }
        }

    }


}
