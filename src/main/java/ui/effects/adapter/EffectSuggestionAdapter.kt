/*
 * Shows effect-type suggestions in four fixed slots, filling slots from the current suggestion
 * list and hiding the rest. setSuggestions replaces the list and redraws every slot. Clicking a
 * filled slot passes that slot's type to suggestionsView.selectEffect, and types marked custom
 * show an extra label.
 */
package ui.effects.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.ui.effects.create_effect.EffectSuggestionsTextView
import com.belverio.tabletopgmhelper.ui.effects.model.EffectType
import com.belverio.tabletopgmhelper.utils.ViewUtils
import app.injection.ResourceIds

class EffectSuggestionAdapter(private val suggestionsView: EffectSuggestionsTextView) : RecyclerView.Adapter<EffectSuggestionAdapter.SuggestionViewHolder>() {

    private var suggestions = emptyList<EffectType>()

    override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) {
        // With two suggestions, slots 2 and 3 take this branch: they are hidden with hideGone and
        // left unbound.
        if (position >= suggestions.size) {
            ViewUtils.hideGone(holder.itemView)
            return
        }
        // The slot is shown again first, because a recycled holder may have been hidden for an
        // empty slot.
        ViewUtils.show(holder.itemView)
        holder.bind(suggestions[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionViewHolder {
        return SuggestionViewHolder(ViewUtils.inflate(parent, R.layout.effect_suggestion_view_holder, false))
    }

    fun setSuggestions(effects: List<EffectType>) {
        this.suggestions = effects
        notifyDataSetChanged()
    }

    // A fixed number of slots; slots without a suggestion are hidden
    override fun getItemCount(): Int = 4

    inner class SuggestionViewHolder(
            itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        fun bind(effectType: EffectType) {
            with(itemView) {
                findViewById<TextView>(ResourceIds.suggestionName).text = effectType.effectName
                findViewById<ImageView>(ResourceIds.suggestionIcon).setImageDrawable(effectType.getIconDrawable(context))
                setOnClickListener { view -> onSuggestionClick(this@SuggestionViewHolder, view) }
                val customView = findViewById<TextView>(ResourceIds.customLabel)
                // The custom label is set both ways because holders are reused.
                if (effectType.custom) {
                    ViewUtils.show(customView)
                } else {
                    ViewUtils.hide(customView)
                }
            }
        }
    }

    private fun onSuggestionClick(suggestionHolder: SuggestionViewHolder, view: View) {
        // The position is read when the click happens and used as an index into the current
        // suggestions.
        suggestionsView.selectEffect(suggestions[suggestionHolder.adapterPosition])
    }

}
