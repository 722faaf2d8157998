/*
 * Lists seventeen 4e conditions as an EffectType enum. Each constant carries its display name,
 * rules text, icon id and singleOnly flag as constructor properties that override the interface's
 * members. Only the last two constants, ONGOING_DAMAGE and REGENERATION, pass false for
 * singleOnly. getActions is the one behaviour all constants share: it reads the effect's
 * untilSaved flag and either narrows the actions to a saving throw or passes the call to the
 * EffectType default.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.model.effect.pcm4e

import com.belverio.tabletopgmhelper.ui.effects.model.Effect
import com.belverio.tabletopgmhelper.ui.effects.model.EffectActionHandler
import com.belverio.tabletopgmhelper.ui.effects.model.EffectType

/**
 * The 4e conditions offered when creating an effect. Arguments are name, description, icon id and
 * singleOnly in that order; custom stays false for every constant here. Pcm4eEffect stores the
 * constant name as rawType and resolves it with valueOf, so names must not change.
 */
enum class Pcm4eEffectType(
    override val effectName: String,
    override val description: String,
    override val iconId: String,
    override val singleOnly: Boolean,
    override val custom: Boolean = false,
) : EffectType {
    /**
     * Declaration order is the order values() returns. Because constants are resolved by name,
     * inserting one shifts later ordinals but leaves the stored names valid.
     */
    BLINDED(
        "Blinded",
        "The creature can't see and grants combat advantage. Its targets have total concealment against it, it takes a -10 penalty to Perception checks and it can't flank an enemy.",
        "blinded_1",
        true
    ),
    /**
     * Shares the stunned_1 icon id with STUNNED; iconId is only a string, so several constants may
     * use the same value.
     */
    DAZED(
        "Dazed",
        "The creature grants combat advantage and can take either a standard, a move or a minor action on its turn (it can also take free actions). It can't take immediate or opportunity actions and can't flank an enemy.",
        "stunned_1",
        true
    ),
    DEAFENED(
        "Deafened",
        "The creature can't hear and takes a -10 penalty to Perception checks.",
        "deafened_1",
        true
    ),
    DOMINATED(
        "Dominated",
        "The creature is dazed and the dominating creature chooses a single action for it to take on its turn. It can't flank an enemy.",
        "hypnosis_1",
        true
    ),
    HELPLESS(
        "Helpless",
        "The creature grants combat advantage and can be the target of a coup de grace.",
        "weakness_1",
        true
    ),
    /**
     * Uses the same icon id as PETRIFIED, just as MARKED and RESTRAINED share hand_1 and HELPLESS
     * and WEAKENED share weakness_1.
     */
    IMMOBILIZED(
        "Immobilized",
        "The creature can't move from its space, although it can teleport and can be pulled, pushed or slid.",
        "paralyzed_1",
        true
    ),
    MARKED(
        "Marked",
        "The creature takes a -2 penalty to attack rolls for any attack that doesn't include the marking creature as a target. A creature can be subject to only one mark at a time; a new mark supersedes the old one.",
        "hand_1",
        true
    ),
    PETRIFIED(
        "Petrified",
        "The creature has been turned to stone: it is unconscious, gains resist 20 to all damage, is unaware of its surroundings and doesn't age.",
        "paralyzed_1",
        true
    ),
    PRONE(
        "Prone",
        "The creature is lying down; it can only crawl, shift or teleport. It grants combat advantage to melee attacks, gains +2 to all defenses against ranged attacks from non-adjacent enemies and takes a -2 penalty to attack rolls.",
        "prone_1",
        true
    ),
    RESTRAINED(
        "Restrained",
        "The creature is immobilized, can't be forced to move, grants combat advantage and takes a -2 penalty to attack rolls.",
        "hand_1",
        true
    ),
    SLOWED(
        "Slowed",
        "The creature's speed becomes 2 if it was higher, and it can't benefit from bonuses to speed.",
        "incapacitated_1",
        true
    ),
    STUNNED(
        "Stunned",
        "The creature grants combat advantage, can't take actions and can't flank an enemy. It falls if it is flying, unless it can hover.",
        "stunned_1",
        true
    ),
    SURPRISED(
        "Surprised",
        "The creature grants combat advantage, can't take actions other than free actions and can't flank an enemy.",
        "stars_1",
        true
    ),
    UNCONSCIOUS(
        "Unconscious",
        "The creature is helpless, takes a -5 penalty to all defenses, can't take actions, falls prone if possible and can't flank an enemy.",
        "unconscious_1",
        true
    ),
    WEAKENED(
        "Weakened",
        "The creature's attacks deal half damage. Ongoing damage it deals is not affected.",
        "weakness_1",
        true
    ),
    /**
     * singleOnly is false here and on REGENERATION. The description refers to a listed damage
     * amount that the constant itself does not store.
     */
    ONGOING_DAMAGE(
        "Ongoing damage",
        "At the start of its turn the creature takes the listed damage. Effects of the same damage type don't stack; only the highest applies.",
        "heart_5",
        false
    ),
    REGENERATION(
        "Regeneration",
        "At the start of its turn the creature regains the listed hit points, as long as it has at least 1 hit point.",
        "heart_4",
        false
    );

    /**
     * The effect must be a Pcm4eEffect, or the cast throws ClassCastException. An until-saved
     * effect offers only the saving throw instead of the inherited actions.
     */
    override fun getActions(effect: Effect): List<EffectActionHandler> {
        // The cast runs before the flag is read, so an effect of any other class throws even when
        // it would not be until-saved.
        if ((effect as Pcm4eEffect).untilSaved) {
            // Returns a read-only list with a single Pcm4eActionType constant, which serves here
            // as an EffectActionHandler.
            return listOf(Pcm4eActionType.SAVING_THROW)
        }

        // Passes the same effect to the EffectType default, so effects that are not until-saved
        // get the actions every EffectType offers.
        return super.getActions(effect)
    }
}
