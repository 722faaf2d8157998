/*
 * Lists the six 4e ability checks as PlayerProperty values, each tying a display title to its key
 * stat and to the view that shows it. getValue reads the key stat's score, turns it into a
 * modifier, adds half the character's level and any stat bonus filed under the check's toString
 * label. When meaningful skill checks are on, it switches to a two-number format. The property is
 * read-only: options and input type are null, it is not customizable, and setValue stores nothing.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.char_sheet.presenter;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;
import com.belverio.tabletopgmhelper.model.AbstractPlayerCharacter;
import com.belverio.tabletopgmhelper.utils.AbilityUtils;
import com.belverio.tabletopgmhelper.utils.TextFormatUtils;

import app.fendedex.support.BonusHelper;
import app.fendedex.support.PlayerProperty;
import com.annimon.stream.Stream;

import java.util.List;

public enum CharacterSheet4eAbilityCheckType implements PlayerProperty {
    STRENGTH_ABILITY_CHECK("Strength", CharacterSheet4eStatsType.STR, R.id.strAbilityCheckView),
    DEXTERITY_ABILITY_CHECK("Dexterity", CharacterSheet4eStatsType.DEX, R.id.dexAbilityCheckView),
    WISDOM_ABILITY_CHECK("Wisdom", CharacterSheet4eStatsType.WIS, R.id.wisAbilityCheckView),
    CONSTITUTION_ABILITY_CHECK("Constitution", CharacterSheet4eStatsType.CON, R.id.conAbilityCheckView),
    INTELLIGENCE_ABILITY_CHECK("Intelligence", CharacterSheet4eStatsType.INT, R.id.intAbilityCheckView),
    CHARISMA_ABILITY_CHECK("Charisma", CharacterSheet4eStatsType.CHA, R.id.chaAbilityCheckView);

    private final CharacterSheet4eStatsType keyAbility;
    private final int viewId;
    private final String title;

    CharacterSheet4eAbilityCheckType(String title, CharacterSheet4eStatsType keyAbility, int viewId) {
        this.keyAbility = keyAbility;
        this.viewId = viewId;
        this.title = title;
    }

    @Override
    public String toString() {
        // This label, such as "Strength Ability Check", is also the key passed to getStatBonus in
        // getValue, so changing it changes which bonuses apply.
        return title + " Ability Check";
    }

    /**
     * The labels come in declaration order, Strength through Charisma.
     */
    public static List<String> getStringValues() {
        return Stream.of(values()).map(CharacterSheet4eAbilityCheckType::toString).toList();
    }

    @Override
    public int getViewId() {
        return viewId;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public boolean isCustomizable() {
        return false;
    }

    @Override
    public List<String> getOptions() {
        return null;
    }

    @Override
    public String getInputType() {
        return null;
    }

    public String getValue(PlayerCharacter4e playerCharacter4e) {
        int value = AbilityUtils.getAbilityModifier(TextFormatUtils.parseIntOrZero(keyAbility.getValue(playerCharacter4e)));
        // Half level is added here, so endValue holds modifier plus half level plus stat bonus.
        value += playerCharacter4e.getHalfLevel();
        int endValue = value + playerCharacter4e.getBonusesList().getStatBonus(toString());

        // When enabled, the first number leaves out half level and uses half the modifier,
        // truncated toward zero by int division. For example, modifier 3, half level 2 and bonus 1
        // give endValue 6 and value 3/2 + 1 = 2, shown as "2 (6)".
        if (playerCharacter4e.getCharacterSheetInfo().isMeaningfulSkillChecks()) {
            value = AbilityUtils.getAbilityModifier(TextFormatUtils.parseIntOrZero(keyAbility.getValue(playerCharacter4e))) / 2;
            value += playerCharacter4e.getBonusesList().getStatBonus(toString());

            return String.format("%d (%d)", value, endValue);
        } else {
            return String.valueOf(endValue);
        }
    }

    @Override
    public String getValue(AbstractPlayerCharacter playerCharacter) {
        // The cast throws ClassCastException for any character that is not a PlayerCharacter4e.
        return getValue((PlayerCharacter4e) playerCharacter);
    }

    public void setValue(PlayerCharacter4e playerCharacter4e, String value) {

    }

    @Override
    public void setValue(AbstractPlayerCharacter playerCharacter4e, String value) {
        setValue((PlayerCharacter4e) playerCharacter4e, value);
    }

    public String getEditableDependency(PlayerCharacter4e playerCharacter4e) {
        return null;
    }

    @Override
    public String getEditableDependency(AbstractPlayerCharacter playerCharacter) {
        return getEditableDependency((PlayerCharacter4e) playerCharacter);
    }

    @Override
    public int getBonus(AbstractPlayerCharacter playerCharacter) {
        return BonusHelper.findBonus(this, playerCharacter);
    }

    public int getValueWithBonus(AbstractPlayerCharacter abstractPlayerCharacter, int chainedBonus) {
        return BonusHelper.addPropertyBonus(this, abstractPlayerCharacter, chainedBonus);
    }
}
