/*
 * Plugs one rule set's effect class, dialog fragment, type list and label texts into
 * EffectFactory, and extends applyDuration with an until-resolved flag. Each label getter builds a
 * new list on every read.
 */
package effect.sheet

import com.belverio.tabletopgmhelper.encounters.player_character.model.effect.pcmdt.PcmDtEffect
import com.belverio.tabletopgmhelper.encounters.player_character.model.effect.pcmdt.PcmDtEffectType
import com.belverio.tabletopgmhelper.ui.effects.create_effect.fragment.CreateEffectBottomSheetDialogFragment
import com.belverio.tabletopgmhelper.ui.effects.create_effect.fragment.PcmDtEffectFragment
import com.belverio.tabletopgmhelper.ui.effects.model.EffectDuration
import com.belverio.tabletopgmhelper.ui.effects.model.EffectType
import dd.listOfElements

class PcmDtEffectFactory : EffectFactory<PcmDtEffect>() {
    override fun createDialogFragment(): CreateEffectBottomSheetDialogFragment<PcmDtEffect> {
        return PcmDtEffectFragment()
    }

    override val endDescriptions: List<String>
        get() {
            return listOfElements("Until end of turn", "Until start of turn", "Until end of enemy's turn",
                "Until end of ally's turn", "Until resolved", "Until end of encounter")
        }

    /**
     * The base applyDuration reads this by position: "Until short rest" ends on both rests, "Until
     * long rest" on a long rest only.
     */
    override val durationLabels: List<String>
        get() {
            return listOfElements("Duration", "Until short rest", "Until long rest", "Until dismissed")
        }

    override val effectTypes: List<EffectType>
        get() {
            return PcmDtEffectType.values().toList()
        }

    override val effectClass: Class<PcmDtEffect>
        get() {
            return PcmDtEffect::class.java
        }

    override fun createEmptyEffect(): PcmDtEffect {
        return PcmDtEffect()
    }

    override fun applyDuration(effect: PcmDtEffect, effectDuration: EffectDuration) {
        super.applyDuration(effect, effectDuration)
        // Reads the end description that createEffect copied before calling applyDuration; any
        // text other than "Until resolved" sets the flag to false.
        effect.untilResolved = effect.endDescription == "Until resolved"
    }

    companion object
}
