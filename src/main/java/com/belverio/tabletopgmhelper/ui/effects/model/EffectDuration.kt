/*
 * Groups the duration settings that an effect type can suggest, matching the same-named fields on
 * Effect.
 */
package com.belverio.tabletopgmhelper.ui.effects.model

data class EffectDuration(
    var turnsLeft: Int = Int.MAX_VALUE,
    var timeLeft: Int = -1,
    var timeUnit: String = "",
    var endDescription: String = "",
    var combatDuration: Boolean = true,
    var combatTimeTurns: Boolean = false
)
