/*
 * Gives each effect action its prompt and outcome. MAINTAIN_CONCENTRATION asks whether
 * concentration is kept and offers only a Yes button, since dismissText is null; its action sets
 * turnsLeft to 1.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.model.effect.pcm5e

import com.belverio.tabletopgmhelper.ui.effects.model.ActionMessage
import com.belverio.tabletopgmhelper.ui.effects.model.Effect
import com.belverio.tabletopgmhelper.ui.effects.model.EffectActionHandler

enum class Pcm5eActionType : EffectActionHandler {
    MAINTAIN_CONCENTRATION {
        override fun getMessage(effect: Effect) =
                ActionMessage(
                        message = "Concentration ends this turn. Maintain?",
                        actionText = "Yes",
                        dismissText = null
                )

        override fun action(effect: Effect) {
            // This resets the count to exactly one turn rather than adding to it.
            effect.turnsLeft = 1
        }
    };

    abstract override fun getMessage(effect: Effect): ActionMessage
    abstract override fun action(effect: Effect)
}
