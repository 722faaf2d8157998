/*
 * Gives each effect action its prompt and outcome. SAVING_THROW asks for a saving throw against
 * the named effect, and its action marks the effect inactive.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.model.effect.pcm4e

import com.belverio.tabletopgmhelper.ui.effects.model.ActionMessage
import com.belverio.tabletopgmhelper.ui.effects.model.Effect
import com.belverio.tabletopgmhelper.ui.effects.model.EffectActionHandler

enum class Pcm4eActionType : EffectActionHandler {
    SAVING_THROW {
        override fun getMessage(effect: Effect) =
                ActionMessage(
                        message = "Make the saving throw for ${effect.name}",
                        actionText = "Saved",
                        dismissText = "Not saved"
                )

        override fun action(effect: Effect) {
            effect.active = false
        }
    };

    /**
     * Both members are abstract, so each constant must supply its own message and action.
     */
    abstract override fun getMessage(effect: Effect): ActionMessage
    abstract override fun action(effect: Effect)
}
