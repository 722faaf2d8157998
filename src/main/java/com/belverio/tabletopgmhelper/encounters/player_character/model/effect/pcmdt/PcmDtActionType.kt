/*
 * Supplies the one follow-up action offered for until-resolved effects: a prompt with resolved and
 * not-resolved answers, whose action switches the effect off.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.model.effect.pcmdt

import com.belverio.tabletopgmhelper.ui.effects.model.ActionMessage
import com.belverio.tabletopgmhelper.ui.effects.model.Effect
import com.belverio.tabletopgmhelper.ui.effects.model.EffectActionHandler

enum class PcmDtActionType : EffectActionHandler {
    RESOLVE_TEST {
        override fun getMessage(effect: Effect) = ActionMessage(
            "Make resolve test for ${effect.name}",
            "Resolved",
            "Not resolved",
        )

        override fun action(effect: Effect) {
            // Only the active flag changes; the effect object itself stays in place.
            effect.active = false
        }
    };
}
