/*
 * Models one attack of a player character and turns it into display text: an attack-bonus string
 * and a multi-line damage Spannable. Both texts are worked out from the fields plus the given
 * PlayerCharacter on first request, then kept in attackBonusText and damageBonusText. After any
 * field or the character changes, invalidateCache must be called before the next get. switchData
 * fills the fields from an ordered token list. getDamageText groups dice and bonus entries per
 * damage type through DamageInfoMap.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.model;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;

import app.dialog.forms.TokenReader;

import com.belverio.tabletopgmhelper.dialog.user_input.view.DamageDiceUserInputView;
import com.belverio.tabletopgmhelper.dialog.user_input.view.damage_types_list.DamageTypesItemView;
import com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.presenter.type.CharacterSheet5eStatsType;
import com.belverio.tabletopgmhelper.model.ListedDefaultListItem;
import com.belverio.tabletopgmhelper.utils.TextFormatUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class AttackBreakdown extends ListedDefaultListItem {
    public final static String SPELL_ATTACK_OPTION = "Spell";
    public final static String WEAPON_ATTACK_OPTION = "Weapon";

    public final static String NO_ABILITY_SCORE = "None";
    /**
     * Returns a fixed-size list in the order Weapon, Spell, so adding or removing elements throws.
     */
    public static List<String> getAttackTypes() {
        return Arrays.asList(new String[]{WEAPON_ATTACK_OPTION, SPELL_ATTACK_OPTION});
    }

    /**
     * abilityScore holds an ability name or NO_ABILITY_SCORE and must be non-null before the text
     * methods run. damageDice and bonusDamage hold entries joined by ":di:", and DamageTypeInput
     * reads each entry.
     */
    String abilityScore;
    int attackBonus;
    boolean offHand;
    int enhancement;
    String bonusDamage;
    boolean spellCasting;
    String damageDice;
    boolean proficient;

    /**
     * Cached results, where null means not computed yet; only invalidateCache or the setters reset
     * them.
     */
    private String attackBonusText = null;
    private SpannableStringBuilder damageBonusText = null;


    public String getAbilityScore() {
        return abilityScore;
    }

    public String getAbilityScoreText() {
        // Maps the NO_ABILITY_SCORE marker to null, so callers can treat "no ability" as an absent
        // value.
        return abilityScore.equals(NO_ABILITY_SCORE) ? null : abilityScore;
    }

    public int getAttackBonus() {
        return attackBonus;
    }



    /**
     * Sums attackBonus, enhancement, the ability modifier unless the ability is NO_ABILITY_SCORE,
     * and the proficiency bonus for spell attacks or proficient weapons. For example, 1 + 2 +
     * modifier 3 + proficiency 2 = 8, which formatModifier then formats. The result is cached, so
     * later calls return it without reading playerCharacter.
     */
    public String getAttackBonusText(PlayerCharacter playerCharacter) {
        if (attackBonusText == null) {
            int attackBonus = this.attackBonus + enhancement;

            if (!abilityScore.equals(NO_ABILITY_SCORE)) {
                attackBonus += TextFormatUtils.parseIntOrZero(CharacterSheet5eStatsType.getAbilityScoreModifierByName(getAbilityScore()).getValue(playerCharacter));
            }

            if(spellCasting || proficient) {
                attackBonus += playerCharacter.getProficiencyBonus();
            }

            this.attackBonusText = TextFormatUtils.formatModifier(attackBonus);
        }
        return attackBonusText;
    }

    public String getAttackType() {
        return spellCasting ? SPELL_ATTACK_OPTION : WEAPON_ATTACK_OPTION;
    }

    public String getAttackTypeText() {
        return String.format("%s Attack", spellCasting ? SPELL_ATTACK_OPTION : WEAPON_ATTACK_OPTION);
    }

    public String getBonusDamage() {
        return bonusDamage;
    }

    /**
     * Returns only the cache, which is null until getDamageText has run or the setter was called.
     */
    public SpannableStringBuilder getDamageBonusText() {
        return damageBonusText;
    }

    public String getDamageDice() {
        // Falls back to DamageDiceUserInputView.defaultDice when no dice were set.
        return damageDice == null ? DamageDiceUserInputView.defaultDice : damageDice;
    }



    /**
     * Returns the cached text if present. Otherwise each dice entry becomes a bullet and each
     * bonus entry a note under its damage type. Types appear in first-seen order, one line each,
     * with a smaller "(type)" label unless the type is null or the default.
     */
    public Spannable getDamageText(PlayerCharacter playerCharacter) {
        if (damageBonusText != null) {
            return damageBonusText;
        }

        DamageInfoMap damageInfoMap = new DamageInfoMap();
        String damageDice = getDamageDice();

        if (damageDice != null && !damageDice.isEmpty()) {
            String[] parts = damageDice.split(":di:");
            for (String damageType : parts) {
                damageInfoMap.addDice(damageType);
            }
        }

        if (bonusDamage != null && !bonusDamage.isEmpty()) {
            String[] parts = bonusDamage.split(":di:");
            for (String damageType : parts) {
                damageInfoMap.addBonus(damageType);
            }
        }

        this.damageBonusText = new SpannableStringBuilder();

        boolean isFirst = true;

        for (Map.Entry<String, FeatureTextBuilder> damageType : damageInfoMap.entrySet()) {
            if (!isFirst) {
                this.damageBonusText.append("\n");
            } else {
                isFirst = false;
            }
            this.damageBonusText.append(String.format("%s ", damageType.getValue().build()));
            String damageTypeString = damageType.getKey();
            if (damageTypeString != null && !damageTypeString.equals(DamageTypesItemView.defaultDamageType))
                TextFormatUtils.appendSpan(this.damageBonusText, "(" + damageTypeString + ")", new RelativeSizeSpan(0.7f), 0);
        }

        int enhancement = this.enhancement;


        // Spell attacks add no ability modifier to damage, and off-hand weapons add it only when
        // it is negative. With enhancement 1 and modifier 3, main hand gives 4 and off hand gives
        // 1. With modifier -1, off hand gives 0.
        if (!abilityScore.equals(NO_ABILITY_SCORE) && !spellCasting) {
            int abilityScoreModifierValue = TextFormatUtils.parseIntOrZero(CharacterSheet5eStatsType.getAbilityScoreModifierByName(abilityScore).getValue(playerCharacter));
            enhancement += !offHand || abilityScoreModifierValue < 0 ? abilityScoreModifierValue : 0;
        }

        // The flat total gets its own line when it is nonzero, or when nothing else was written,
        // so an attack with no dice still shows a zero value.
        if (enhancement != 0 || this.damageBonusText.length() == 0) {
            String enhancementText = TextFormatUtils.formatSpacedModifier(enhancement);
            if (this.damageBonusText.length() > 0) {
                this.damageBonusText.append("\n");
            }
            this.damageBonusText.append(enhancementText);
        }

        return this.damageBonusText;
    }

    public int getEnhancement() {
        return enhancement;
    }

    /**
     * Call this after changing any field or the character; otherwise both text getters keep
     * returning the old text.
     */
    public void invalidateCache() {
        this.attackBonusText = null;
        this.damageBonusText = null;
    }

    public boolean isOffHand() {
        return offHand;
    }

    public boolean isProficient() {
        return proficient;
    }

    public boolean isSpellCasting() {
        return spellCasting;
    }

    public void setAbilityScore(String abilityScore) {
        this.abilityScore = abilityScore;
    }

    public void setAttackBonus(int attackBonus) {
        this.attackBonus = attackBonus;
    }

    public void setAttackBonusText(String attackBonusText) {
        this.attackBonusText = attackBonusText;
    }

    public void setBonusDamage(String bonusDamage) {
        this.bonusDamage = bonusDamage;
    }

    public void setDamageBonusText(SpannableStringBuilder damageBonusText) {
        this.damageBonusText = damageBonusText;
    }

    public void setDamageDice(String damageDice) {
        this.damageDice = damageDice;
    }

    public void setEnhancement(int enhancement) {
        this.enhancement = enhancement;
    }

    public void setOffHand(boolean offHand) {
        this.offHand = offHand;
    }

    public void setProficient(boolean proficient) {
        this.proficient = proficient;
    }

    public void setSpellCasting(boolean spellCasting) {
        this.spellCasting = spellCasting;
    }

    /**
     * Reads tokens in order: name, an ignored token, attack type, then proficient and offHand for
     * weapon attacks only, then ability, enhancement, attack bonus, damage dice and bonus damage.
     * Spell attacks use two fewer tokens and keep their previous proficient and offHand values.
     * Cached texts are not cleared here.
     */
    public void switchData(List<String> data) {
        TokenReader tokenReader = new TokenReader(data);
        setName(tokenReader.next());
        // the second token is skipped
        tokenReader.next();
        String attackType = tokenReader.next();
        setSpellCasting(attackType.equals(SPELL_ATTACK_OPTION));

        if (!isSpellCasting()) {
            setProficient(tokenReader.nextBoolean());
            setOffHand(tokenReader.nextBoolean());
        }

        setAbilityScore(tokenReader.next());
        setEnhancement(tokenReader.nextInt());
        setAttackBonus(tokenReader.nextInt());
        setDamageDice(tokenReader.next());
        setBonusDamage(tokenReader.next());
    }


    /**
     * Returns only the cached value, which is null until getAttackBonusText(PlayerCharacter) has
     * run or the setter was called.
     */
    public String getAttackBonusText() {
        return attackBonusText;
    }
}
