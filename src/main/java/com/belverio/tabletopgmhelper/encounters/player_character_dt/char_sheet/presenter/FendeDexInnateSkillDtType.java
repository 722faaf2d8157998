/*
 * Models two read-only innate skills of a PlayerCharacterDt, perception and magika, as
 * PlayerProperty values. Each constant takes its ClassDtV1 modifier accessor as a constructor
 * argument instead of overriding methods. getIntegerValue adds the skill's BonusHelper bonus to
 * that class modifier, and getValue renders the sum as text. The input type is null and setValue
 * does nothing, so neither skill can be edited directly.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_dt.char_sheet.presenter;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.model.ClassDtV1;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PlayerCharacterDt;
import com.belverio.tabletopgmhelper.model.AbstractPlayerCharacter;

import java.util.List;

import app.fendedex.support.BonusHelper;
import app.fendedex.support.PlayerProperty;

public enum FendeDexInnateSkillDtType implements PlayerProperty {
    /**
     * Each constant passes the ClassDtV1 accessor for its own modifier. Adding a skill needs only
     * a view id, a title and an accessor.
     */
    PERCEPTION(R.id.perceptionView, "Perception", ClassDtV1::getPerceptionMod),
    MAGIKA(R.id.magikaView, "Magika", ClassDtV1::getMagikaMod);

    FendeDexInnateSkillDtType(int viewId, String title, com.annimon.stream.function.Function<? super ClassDtV1, Integer> classMapFunction) {
        this.viewId = viewId;
        this.title = title;
        this.classMapFunction = classMapFunction;
    }

    private final int viewId;
    private final String title;
    private final com.annimon.stream.function.Function<? super ClassDtV1, Integer> classMapFunction;

    /**
     * Example: a class perception modifier of 2 and a perception bonus of 1 give 3. With no class
     * and no bonus the sheet shows 0.
     */
    public int getIntegerValue(final PlayerCharacterDt playerCharacter) {
        return getBonus(playerCharacter) + getClassBonus(playerCharacter, classMapFunction);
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
    public String getInputType() {
        return null;
    }

    @Override
    public List<String> getOptions() {
        return null;
    }

    @Override
    public boolean isCustomizable() {
        return false;
    }

    /**
     * The cast throws ClassCastException for any other character type, as do the casts in setValue
     * and getEditableDependency.
     */
    @Override
    public String getValue(AbstractPlayerCharacter playerCharacter) {
        return getValue(((PlayerCharacterDt) playerCharacter));
    }

    public String getValue(PlayerCharacterDt playerCharacter) {
        return String.valueOf(getIntegerValue(playerCharacter));
    }

    @Override
    public void setValue(AbstractPlayerCharacter playerCharacter, String input) {
        setValue(((PlayerCharacterDt) playerCharacter), input);
    }

    /**
     * Input is ignored, because the value is always computed.
     */
    public void setValue(PlayerCharacterDt playerCharacter, String input) {
    }

    @Override
    public int getBonus(AbstractPlayerCharacter playerCharacter) {
        return BonusHelper.findBonus(this, playerCharacter);
    }

    public int getValueWithBonus(AbstractPlayerCharacter playerCharacter, int value) {
        return BonusHelper.addPropertyBonus(this, playerCharacter, value);
    }

    @Override
    public String getEditableDependency(AbstractPlayerCharacter playerCharacter) {
        return getEditableDependency((PlayerCharacterDt) playerCharacter);
    }

    public String getEditableDependency(PlayerCharacterDt playerCharacter) {
        return null;
    }

    @Override
    public String toString() {
        return title;
    }

    // Class-dependent modifier, 0 when the character has no class
    protected static int getClassBonus(final PlayerCharacterDt playerCharacter, final com.annimon.stream.function.Function<? super ClassDtV1, Integer> func) {
        // Applies the stored accessor to the character's optional class through map, the same
        // lookup the stats enum uses.
        return playerCharacter.getClassDt().map(func).orElse(0);
    }

}
