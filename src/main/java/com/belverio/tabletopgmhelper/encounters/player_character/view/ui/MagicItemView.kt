/*
 * Magic item card: extends the shared bind with attunement, rarity and an auto-applied bonus
 * summary.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.google.gson.Gson
import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eMagicItem
import app.ui.extensions.setTextOrHide
import nodeview.VariantItemCallback

class MagicItemView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseItemView<Pcm5eMagicItem>(context, attrs, defStyleAttr) {

    /**
     * With armorBonus 1, saveBonus 2 and saveBonusStat "Wisdom", this yields "This item
     * automatically provides:" followed by the lines "+1 to AC" and "+2 to Wisdom saving throws".
     */
    private fun buildBonusText(item: Pcm5eMagicItem): String? {
        val bonusTexts = mutableListOf<String>()
        if (item.armorBonus != null) {
            bonusTexts.add("+${item.armorBonus} to AC")
        }
        if (item.saveBonus != null) {
            bonusTexts.add(
                    if (item.saveBonusStat != null) {
                        "+${item.saveBonus} to ${item.saveBonusStat} saving throws"
                    } else {
                        "+${item.saveBonus} to saving throws"
                    }
            )
        }

        // Null when neither bonus is set, so setTextOrHide can hide the field.
        return if (bonusTexts.isEmpty()) {
            null
        } else {
            "This item automatically provides:\n${bonusTexts.joinToString("\n").trim()}"
        }
    }

    override fun bind(item: Pcm5eMagicItem, gson: Gson, variantItemCallback: VariantItemCallback, addXp: Boolean) {
        super.bind(item, gson, variantItemCallback, addXp)
        findViewCached<TextView>(R.id.attunementTextView).setTextOrHide(item.attunement)
        findViewCached<TextView>(R.id.rarityTextView).setTextOrHide(item.rarity)
        // The bonus summary appears only on the expanded (addXp) form.
        findViewCached<TextView>(R.id.bonusesTextView).setTextOrHide(if (addXp) buildBonusText(item) else null)
    }

    override val layoutId: Int
        get() = R.layout.magic_item_view_5e
}
