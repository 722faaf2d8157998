/*
 * A user-made effect type, built straight from an effect's own stored fields with no extra type
 * data. It inherits the empty default action list and the null suggested duration.
 */
package com.belverio.tabletopgmhelper.ui.effects.model

class CustomEffect(
    override val effectName: String,
    override val description: String,
    override val iconId: String,
    override val singleOnly: Boolean,
    override val custom: Boolean = true
) : EffectType {
    override val name: String
        get() = ""
}
