/*
 * Lists the status conditions a combatant can carry, each with a display name, rules text, icon id
 * and singleOnly flag, while custom defaults to false for every entry. PcmDtEffect.resolveEffect
 * turns a stored name back into one of these constants, so a name that no longer matches a
 * constant makes that lookup throw. getActions is the hook asked for an effect's buttons: it
 * returns only the resolve test when the PcmDtEffect instance is flagged untilResolved, and
 * otherwise falls back to the EffectType default.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.model.effect.pcmdt

import android.content.Context
import android.graphics.drawable.Drawable

import com.belverio.tabletopgmhelper.ui.effects.model.Effect
import com.belverio.tabletopgmhelper.ui.effects.model.EffectActionHandler
import com.belverio.tabletopgmhelper.ui.effects.model.EffectDuration
import com.belverio.tabletopgmhelper.ui.effects.model.EffectType

enum class PcmDtEffectType(
    override val effectName: String,
    override val description: String,
    override val iconId: String,
    override val singleOnly: Boolean,
    override val custom: Boolean = false,
) : EffectType {

    DAMAGE_OVER_TIME(
        "Damage over time",
        "At the start of creature’s turn if the creature is subject to an X DOT effect deal X damage to that creature (damage type defined by the DOTs type).",
        "heart_5",
        false
    ) {
        // Only this constant overrides suggestedDuration; the others keep the EffectType default.
        // A getter builds a new one-turn combat duration labelled "Until resolved" on every read.
        override val suggestedDuration: EffectDuration
            get() = EffectDuration(
                turnsLeft = 1,
                endDescription = "Until resolved",
                combatDuration = true,
            )
    },
    HEALING_OVER_TIME(
        "Healing over time",
        "At the start of creature’s turn if the creature is subject to an X HOT effect heal X health to that creature.",
        "heart_4",
        false
    ),
    /**
     * The only entry with singleOnly true, passed by name; every other entry passes false by
     * position.
     */
    PROVOKED(
        "Provoked",
        "The creature receives +3 modifier to segments until the end of its next turn.",
        "hand_1",
        singleOnly = true
    ),
    DISORIENTED(
        "Disoriented",
        "Creature receives modifier -2 modifier to segments. It cannot become provoked. If it already is provoked forgo any segments modifier caused by it. Enemies receive modifier +1 to Hit Tests against affected creature.",
        "hypnosis_1",
        false
    ),
    STUNNED(
        "Stunned",
        "Creature receives modifier -5 modifier to segments (each turn). It cannot become provoked. If it already is provoked forgo any segments modifier caused by it. Enemies receive modifier +2 to Hit and Penetration Tests against the affected creature.",
        "stunned_1",
        false
    ),
    CRIPPLED(
        "Crippled",
        "Movement cost per 1 hex is doubled after applying all applicable modifiers.",
        "incapacitated_1",
        false
    ),
    IMMOBILIZED(
        "Immobilized",
        "Creature cannot move. Creature’s speed becomes 0.",
        "paralyzed_1",
        false
    ),
    BLINDED(
        "Blinded",
        "Creature cannot see. It automatically fails any Perception Tests based on sight. Enemy movement does not provoke the affected creature. All other creatures are invisible to blinded creature.",
        "blinded_1",
        false,
    ),
    DEAFENED(
        "Deafened",
        "Affected creature cannot hear. It automatically fails any Perception Tests based on hearing.",
        "deafened_1",
        false
    ),
    INVISIBLE(
        "Invisible",
        "Creature cannot be seen by normal sight, it still however makes noise. Invisible creature gains modifier +2 to Hit tests against creatures that cannot see it and those creatures gain modifier -1 to Hit and Penetration tests against it. It automatically becomes hidden against creatures more than 10 hexes away from it although others can still habla habla it. Shouting, attacking etc. breaks hidden status for that moment, revealing creature’s position to everyone.",
        "stars_1",
        false
    ),
    PRONE(
        "Prone",
        "Creature receives modifier -1 to Hit and Penetration Tests to actions with melee keyword. Enemies receive modifier +1 to Hit and Penetration Tests against affected creature. Movement cost per 1 hex modified by +3. (At GMs discretion can be used to gain cover.)",
        "prone_1",
        false
    ),
    STAGGERED(
        "Staggered",
        "Creature’s actions cost 1 more segment. Enemies receive modifier +1 to Hit Tests against the affected creature.",
        "unconscious_1",
        false
    ),
    DEFENSELESS(
        "Defenseless",
        "Creature cannot take any actions. Enemies’ actions automatically succeed on Hit and Penetration rolls against the affected creature.",
        "weakness_1",
        false
    );

    override fun getActions(effect: Effect): List<EffectActionHandler> {
        // The cast throws ClassCastException for any other Effect subclass, so only PcmDtEffect
        // instances may be passed in.
        if ((effect as PcmDtEffect).untilResolved) {
            // The resolve test replaces the default actions rather than adding to them.
            return listOf(PcmDtActionType.RESOLVE_TEST)
        }

        return super.getActions(effect)
    }
}
