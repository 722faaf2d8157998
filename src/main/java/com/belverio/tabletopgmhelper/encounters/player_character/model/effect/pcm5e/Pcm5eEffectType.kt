/*
 * Supplies the fixed set of 5e conditions as EffectType values, each holding its display name,
 * rules text, icon id and singleOnly flag. Every constant except CONCENTRATION keeps the duration
 * and actions that EffectType provides. CONCENTRATION overrides both: it suggests a one-turn
 * combat countdown, and once an effect counted in combat turns reaches zero turns, it offers only
 * the maintain-concentration action from Pcm5eActionType.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.model.effect.pcm5e

import com.belverio.tabletopgmhelper.ui.effects.model.Effect
import com.belverio.tabletopgmhelper.ui.effects.model.EffectActionHandler
import com.belverio.tabletopgmhelper.ui.effects.model.EffectDuration
import com.belverio.tabletopgmhelper.ui.effects.model.EffectType

/**
 * The 5e conditions offered when creating an effect. Arguments are name, description, icon id and
 * singleOnly in that order; custom stays false for every constant here. Pcm5eEffect stores the
 * constant name as rawType and resolves it with valueOf, so names must not change.
 */
enum class Pcm5eEffectType(
    override val effectName: String,
    override val description: String,
    override val iconId: String,
    override val singleOnly: Boolean,
    override val custom: Boolean = false,
) : EffectType {
    BLINDED(
        "Blinded",
        "A blinded creature can't see and automatically fails any ability check that requires sight. Attack rolls against the creature have advantage, and the creature's attack rolls have disadvantage.",
        "blinded_1",
        true
    ),
    /**
     * CHARMED, FRIGHTENED and GRAPPLED are the only constants with singleOnly false, and each of
     * their descriptions ties the condition to another creature or source (the charmer, the source
     * of fear, the grappler).
     */
    CHARMED(
        "Charmed",
        "A charmed creature can't attack the charmer or target the charmer with harmful abilities or magical effects. The charmer has advantage on any ability check to interact socially with the creature.",
        "hypnosis_1",
        false
    ),
    DEAFENED(
        "Deafened",
        "A deafened creature can't hear and automatically fails any ability check that requires hearing.",
        "deafened_1",
        true
    ),
    FRIGHTENED(
        "Frightened",
        "A frightened creature has disadvantage on ability checks and attack rolls while the source of its fear is within line of sight. The creature can't willingly move closer to the source of its fear.",
        "weakness_1",
        false
    ),
    /**
     * Shares the "hand_1" icon with RESTRAINED, so the icon alone cannot tell the two apart; the
     * stored constant name can.
     */
    GRAPPLED(
        "Grappled",
        "A grappled creature's speed becomes 0, and it can't benefit from any bonus to its speed. The condition ends if the grappler is incapacitated or if an effect removes the grappled creature from the grappler's reach.",
        "hand_1",
        false
    ),
    INCAPACITATED(
        "Incapacitated",
        "An incapacitated creature can't take actions or reactions.",
        "incapacitated_1",
        true
    ),
    /**
     * Uses the same "stars_1" icon as CONCENTRATION.
     */
    INVISIBLE(
        "Invisible",
        "An invisible creature is impossible to see without the aid of magic or a special sense. Attack rolls against the creature have disadvantage, and the creature's attack rolls have advantage.",
        "stars_1",
        true
    ),
    /**
     * Shares "paralyzed_1" with PETRIFIED.
     */
    PARALYZED(
        "Paralyzed",
        "A paralyzed creature is incapacitated and can't move or speak. It automatically fails Strength and Dexterity saving throws. Attack rolls against it have advantage, and any hit from within 5 feet is a critical hit.",
        "paralyzed_1",
        true
    ),
    PETRIFIED(
        "Petrified",
        "A petrified creature is transformed into stone, is incapacitated, can't move or speak and is unaware of its surroundings. Attack rolls against it have advantage, it automatically fails Strength and Dexterity saving throws, and it has resistance to all damage and immunity to poison and disease.",
        "paralyzed_1",
        true
    ),
    POISONED(
        "Poisoned",
        "A poisoned creature has disadvantage on attack rolls and ability checks.",
        "heart_4",
        true
    ),
    PRONE(
        "Prone",
        "A prone creature's only movement option is to crawl, unless it stands up. It has disadvantage on attack rolls. An attack roll against it has advantage if the attacker is within 5 feet of it; otherwise, the attack roll has disadvantage.",
        "prone_1",
        true
    ),
    RESTRAINED(
        "Restrained",
        "A restrained creature's speed becomes 0. Attack rolls against it have advantage, and its attack rolls have disadvantage. It has disadvantage on Dexterity saving throws.",
        "hand_1",
        true
    ),
    STUNNED(
        "Stunned",
        "A stunned creature is incapacitated, can't move, and can speak only falteringly. It automatically fails Strength and Dexterity saving throws, and attack rolls against it have advantage.",
        "stunned_1",
        true
    ),
    UNCONSCIOUS(
        "Unconscious",
        "An unconscious creature is incapacitated, can't move or speak, is unaware of its surroundings, drops what it's holding and falls prone. It automatically fails Strength and Dexterity saving throws. Attack rolls against it have advantage, and any hit from within 5 feet is a critical hit.",
        "unconscious_1",
        true
    ),
    /**
     * Concentration is kept on a one-turn countdown: when it runs out, the maintain action offers
     * to keep it for one more turn.
     */
    CONCENTRATION(
        "Concentration",
        "Concentrating on a spell. Concentration ends when you cast another concentration spell, when you are incapacitated or killed, or when you fail a Constitution saving throw after taking damage (DC 10 or half the damage taken, whichever is higher).",
        "stars_1",
        true
    ) {
        // A getter rather than a stored value, so every read builds a new EffectDuration. The
        // count of 1 together with combatTimeTurns true is what lets getActions below reach its
        // turnsLeft == 0 case once the count has gone from 1 to 0.
        override val suggestedDuration: EffectDuration
            get() = EffectDuration(
                turnsLeft = 1,
                endDescription = "Until end of turn",
                combatDuration = true,
                combatTimeTurns = true,
            )

        // Picks the actions from the effect's current state, not from this constant. For example,
        // combatTimeTurns true with turnsLeft 0 returns only the maintain action, while turnsLeft
        // 1, or turnsLeft 0 with combatTimeTurns false, falls through to the EffectType default.
        override fun getActions(effect: Effect): List<EffectActionHandler> {
            // turnsLeft must equal 0 exactly, so a negative count does not match and gets the
            // default actions.
            if (effect.combatTimeTurns && effect.turnsLeft == 0) {
                // A one-element list, so none of the inherited actions are offered alongside
                // maintaining at this point.
                return listOf(Pcm5eActionType.MAINTAIN_CONCENTRATION)
            }

            // Every other state gets the same inherited actions that the conditions without an
            // override use.
            return super.getActions(effect)
        }
    };
}
