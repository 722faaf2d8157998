/*
 * Shows effects as compact rows with a name, an icon and a remaining-duration text; tapping a row
 * asks mvpView to show that effect's detail. setEffects swaps the backing list and redraws
 * everything. refreshItem and onTurnTick only announce a single removal or insertion and leave the
 * list untouched, so the list passed to setEffects is expected to have changed already.
 */
package ui.effects.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.ui.effects.EffectActionsView
import com.belverio.tabletopgmhelper.ui.effects.model.Effect
import com.belverio.tabletopgmhelper.utils.ViewUtils
import app.injection.ResourceIds

class CompactEffectAdapter(
        private val mvpView: EffectActionsView
) : RecyclerView.Adapter<CompactEffectAdapter.CompactEffectViewHolder>() {

    /**
     * Holds the caller's list by reference; nothing in this adapter changes it.
     */
    private var effects = listOf<Effect>()

    /**
     * Only announces the row at index as removed; the effect data is not touched here.
     */
    fun refreshItem(index: Int) {
        notifyItemRemoved(index)
    }

    /**
     * Counterpart of refreshItem: an effect put back at index in the shared list is shown again.
     */
    fun onTurnTick(index: Int) {
        notifyItemInserted(index)
    }

    override fun onBindViewHolder(holder: CompactEffectViewHolder, position: Int) {
        holder.bind(effects[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompactEffectAdapter.CompactEffectViewHolder {
        return CompactEffectViewHolder(ViewUtils.inflate(parent, R.layout.compact_effect_view_holder, false))
    }

    fun setEffects(effects: List<Effect>) {
        this.effects = effects
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = effects.size

    inner class CompactEffectViewHolder(
            itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        fun bind(effect: Effect) {
            with(itemView) {
                findViewById<TextView>(ResourceIds.effectName).text = effect.type.effectName
                findViewById<ImageView>(ResourceIds.effectIcon).setImageDrawable(
                        effect.type.getIconDrawable(context))
                // combatDuration is checked first, so an effect with both flags shows combat text.
                // Turn-counted effects show "3 turns" for turnsLeft 3 and "Ending" at 0 or below.
                // Other combat effects, and effects with neither kind of duration, show
                // endDescription.
                findViewById<TextView>(ResourceIds.effectDuration).text = when {
                    effect.combatDuration ->
                        when {
                            effect.combatTimeTurns -> when {
                                effect.turnsLeft > 0 -> "${effect.turnsLeft} turns"
                                else -> "Ending"
                            }
                            else -> effect.endDescription
                        }
                    effect.realTimeDuration -> "${effect.timeLeft} ${effect.timeUnit}"
                    else -> effect.endDescription

                }
                // The listener captures this bind's effect and is replaced on every rebind, so a
                // recycled row opens the right detail.
                setOnClickListener { view -> onItemClick(effect, view) }
            }
        }

        private fun onItemClick(effect: Effect, view: View) {
            mvpView.showEffectDetail(effect)
        }

    }

}
