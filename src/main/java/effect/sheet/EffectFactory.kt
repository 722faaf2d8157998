/*
 * Builds an effect from dialog input. createEffect asks the subclass for a blank effect, copies
 * the name, text and duration fields onto it, then calls applyDuration to set the rest-ending
 * flags. Subclasses supply the blank effect, the dialog fragment, the type list, the label lists
 * and the effect class. For a non-combat duration, applyDuration reads durationLabels at index 1
 * and possibly 2, so that list needs at least three entries.
 */
package effect.sheet

import com.belverio.tabletopgmhelper.ui.effects.create_effect.fragment.CreateEffectBottomSheetDialogFragment
import com.belverio.tabletopgmhelper.ui.effects.model.Effect
import com.belverio.tabletopgmhelper.ui.effects.model.EffectDuration
import com.belverio.tabletopgmhelper.ui.effects.model.EffectType

abstract class EffectFactory<E : Effect> {
    fun createEffect(effectType: EffectType?, name: String, description: String, effectDuration: EffectDuration, moreInfo: String, iconId: String, singleOnly: Boolean, encounterId: Int): E {
        val effect = createEmptyEffect()
        // rawType is set only when all four fields still equal the chosen type; any edit leaves
        // rawType as createEmptyEffect left it.
        effectType?.let { effectType ->
            if (effectType.effectName == name && effectType.description == description
                && effectType.iconId == iconId && effectType.singleOnly == singleOnly) {
                effect.rawType = effectType.name
            }
        }
        effect.name = name
        effect.description = description
        effect.iconId = iconId
        effect.encounterId = encounterId
        effect.endDescription = effectDuration.endDescription
        effect.moreInfo = moreInfo
        effect.singleOnly = singleOnly
        effect.turnsLeft = effectDuration.turnsLeft
        effect.timeLeft = effectDuration.timeLeft
        effect.timeUnit = effectDuration.timeUnit
        effect.combatDuration = effectDuration.combatDuration
        // This runs last, so overrides can read the fields copied above, such as endDescription.
        applyDuration(effect, effectDuration)
        return effect
    }

    protected open fun applyDuration(effect: E, effectDuration: EffectDuration) {
        // Combat durations end on both rests. Otherwise, text equal to label 1 ends on both rests,
        // label 2 on a long rest only, and the literal "Duration" marks a real-time duration;
        // other text sets no flag here.
        if (effectDuration.combatDuration) {
            effect.combatTimeTurns = effectDuration.combatTimeTurns
            effect.endsOnShortRest = true
            effect.endsOnLongRest = true
        } else {
            val endDescription = effectDuration.endDescription
            if (endDescription == durationLabels[1]) {
                effect.endsOnShortRest = true
                effect.endsOnLongRest = true
            } else if (endDescription == durationLabels[2]) {
                effect.endsOnLongRest = true
            } else if (endDescription == "Duration") {
                effect.realTimeDuration = true
            }
        }
    }

    abstract fun createDialogFragment(): CreateEffectBottomSheetDialogFragment<E>
    protected abstract fun createEmptyEffect(): E
    abstract val effectTypes: List<EffectType>
    abstract val endDescriptions: List<String>
    abstract val durationLabels: List<String>
    abstract val effectClass: Class<E>

    companion object
}
