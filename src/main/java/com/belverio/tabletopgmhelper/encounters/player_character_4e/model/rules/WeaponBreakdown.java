/*
 * Holds one weapon or implement attack line for a 4e player character and computes its attack and
 * damage numbers. switchData fills the object from an ordered list of string answers plus a map of
 * taken items keyed by name. It links the object to the item's pk, takes the enhancement and
 * proficiency from that item unless they are overridden or forced, and sets the type from the
 * item's weapon category. getAttackBonus, getDamageBonus and getDamageText combine the stored
 * bonuses with values read from the PlayerCharacter4e passed in. Feat bonuses flagged per tier are
 * multiplied by the character's tier. The Parceler annotation and package-private fields let the
 * matching Parcelable wrapper read and write the fields directly.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import com.belverio.tabletopgmhelper.encounters.player_character_4e.char_sheet.presenter.CharacterSheet4eStatsType;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;
import com.belverio.tabletopgmhelper.model.ListedDefaultListItem;
import com.belverio.tabletopgmhelper.utils.TextFormatUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.parceler.Parcel;
import com.raizlabs.android.dbflow.sql.language.Select;

@Parcel
public class WeaponBreakdown extends ListedDefaultListItem {
    /**
     * The three type strings are the only values switchData assigns to type: IMPLEMENT_TYPE,
     * MELEE_WEAPON_TYPE or RANGED_WEAPON_TYPE.
     */
    public static final String IMPLEMENT_TYPE = "Implement";
    public static final String MELEE_WEAPON_TYPE = "Melee Weapon";
    public static final String RANGED_WEAPON_TYPE = "Ranged Weapon";
    /**
     * Marker ability name that getAbilityScoreModifier maps to a modifier of 0 instead of looking
     * up a stat.
     */
    public static final String NO_ABILITY_SCORE = "None";
    String type;
    /**
     * Either copied from the taken item or, when enhOverridden is set, parsed from the user's
     * answer.
     */
    int enhancement;
    /**
     * pk of the ItemTaken this line uses; getDamageDice looks the item up again by this value.
     */
    int weaponItemTakenId;
    /**
     * Zero unless the weapon is proficient and implementForced is false; otherwise the item's
     * proficiency value.
     */
    int weaponProficiencyBonus;
    int attackFeatBonus;
    int damageFeatBonus;
    int attackMiscBonus;
    int damageMiscBonus;
    String userDescription;
    String damageAbilityScore;
    String abilityScore;
    /**
     * When attackFeatPerTier or damageFeatPerTier is true, the matching feat bonus is multiplied
     * by the character's tier.
     */
    boolean isProficient;
    boolean attackFeatPerTier;
    boolean damageFeatPerTier;
    /**
     * When true, damage uses damageAbilityScore instead of abilityScore.
     */
    boolean damageAbilityScoreOverridden;

    boolean enhOverridden;
    boolean implementForced;
    boolean offHand;

    public WeaponBreakdown() {
    }

    /**
     * Builds a new instance and fills it from the answers; the same inputs and failure cases apply
     * as for switchData.
     */
    public static WeaponBreakdown createWeaponBreakdown(HashMap<String, ItemTaken> itemsTaken, List<String> responses) {
        WeaponBreakdown result = new WeaponBreakdown();
        switchData(result, itemsTaken, responses);
        return result;
    }

    /**
     * Returns the tier for per-tier feat bonuses and 1 otherwise, so a bonus of 1 per tier gives 2
     * at tier 2 and stays 1 if not per tier.
     */
    private int getTierMultiplier(PlayerCharacter4e playerCharacter, boolean featPerTier) {
        if (featPerTier) {
            return playerCharacter.getTier();
        } else {
            return 1;
        }
    }

    /**
     * Answers are read in a fixed order: implement-forced present flag, name, the forced value
     * only if present, ability score, attack feat bonus, per tier, attack misc, damage feat bonus,
     * per tier, damage misc, damage override flag, one skipped entry, the damage ability only if
     * overridden, enhancement override flag, one skipped entry, the enhancement only if
     * overridden, proficient, off-hand, user description. A short list throws
     * NoSuchElementException, and a non-numeric bonus throws NumberFormatException.
     */
    public static void switchData(WeaponBreakdown weaponBreakdown, HashMap<String, ItemTaken> itemsTaken, List<String> responses) {
        Iterator<String> iter = responses.iterator();
        // Boolean.valueOf and Boolean.parseBoolean give true only for "true" ignoring case, so any
        // other text, including null, reads as false.
        boolean implementForced = Boolean.valueOf(iter.next());
        String name = iter.next();
        if (implementForced) {
            weaponBreakdown.setImplementForced(Boolean.valueOf(iter.next()));
        } else {
            weaponBreakdown.setImplementForced(false);
        }
        // name must be a key of itemsTaken; a missing name gives null and the getPk call below
        // fails.
        ItemTaken itemTaken = itemsTaken.get(name);
        weaponBreakdown.setName(name);
        weaponBreakdown.setWeaponItemTakenId(itemTaken.getPk());
        weaponBreakdown.setAbilityScore(iter.next());
        weaponBreakdown.setAttackFeatBonus(Integer.parseInt(iter.next()));
        weaponBreakdown.setAttackFeatPerTier(Boolean.parseBoolean(iter.next()));
        weaponBreakdown.setAttackMiscBonus(Integer.parseInt(iter.next()));
        weaponBreakdown.setDamageFeatBonus(Integer.parseInt(iter.next()));
        weaponBreakdown.setDamageFeatPerTier(Boolean.parseBoolean(iter.next()));
        weaponBreakdown.setDamageMiscBonus(Integer.parseInt(iter.next()));
        weaponBreakdown.setDamageAbilityScoreOverridden(Boolean.valueOf(iter.next()));
        iter.next();// entry not used
        // When not overridden, damageAbilityScore keeps whatever value the object already had, and
        // getDamageAbilityScoreModifier then ignores it.
        if (weaponBreakdown.isDamageAbilityScoreOverridden()) {
            weaponBreakdown.setDamageAbilityScore(iter.next());
        }
        weaponBreakdown.setEnhOverridden(Boolean.valueOf(iter.next()));
        iter.next();// entry not used
        if (weaponBreakdown.isEnhOverridden()) {
            // An overridden enhancement that cannot be parsed becomes 0 through parseIntOrZero
            // rather than throwing.
            weaponBreakdown.setEnhancement(TextFormatUtils.parseIntOrZero(iter.next()));
        } else {
            weaponBreakdown.setEnhancement(itemTaken.getEnhancement());
        }
        weaponBreakdown.setProficient(Boolean.parseBoolean(iter.next()));
        weaponBreakdown.setOffHand(Boolean.parseBoolean(iter.next()));
        weaponBreakdown.setUserDescription(iter.next());

        // Runs after proficient and implementForced are both set, since both decide whether the
        // item's proficiency bonus counts.
        if (weaponBreakdown.isProficient && !weaponBreakdown.isImplementForced()) {
            weaponBreakdown.setWeaponProficiencyBonus(itemTaken.getWeaponProficiency());
        } else {
            weaponBreakdown.setWeaponProficiencyBonus(0);
        }

        // Only items of type "Weapon" not forced to act as implements get a melee or ranged type;
        // the weapon row is loaded by the item's normal id and must exist, because its category is
        // read directly.
        if (itemTaken.getItemType().equals("Weapon") && !weaponBreakdown.isImplementForced()) {
            Weapon weapon = new Select()
                    .from(Weapon.class)
                    .where(WeaponTable.internalIdProperty.eq(itemTaken.getNormalItemId()))
                    .querySingle();
            // A category containing "Melee" gives the melee type; every other category, including
            // thrown or ranged ones, gives the ranged type.
            if (weapon.getWeaponCategory().contains("Melee")) {
                weaponBreakdown.setType(WeaponBreakdown.MELEE_WEAPON_TYPE);
            } else {
                weaponBreakdown.setType(WeaponBreakdown.RANGED_WEAPON_TYPE);
            }
        } else {
            weaponBreakdown.setType(IMPLEMENT_TYPE);
        }
    }

    public String getAbilityScore() {
        return abilityScore;
    }

    public int getAbilityScoreModifier(PlayerCharacter4e playerCharacter) {
        return getAbilityScoreModifier(playerCharacter, abilityScore);
    }

    /**
     * Sums half level, ability modifier, proficiency, enhancement, feat bonus times tier
     * multiplier and misc bonus; for example, 3 + 4 + 2 + 1 + (1 × tier 2) + 0 = 12.
     */
    public int getAttackBonus(PlayerCharacter4e playerCharacter) {
        return playerCharacter.getHalfLevel() +
                getAbilityScoreModifier(playerCharacter) + getWeaponProficiencyBonus() + getEnhancement() + attackFeatBonus * getTierMultiplier(playerCharacter, attackFeatPerTier) + attackMiscBonus;
    }

    public int getAttackFeatBonus() {
        return attackFeatBonus;
    }

    public int getAttackFeatBonusValue(PlayerCharacter4e playerCharacter) {
        return attackFeatBonus * getTierMultiplier(playerCharacter, attackFeatPerTier);
    }

    public int getAttackMiscBonus() {
        return attackMiscBonus;
    }

    public String getDamageAbilityScore() {
        return damageAbilityScore;
    }

    public int getDamageAbilityScoreModifier(PlayerCharacter4e playerCharacter) {
        // The override only changes which ability name is looked up; "None" still yields 0.
        if (damageAbilityScoreOverridden) {
            return getAbilityScoreModifier(playerCharacter, damageAbilityScore);
        } else {
            return getAbilityScoreModifier(playerCharacter, abilityScore);
        }
    }

    /**
     * Off-hand drops the ability modifier but keeps the other terms; for example, with modifier 4,
     * enhancement 1, feat 2 not per tier and misc 0, the result is 7, or 3 when off-hand.
     */
    public int getDamageBonus(PlayerCharacter4e playerCharacter) {
        return (isOffHand() ? 0 : getDamageAbilityScoreModifier(playerCharacter)) +
                getEnhancement() +
                damageFeatBonus * getTierMultiplier(playerCharacter, damageFeatPerTier) +
                damageMiscBonus;
    }

    public String getDamageDice() {
        // Returns null when the taken item is gone, is not a Weapon, or has no damage value, so
        // callers must handle null.
        ItemTaken itemTaken = ItemTaken.findItemTaken(weaponItemTakenId);

        if (itemTaken != null) {
            ItemRulesElement itemRulesElement = ItemRulesElement.getNormalItemFromRepo(itemTaken);

            if (itemRulesElement instanceof Weapon) {
                String damage = ((Weapon) itemRulesElement).getDamage();
                if (damage != null) {
                    return damage;
                }
            }
        }

        return null;
    }

    public int getDamageFeatBonus() {
        return damageFeatBonus;
    }

    public int getDamageFeatBonusValue(PlayerCharacter4e playerCharacter) {
        return damageFeatBonus * getTierMultiplier(playerCharacter, damageFeatPerTier);
    }

    public int getDamageMiscBonus() {
        return damageMiscBonus;
    }

    /**
     * Joins the dice and the formatted bonus; when there are no dice the text holds only the
     * bonus, and when there are dice a single space separates them, as in "1d8 " followed by the
     * bonus text.
     */
    public String getDamageText(PlayerCharacter4e playerCharacter) {
        String dice;

        // Forced implements never show weapon dice, even if the linked item is a weapon.
        if (implementForced) {
            dice = "";
        } else {
            dice = getDamageDice();

            if (dice != null) {
                dice += " ";
            } else {
                dice = "";
            }
        }


        return dice + TextFormatUtils.formatSpacedModifier(getDamageBonus(playerCharacter));
    }

    public int getEnhancement() {
        return enhancement;
    }

    public String getType() {
        return type;
    }

    public String getUserDescription() {
        return userDescription;
    }

    public int getWeaponItemTakenId() {
        return weaponItemTakenId;
    }

    public int getWeaponProficiencyBonus() {
        return weaponProficiencyBonus;
    }

    public boolean isAttackFeatPerTier() {
        return attackFeatPerTier;
    }

    public boolean isDamageAbilityScoreOverridden() {
        return damageAbilityScoreOverridden;
    }

    public boolean isDamageFeatPerTier() {
        return damageFeatPerTier;
    }

    public boolean isEnhOverridden() {
        return enhOverridden;
    }

    public boolean isImplementForced() {
        return implementForced;
    }

    public boolean isOffHand() {
        return offHand;
    }

    public boolean isProficient() {
        return isProficient;
    }

    public void setAbilityScore(String abilityScore) {
        this.abilityScore = abilityScore;
    }

    public void setAttackFeatBonus(int attackFeatBonus) {
        this.attackFeatBonus = attackFeatBonus;
    }

    public void setAttackFeatPerTier(boolean attackFeatPerTier) {
        this.attackFeatPerTier = attackFeatPerTier;
    }

    public void setAttackMiscBonus(int attackMiscBonus) {
        this.attackMiscBonus = attackMiscBonus;
    }

    public void setDamageAbilityScore(String damageAbilityScore) {
        this.damageAbilityScore = damageAbilityScore;
    }

    public void setDamageAbilityScoreOverridden(boolean damageAbilityScoreOverridden) {
        this.damageAbilityScoreOverridden = damageAbilityScoreOverridden;
    }

    public void setDamageFeatBonus(int damageFeatBonus) {
        this.damageFeatBonus = damageFeatBonus;
    }

    public void setDamageFeatPerTier(boolean damageFeatPerTier) {
        this.damageFeatPerTier = damageFeatPerTier;
    }

    public void setDamageMiscBonus(int damageMiscBonus) {
        this.damageMiscBonus = damageMiscBonus;
    }

    public void setEnhOverridden(boolean enhOverridden) {
        this.enhOverridden = enhOverridden;
    }

    public void setEnhancement(int enhancement) {
        this.enhancement = enhancement;
    }

    public void setImplementForced(boolean implementForced) {
        this.implementForced = implementForced;
    }

    public void setOffHand(boolean offHand) {
        this.offHand = offHand;
    }

    public void setProficient(boolean proficient) {
        isProficient = proficient;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserDescription(String userDescription) {
        this.userDescription = userDescription;
    }

    public void setWeaponItemTakenId(int weaponItemTakenId) {
        this.weaponItemTakenId = weaponItemTakenId;
    }

    public void setWeaponProficiencyBonus(int weaponProficiencyBonus) {
        this.weaponProficiencyBonus = weaponProficiencyBonus;
    }

    /**
     * abilityScore must be non-null, because equals is called on it before any lookup.
     */
    public int getAbilityScoreModifier(PlayerCharacter4e playerCharacter, String abilityScore) {
        if (abilityScore.equals(NO_ABILITY_SCORE)) {
            return 0;
        }

        // Maps the ability name to the stat type whose integer value for this character is used as
        // the modifier.
        CharacterSheet4eStatsType type = CharacterSheet4eStatsType.getAbilityScoreModifierByName(abilityScore);
        return type.getIntegerValue(playerCharacter);
    }
}
