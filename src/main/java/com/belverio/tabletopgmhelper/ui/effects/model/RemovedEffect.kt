/*
 * Pairs an effect with an integer position, effectPos, so the two can be passed around together.
 */
package com.belverio.tabletopgmhelper.ui.effects.model

data class RemovedEffect(val effect: Effect, val effectPos: Int)
