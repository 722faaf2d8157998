/*
 * Carries the message text, the action label and an optional dismiss label for an effect action
 * prompt.
 */
package com.belverio.tabletopgmhelper.ui.effects.model

data class ActionMessage(
    val message: String,
    val actionText: String,
    val dismissText: String?
)
