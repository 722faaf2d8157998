/*
 * Models one class entry of a player character (class type, level, subclass, spellcasting
 * progression and ability) and derives spellcasting numbers from it. Static helpers turn a list of
 * entries into slash-separated "Name (level)" text and parse that text back. The spellcasting
 * getters build on each other: getSpellSaveDC adds the modifier from
 * getSpellcastingAbilityScoreModifier. That modifier is zero when getEffectiveSpellCasting gives
 * NONE, and otherwise uses the ability chosen by getClassSpellCastingAbilityScore. The
 * package-private fields are read and written directly by PlayerClass$$Parcelable.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info;

import com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.presenter.type.CharacterSheet5eStatsType;
import com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter;
import com.belverio.tabletopgmhelper.model.ListedDefaultListItem;
import com.belverio.tabletopgmhelper.utils.AbilityUtils;
import com.belverio.tabletopgmhelper.utils.TextFormatUtils;
import com.belverio.tabletopgmhelper.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.parceler.Parcel;

@Parcel
public class PlayerClass extends ListedDefaultListItem {

    private static final long serialVersionUID = -6907964733827488280L;
    /**
     * Matches the whole text of one entry, such as "Wizard (5)": group 1 is the name and group 2
     * the digits. The digits may be empty, which then goes to parseIntOrZero.
     */
    private static final Pattern CLASS_INFO_PATTERN = Pattern.compile("(.*) \\((\\d*)\\)");

    /**
     * Level is 1-based. getEffectiveSpellCasting indexes the slot table with level - 1, so level
     * must be at least 1 there.
     */
    int level = 1;
    String subclass;

    PlayerClassType classType;
    SpellCasting spellCasting;
    String spellCastingAbilityScore;

    /**
     * Types named Wizard and Fighter at levels 5 and 2 give "Wizard (5)/Fighter (2)"; deleteCharAt
     * drops the trailing slash. Null or empty input gives "". Every entry needs a non-null class
     * type.
     */
    public static String getPrintablePlayerClasses(List<PlayerClass> classes) {
        if (classes == null || classes.size() == 0) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (PlayerClass playerClass: classes) {
            stringBuilder.append(String.format("%s (%s)/", playerClass.getClassType().getName(), playerClass.getLevel()));
        }
        stringBuilder.deleteCharAt(stringBuilder.length() - 1);
        return stringBuilder.toString();
    }

    private int getSpellSaveDCBonus(PlayerCharacter playerCharacter) {
        return playerCharacter.getBonusesList().getStatBonus("Spells Saving Throw DC");
    }

    /**
     * A level-one artificer with HALF progression counts as a full caster in
     * getEffectiveSpellCasting.
     */
    private boolean isArtificerLevelOne() {
        return classType == PlayerClassType.ARTIFICER && level == 1 && spellCasting == SpellCasting.HALF;
    }

    /**
     * Each slash-separated piece must fully match CLASS_INFO_PATTERN. A matching piece with an
     * unknown class name is skipped silently. A piece that does not match shows an error dialog
     * and is also skipped, so the list can be shorter than the input. New entries get the base
     * progression but no ability score; getClassSpellCastingAbilityScore falls back for that.
     */
    public static List<PlayerClass> parseClasses(String playerClassesJsonString) {
        String[] split = playerClassesJsonString.split("\\/");
        List<PlayerClass> classes = new ArrayList<>();
        for (String classString : split) {
            Matcher matcher = CLASS_INFO_PATTERN.matcher(classString);
            if (matcher.matches()) {
                PlayerClass playerClass = new PlayerClass();
                PlayerClassType classType = PlayerClassType.fromName(matcher.group(1));
                if (classType == null) {
                    continue;
                }
                playerClass.setClassType(classType);
                playerClass.setLevel(TextFormatUtils.parseIntOrZero(matcher.group(2)));
                playerClass.setSpellCasting(classType.getBaseSpellCasting());
                classes.add(playerClass);
            } else {
                UiUtils.showErrorDialog(new Exception("Unable to parse class from text: " + classString), null);
            }
        }
        return classes;
    }

    /**
     * Sets level, spellcasting and class type again on the copy made by super.clone().
     */
    @Override
    public Object clone() {
        PlayerClass cloned = (PlayerClass) super.clone();
        cloned.setLevel(level);
        cloned.setSpellCasting(spellCasting);
        cloned.setClassType(classType);
        return cloned;
    }

    /**
     * Equality includes the superclass's state through super.equals, and hashCode hashes the same
     * fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        PlayerClass that = (PlayerClass) o;
        return level == that.level &&
                classType == that.classType &&
                spellCasting == that.spellCasting &&
                Objects.equals(spellCastingAbilityScore, that.spellCastingAbilityScore) &&
                Objects.equals(subclass, that.subclass);
    }

    /**
     * Uses the stored ability when it is a valid name, then the class's base ability, then
     * "Intelligence". The fallback needs a non-null class type.
     */
    public String getClassSpellCastingAbilityScore() {
        String abilityScoreName;
        if (AbilityUtils.isValidAbilityName(spellCastingAbilityScore)) {
            abilityScoreName = spellCastingAbilityScore;
        } else {
            abilityScoreName = classType.getBaseSpellcastingAbilityScore();
            if (abilityScoreName == null) {
                abilityScoreName = "Intelligence";
            }
        }
        return abilityScoreName;
    }

    public PlayerClassType getClassType() {
        return classType;
    }

    /**
     * The artificer case is checked first. CLASS_ABILITIES is returned as it is. NONE results when
     * the progression is NONE or the first slot row holds 0 at this level, meaning the class has
     * no slots yet.
     */
    public SpellCasting getEffectiveSpellCasting() {
        if (isArtificerLevelOne()) {
            return SpellCasting.FULL;
        }
        if (spellCasting == SpellCasting.CLASS_ABILITIES) {
            return SpellCasting.CLASS_ABILITIES;
        } else if (spellCasting == SpellCasting.NONE || spellCasting.getSpellSlots()
                .get(0).get(level - 1) == 0) {
            return SpellCasting.NONE;
        }
        return spellCasting;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Level divided by the progression's divider: artificers round up, others truncate. For level
     * 5 and divider 2, an artificer gives 3 and other classes give 2.
     */
    public int getMulticlassSpellcastingLevel() {
        if (classType == PlayerClassType.ARTIFICER) {
            return (int) Math.ceil((double) level / spellCasting.getDivider());
        }
        return level / spellCasting.getDivider();
    }

    public SpellCasting getSpellCasting() {
        return spellCasting;
    }

    public String getSpellCastingAbilityScore() {
        return spellCastingAbilityScore;
    }

    /**
     * 8 plus proficiency plus the "Spells Saving Throw DC" bonus plus the ability modifier. For
     * example, proficiency 3, bonus 0 and modifier 4 give 15.
     */
    public int getSpellSaveDC(PlayerCharacter playerCharacter) {
        return playerCharacter.getProficiencyBonus() + 8
                + getSpellSaveDCBonus(playerCharacter)
                + getSpellcastingAbilityScoreModifier(playerCharacter);
    }

    public int getSpellcastingAbilityScoreModifier(PlayerCharacter playerCharacter) {
        if (getEffectiveSpellCasting() == SpellCasting.NONE) {
            return 0;
        }
        return CharacterSheet5eStatsType.getAbilityScoreModifierByName(getClassSpellCastingAbilityScore())
                .getIntegerValue(playerCharacter);
    }

    public String getSubclass() {
        return subclass;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), classType, level, spellCasting, spellCastingAbilityScore, subclass);
    }

    public void levelUp() {
        level += 1;
    }

    /**
     * Does nothing without a class type. Otherwise it overwrites both the progression and the
     * ability score with the class defaults.
     */
    public void setBaseSpellcasting() {
        if (classType == null) {
            return;
        }
        this.setSpellCasting(classType.getBaseSpellCasting());
        this.setSpellCastingAbilityScore(classType.getBaseSpellcastingAbilityScore());
    }

    public void setClassType(PlayerClassType classType) {
        this.classType = classType;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setSpellCasting(SpellCasting spellCasting) {
        this.spellCasting = spellCasting;
    }

    public void setSpellCastingAbilityScore(String spellCastingAbilityScore) {
        this.spellCastingAbilityScore = spellCastingAbilityScore;
    }

    public void setSubclass(String subclass) {
        this.subclass = subclass;
    }

    /**
     * Needs a non-null class type.
     */
    @Override
    public String toString() {
        return classType.getName();
    }
}
