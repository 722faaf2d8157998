/*
 * Plugs one rule set's effect class, dialog fragment, type list and label texts into
 * EffectFactory, and extends applyDuration with an until-saved flag. Each label getter builds a
 * new list on every read.
 */
package effect.sheet

import com.belverio.tabletopgmhelper.encounters.player_character.model.effect.pcm4e.Pcm4eEffect
import com.belverio.tabletopgmhelper.encounters.player_character.model.effect.pcm4e.Pcm4eEffectType
import com.belverio.tabletopgmhelper.ui.effects.create_effect.fragment.CreateEffectBottomSheetDialogFragment
import com.belverio.tabletopgmhelper.ui.effects.create_effect.fragment.Pcm4eEffectFragment
import com.belverio.tabletopgmhelper.ui.effects.model.EffectDuration
import com.belverio.tabletopgmhelper.ui.effects.model.EffectType
import dd.listOfElements

class Pcm4eEffectFactory : EffectFactory<Pcm4eEffect>() {
    override fun createDialogFragment(): CreateEffectBottomSheetDialogFragment<Pcm4eEffect> {
        return Pcm4eEffectFragment()
    }

    override val endDescriptions: List<String>
        get() {
            return listOfElements("Until end of turn", "Until start of turn", "Until end of enemy's turn",
                "Until end of ally's turn", "Until saved", "Until end of encounter")
        }

    /**
     * The base applyDuration reads this by position: "Until short rest" ends on both rests, "Until
     * extended rest" on a long rest only.
     */
    override val durationLabels: List<String>
        get() {
            return listOfElements("Duration", "Until short rest", "Until extended rest", "Until dismissed")
        }

    override val effectTypes: List<EffectType>
        get() {
            return Pcm4eEffectType.values().toList()
        }

    override val effectClass: Class<Pcm4eEffect>
        get() {
            return Pcm4eEffect::class.java
        }

    override fun createEmptyEffect(): Pcm4eEffect {
        return Pcm4eEffect()
    }

    override fun applyDuration(effect: Pcm4eEffect, effectDuration: EffectDuration) {
        super.applyDuration(effect, effectDuration)
        // Reads the end description that createEffect copied before calling applyDuration; any
        // text other than "Until saved" sets the flag to false.
        effect.untilSaved = effect.endDescription == "Until saved"
    }

    companion object
}
