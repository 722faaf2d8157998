/*
 * Fills an inflated effect card from an Effect. The icon, name and description come from the
 * effect's type, while the remaining-time line, end description and extra info come from the
 * effect itself. Each text view is hidden when it gets no text.
 */
package com.belverio.tabletopgmhelper.ui.effects

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.ui.effects.model.Effect
import com.belverio.tabletopgmhelper.utils.ViewUtils
import kotlinx.android.synthetic.main.effect_view.view.*

class EffectView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, style: Int = 0) : FrameLayout(context, attrs, style) {
    init {
        ViewUtils.inflate(this, R.layout.effect_view)
    }

    // Combat duration is checked before real time. A turn-counted combat effect with turnsLeft 3
    // gives "Turns left: 3", and one at 0 or below gives "Ending this turn". A combat effect
    // without a turn count gives null, which hides the line.
    private fun buildDurationText(effect: com.belverio.tabletopgmhelper.ui.effects.model.Effect): String? {
        return when {
            effect.combatDuration -> when {
                effect.combatTimeTurns -> {
                    when {
                        effect.turnsLeft > 0 -> "Turns left: ${effect.turnsLeft}"
                        else -> "Ending this turn"
                    }
                }
                else -> null

            }
            effect.realTimeDuration -> "Time left: ${effect.timeLeft} ${effect.timeUnit}"
            else -> null
        }
    }

    fun setup(effect: com.belverio.tabletopgmhelper.ui.effects.model.Effect) {
        val effectType = effect.type
        effect_image.setImageDrawable(effectType.getIconDrawable(context))
        effect_name.text = effectType.effectName
        ViewUtils.setTextOrHide(timeLeftTextView, buildDurationText(effect))
        // Real-time effects never show an end description.
        ViewUtils.setTextOrHide(endDescriptionTextView, if (effect.realTimeDuration) null else effect.endDescription)
        ViewUtils.setTextOrHide(descriptionTextView, effectType.description)
        ViewUtils.setTextOrHide(moreInfoTextView, effect.moreInfo)

        // The delimiter is hidden only when both the description and the extra info are empty.
        if (!ViewUtils.hasText(descriptionTextView) && !ViewUtils.hasText(moreInfoTextView)) {
            ViewUtils.hide(delimiterView)
        }
    }

}
