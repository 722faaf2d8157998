/*
 * An EffectAction binds one handler to one effect. The prompt text is fetched once and cached.
 * execute runs the handler and then saves, which also refreshes the effect's timestamp.
 */
package com.belverio.tabletopgmhelper.ui.effects.model

data class EffectAction(val effect: Effect, private val actionType: EffectActionHandler) {

    val actionMessage: ActionMessage by lazy { actionType.getMessage(effect) }

    fun execute() {
        actionType.action(effect)
        effect.save()
    }
}
