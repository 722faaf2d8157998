/*
 * Contract for effect definitions: display text, an icon key, a singleOnly flag and a custom flag.
 * It has defaults for no suggested duration and no actions, which implementers override where they
 * need to.
 */
package com.belverio.tabletopgmhelper.ui.effects.model

import android.content.Context
import android.graphics.drawable.Drawable
import com.belverio.tabletopgmhelper.utils.DrawableHelper

interface EffectType {
    val name: String
    val description: String
    val iconId: String
    val effectName: String
    val singleOnly: Boolean
    val custom: Boolean
    val suggestedDuration: EffectDuration?
        get() = null

    fun getIconDrawable(context: Context): Drawable {
        // The drawable is looked up by the iconId string through DrawableHelper on every call,
        // with no caching here.
        return DrawableHelper.loadDrawable(context, iconId)
    }

    fun getActions(effect: Effect): List<EffectActionHandler> = emptyList()
}
