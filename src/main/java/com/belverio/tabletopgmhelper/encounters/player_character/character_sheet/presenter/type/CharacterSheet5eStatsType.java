/*
 * Maps each core character-sheet stat (max hit points, armor class, initiative, speed, the six
 * ability scores and their six modifiers) to a view id, a display title and an input-type key, and
 * reads and writes that stat on a PlayerCharacter as text. Callers using the PlayerProperty
 * interface pass an AbstractPlayerCharacter; the bridge methods cast it to PlayerCharacter and
 * dispatch to the per-constant getValue and setValue overloads. Ability score entries store the
 * number parsed from the edited text, while each *_MOD entry derives its value from the matching
 * score on every read through AbilityUtils and formats it with TextFormatUtils.formatModifier.
 * Armor class and initiative add the character's bonuses-list term looked up by the title string.
 * Bonus lookups required by PlayerProperty go through BonusHelper with the constant itself as the
 * key.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.presenter.type;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter;
import com.belverio.tabletopgmhelper.model.AbstractPlayerCharacter;
import com.belverio.tabletopgmhelper.utils.AbilityUtils;
import com.belverio.tabletopgmhelper.utils.TextFormatUtils;

import java.security.InvalidParameterException;
import java.util.List;

import app.fendedex.support.BonusHelper;
import app.fendedex.support.PlayerProperty;

/**
 * Each entry represents a type of view displaying a certain stat, like ability score, essentials stats like maximum
 * hit points etc.
 */
public enum CharacterSheet5eStatsType implements PlayerProperty {

    /**
     * Hit points are read and written straight from the character with no bonuses-list term,
     * unlike ARMOR_CLASS and INITIATIVE; edited text goes through TextFormatUtils.parseIntOrZero
     * before it is stored.
     */
    MAX_HIT_POINTS(R.id.hpEditableTextView, "Max Hit Points", "numeric_type") {
        @Override
        public String getValue(PlayerCharacter playerCharacter) {

            return String.valueOf(playerCharacter.getHp());
        }

        @Override
        public void setValue(PlayerCharacter playerCharacter, String value) {
            playerCharacter.setHp(TextFormatUtils.parseIntOrZero(value));
        }

        @Override
        public int getBonus(AbstractPlayerCharacter character) {

            return BonusHelper.findBonus(this, character);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter character, int bonus) {

            return BonusHelper.addPropertyBonus(this, character, bonus);
        }
    },
    /**
     * Armor class has no stored field of its own here: the shown value is the item repository's
     * total plus the bonuses-list term for "Armor Class". There is no setValue override, so edits
     * fall through to the empty base setValue. getIntegerValue is not overridden either and
     * throws.
     */
    ARMOR_CLASS(R.id.armorClassTitleTextView, "Armor Class", "numeric_type") {
        @Override
        public String getValue(PlayerCharacter playerCharacter) {

            // The bonuses list is looked up by getTitle(), so changing this constant's title
            // changes which bonus entries apply.
            return String.valueOf(playerCharacter.getItemTakenRepo().getTotalArmorClass() + playerCharacter.getBonusesList().getStatBonus(getTitle()));
        }

        @Override
        public int getBonus(AbstractPlayerCharacter character) {

            return BonusHelper.findBonus(this, character);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter character, int bonus) {

            return BonusHelper.addPropertyBonus(this, character, bonus);
        }
    },
    /**
     * Initiative uses the signed input type, so the editor can take negative values;
     * getIntegerValue is not overridden and throws.
     */
    INITIATIVE(R.id.initiativeEditableTextView, "Initiative", "signed_numeric_type") {
        @Override
        public String getValue(PlayerCharacter playerCharacter) {
            // The stored initiative excludes the bonuses-list term, which is added on read and
            // taken off again by setValue, so the text from getValue written back stores the same
            // value.
            int value = playerCharacter.getCharacterSheetInfo().getInitiative();
            return String.valueOf(value + playerCharacter.getBonusesList().getStatBonus(getTitle()));
        }

        @Override
        public void setValue(PlayerCharacter playerCharacter, String value) {
            // Worked example: stored initiative 1 with a list bonus of 2 shows "3"; if the user
            // enters "5", 5 - 2 = 3 is stored, and the next read shows 3 + 2 = 5 again.
            playerCharacter.getCharacterSheetInfo().setInitiative(TextFormatUtils.parseIntOrZero(value) - playerCharacter.getBonusesList().getStatBonus(getTitle()));
        }

        @Override
        public int getBonus(AbstractPlayerCharacter character) {

            return BonusHelper.findBonus(this, character);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter character, int bonus) {

            return BonusHelper.addPropertyBonus(this, character, bonus);
        }
    },
    /**
     * Speed is a plain read and write of the sheet info field, with no bonuses-list term.
     */
    SPEED(R.id.speedEditableTextView, "Speed", "numeric_type") {
        @Override
        public String getValue(PlayerCharacter playerCharacter) {
            return String.valueOf(playerCharacter.getCharacterSheetInfo().getSpeed());
        }

        @Override
        public void setValue(PlayerCharacter playerCharacter, String value) {
            playerCharacter.getCharacterSheetInfo().setSpeed(TextFormatUtils.parseIntOrZero(value));
        }

        @Override
        public int getBonus(AbstractPlayerCharacter character) {

            return BonusHelper.findBonus(this, character);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter character, int bonus) {

            return BonusHelper.addPropertyBonus(this, character, bonus);
        }
    },
    /**
     * Each ability score entry returns the raw stored score from getIntegerValue, and getValue is
     * the decimal text of that same number. setValue writes the parsed score, which the matching
     * *_MOD entry picks up on its next read.
     */
    STR(R.id.strView, "Strength", "numeric_type") {
        @Override
        public int getIntegerValue(PlayerCharacter playerCharacter) {
            return playerCharacter.getCharacterSheetInfo().getStrength();
        }

        @Override
        public String getValue(PlayerCharacter playerCharacter) {
            return String.valueOf(getIntegerValue(playerCharacter));
        }

        @Override
        public void setValue(PlayerCharacter playerCharacter, String value) {
            playerCharacter.getCharacterSheetInfo().setStrength(TextFormatUtils.parseIntOrZero(value));
        }

        @Override
        public int getBonus(AbstractPlayerCharacter character) {

            return BonusHelper.findBonus(this, character);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter character, int bonus) {

            return BonusHelper.addPropertyBonus(this, character, bonus);
        }
    },
    /**
     * The modifier is not stored: each read recomputes it from the current strength score. The
     * input type is null and there is no setValue override, so edits are dropped. All six modifier
     * entries share the title "Mod.", so use getAbilityScoreModifier or
     * getAbilityScoreModifierByName rather than the title to tell them apart.
     */
    STR_MOD(R.id.strModView, "Mod.", null) {
        @Override
        public int getIntegerValue(PlayerCharacter playerCharacter) {
            return AbilityUtils.getAbilityModifier(playerCharacter.getCharacterSheetInfo().getStrength());
        }

        @Override
        public String getValue(PlayerCharacter playerCharacter) {
            // Display text comes from formatModifier, while getIntegerValue returns the
            // unformatted number for arithmetic use.
            return TextFormatUtils.formatModifier(getIntegerValue(playerCharacter));
        }

        @Override
        public int getBonus(AbstractPlayerCharacter character) {

            return BonusHelper.findBonus(this, character);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter character, int bonus) {

            return BonusHelper.addPropertyBonus(this, character, bonus);
        }
    },
    /**
     * Same read and write pattern as STR, over the dexterity field.
     */
    DEX(R.id.dexView, "Dexterity", "numeric_type") {
        @Override
        public int getIntegerValue(PlayerCharacter playerCharacter) {
            return playerCharacter.getCharacterSheetInfo().getDexterity();
        }

        @Override
        public String getValue(PlayerCharacter playerCharacter) {
            return String.valueOf(getIntegerValue(playerCharacter));
        }

        @Override
        public void setValue(PlayerCharacter playerCharacter, String value) {
            playerCharacter.getCharacterSheetInfo().setDexterity(TextFormatUtils.parseIntOrZero(value));
        }

        @Override
        public int getBonus(AbstractPlayerCharacter character) {

            return BonusHelper.findBonus(this, character);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter character, int bonus) {

            return BonusHelper.addPropertyBonus(this, character, bonus);
        }
    },
    /**
     * Derived from dexterity on every read and read-only, like STR_MOD.
     */
    DEX_MOD(R.id.dexModView, "Mod.", null) {
        @Override
        public int getIntegerValue(PlayerCharacter playerCharacter) {
            return AbilityUtils.getAbilityModifier(playerCharacter.getCharacterSheetInfo().getDexterity());
        }

        @Override
        public String getValue(PlayerCharacter playerCharacter) {
            return TextFormatUtils.formatModifier(getIntegerValue(playerCharacter));
        }

        @Override
        public int getBonus(AbstractPlayerCharacter character) {

            return BonusHelper.findBonus(this, character);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter character, int bonus) {

            return BonusHelper.addPropertyBonus(this, character, bonus);
        }
    },
    /**
     * Same pattern as STR, over constitution.
     */
    CON(R.id.conView, "Constitution", "numeric_type") {
        @Override
        public int getIntegerValue(PlayerCharacter playerCharacter) {
            return playerCharacter.getCharacterSheetInfo().getConstitution();
        }

        @Override
        public String getValue(PlayerCharacter playerCharacter) {
            return String.valueOf(getIntegerValue(playerCharacter));
        }

        @Override
        public void setValue(PlayerCharacter playerCharacter, String value) {
            playerCharacter.getCharacterSheetInfo().setConstitution(TextFormatUtils.parseIntOrZero(value));
        }

        @Override
        public int getBonus(AbstractPlayerCharacter character) {

            return BonusHelper.findBonus(this, character);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter character, int bonus) {

            return BonusHelper.addPropertyBonus(this, character, bonus);
        }
    },
    CON_MOD(R.id.conModView, "Mod.", null) {
        @Override
        public int getIntegerValue(PlayerCharacter playerCharacter) {
            return AbilityUtils.getAbilityModifier(playerCharacter.getCharacterSheetInfo().getConstitution());
        }

        @Override
        public String getValue(PlayerCharacter playerCharacter) {
            return TextFormatUtils.formatModifier(getIntegerValue(playerCharacter));
        }

        @Override
        public int getBonus(AbstractPlayerCharacter character) {

            return BonusHelper.findBonus(this, character);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter character, int bonus) {

            return BonusHelper.addPropertyBonus(this, character, bonus);
        }
    },
    /**
     * Same pattern as STR, over intelligence.
     */
    INT(R.id.intView, "Intelligence", "numeric_type") {
        @Override
        public int getIntegerValue(PlayerCharacter playerCharacter) {
            return playerCharacter.getCharacterSheetInfo().getIntelligence();
        }

        @Override
        public String getValue(PlayerCharacter playerCharacter) {
            return String.valueOf(getIntegerValue(playerCharacter));
        }

        @Override
        public void setValue(PlayerCharacter playerCharacter, String value) {
            playerCharacter.getCharacterSheetInfo().setIntelligence(TextFormatUtils.parseIntOrZero(value));
        }

        @Override
        public int getBonus(AbstractPlayerCharacter character) {

            return BonusHelper.findBonus(this, character);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter character, int bonus) {

            return BonusHelper.addPropertyBonus(this, character, bonus);
        }
    },
    INT_MOD(R.id.intModView, "Mod.", null) {
        @Override
        public int getIntegerValue(PlayerCharacter playerCharacter) {
            return AbilityUtils.getAbilityModifier(playerCharacter.getCharacterSheetInfo().getIntelligence());
        }

        @Override
        public String getValue(PlayerCharacter playerCharacter) {
            return TextFormatUtils.formatModifier(getIntegerValue(playerCharacter));
        }

        @Override
        public int getBonus(AbstractPlayerCharacter character) {

            return BonusHelper.findBonus(this, character);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter character, int bonus) {

            return BonusHelper.addPropertyBonus(this, character, bonus);
        }
    },
    /**
     * Same pattern as STR, over wisdom.
     */
    WIS(R.id.wisView, "Wisdom", "numeric_type") {
        @Override
        public int getIntegerValue(PlayerCharacter playerCharacter) {
            return playerCharacter.getCharacterSheetInfo().getWisdom();
        }

        @Override
        public String getValue(PlayerCharacter playerCharacter) {
            return String.valueOf(getIntegerValue(playerCharacter));
        }

        @Override
        public void setValue(PlayerCharacter playerCharacter, String value) {
            playerCharacter.getCharacterSheetInfo().setWisdom(TextFormatUtils.parseIntOrZero(value));
        }

        @Override
        public int getBonus(AbstractPlayerCharacter character) {

            return BonusHelper.findBonus(this, character);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter character, int bonus) {

            return BonusHelper.addPropertyBonus(this, character, bonus);
        }
    },
    WIS_MOD(R.id.wisModView, "Mod.", null) {
        @Override
        public int getIntegerValue(PlayerCharacter playerCharacter) {
            return AbilityUtils.getAbilityModifier(playerCharacter.getCharacterSheetInfo().getWisdom());
        }

        @Override
        public String getValue(PlayerCharacter playerCharacter) {
            return TextFormatUtils.formatModifier(getIntegerValue(playerCharacter));
        }

        @Override
        public int getBonus(AbstractPlayerCharacter character) {

            return BonusHelper.findBonus(this, character);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter character, int bonus) {

            return BonusHelper.addPropertyBonus(this, character, bonus);
        }
    },
    /**
     * Same pattern as STR, over charisma.
     */
    CHA(R.id.chaView, "Charisma", "numeric_type") {
        @Override
        public int getIntegerValue(PlayerCharacter playerCharacter) {
            return playerCharacter.getCharacterSheetInfo().getCharisma();
        }

        @Override
        public String getValue(PlayerCharacter playerCharacter) {
            return String.valueOf(getIntegerValue(playerCharacter));
        }

        @Override
        public void setValue(PlayerCharacter playerCharacter, String value) {
            playerCharacter.getCharacterSheetInfo().setCharisma(TextFormatUtils.parseIntOrZero(value));
        }

        @Override
        public int getBonus(AbstractPlayerCharacter character) {

            return BonusHelper.findBonus(this, character);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter character, int bonus) {

            return BonusHelper.addPropertyBonus(this, character, bonus);
        }
    },
    /**
     * Last modifier entry; like the other five it only reads its base score.
     */
    CHA_MOD(R.id.chaModView, "Mod.", null) {
        @Override
        public int getIntegerValue(PlayerCharacter playerCharacter) {
            return AbilityUtils.getAbilityModifier(playerCharacter.getCharacterSheetInfo().getCharisma());
        }

        @Override
        public String getValue(PlayerCharacter playerCharacter) {
            return TextFormatUtils.formatModifier(getIntegerValue(playerCharacter));
        }

        @Override
        public int getBonus(AbstractPlayerCharacter character) {

            return BonusHelper.findBonus(this, character);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter character, int bonus) {

            return BonusHelper.addPropertyBonus(this, character, bonus);
        }
    };

    /**
     * Layout id of the view this entry fills, handed out through getViewId.
     */
    private final int viewId;
    private final String title;
    /**
     * Input-type key: "numeric_type", "signed_numeric_type", or null for the read-only modifier
     * entries.
     */
    private final String inputType;

    /**
     * Getter for ability score modifiers (view entries with IDs *_MOD) by the name of their base ability score.
     * @return ability score modifier entry for the given ability score name
     */
    public static CharacterSheet5eStatsType getAbilityScoreModifierByName(String name) {
        // The cases match the exact titles of STR through CHA, case-sensitive, so passing a score
        // entry's getTitle() works: "Strength" gives STR_MOD, while "strength" falls to the
        // default and throws. A null name makes the string switch throw NullPointerException.
        switch (name) {
            case "Strength": return STR_MOD;
            case "Dexterity": return DEX_MOD;
            case "Constitution": return CON_MOD;
            case "Intelligence": return INT_MOD;
            case "Wisdom": return WIS_MOD;
            case "Charisma": return CHA_MOD;
            default: throw new InvalidParameterException("No ability score modifier named: " + name);
        }
    }

    /**
     * @return ability score modifier entry (MOD) which is based on the entry this method was called on
     */
    public CharacterSheet5eStatsType getAbilityScoreModifier() {
        // Only the six ability score constants have a mapping. Calling this on a *_MOD entry or on
        // hit points, armor class, initiative or speed reaches the throw below. Example:
        // DEX.getAbilityScoreModifier() returns DEX_MOD.
        if (this == STR) {
            return STR_MOD;
        } else if (this == DEX) {
            return DEX_MOD;
        } else if (this == CON) {
            return CON_MOD;
        } else if (this == INT) {
            return INT_MOD;
        } else if (this == WIS) {
            return WIS_MOD;
        } else if (this == CHA) {
            return CHA_MOD;
        }
        throw new InvalidParameterException("No ability score modifier for enum type: " + name());
    }

    @Override
    public String getEditableDependency(AbstractPlayerCharacter character) {
        // The cast throws ClassCastException for any AbstractPlayerCharacter that is not a
        // PlayerCharacter; the overload it reaches returns null for every entry.
        return getEditableDependency((PlayerCharacter) character);
    }

    @Override
    public final String getInputType() {
        return inputType;
    }

    /**
     * Integer value of the stat; only ability scores and their modifiers override it.
     */
    public int getIntegerValue(PlayerCharacter playerCharacter) {
        // Hit points, armor class, initiative and speed do not override this, so calling it on
        // them throws.
        throw new UnsupportedOperationException("This should be overriden!");
    }

    @Override
    public final String getTitle() {
        return title;
    }

    @Override
    public String getValue(AbstractPlayerCharacter player) {
        // Bridges the interface call to the abstract per-constant getValue; the same cast rule
        // applies.
        return getValue((PlayerCharacter) player);
    }

    @Override
    public final int getViewId() {
        return viewId;
    }

    @Override
    public void setValue(AbstractPlayerCharacter player, String value) {
        // Bridges to the per-constant setValue; for entries without an override this ends in the
        // empty base method.
        setValue((PlayerCharacter) player, value);
    }

    @Override
    public String toString() {
        // Returns the title, so all six modifier entries print as "Mod.".
        return title;
    }

    CharacterSheet5eStatsType(int viewId, String title, String inputType) {
        this.viewId = viewId;
        this.title = title;
        this.inputType = inputType;
    }

    /**
     * Default bonus lookup keyed by the constant; each constant here overrides it with the same
     * BonusHelper call.
     */
    @Override
    public int getBonus(AbstractPlayerCharacter character) {

        return BonusHelper.findBonus(this, character);
    }

    /**
     * No constant overrides this, so every entry reports no editable dependency.
     */
    public String getEditableDependency(PlayerCharacter playerCharacter) {
        return null;
    }

    @Override
    public List<String> getOptions() { return null; }

    /**
     * Every constant must supply its display text; the modifier entries return signed modifier
     * text, the others plain numbers.
     */
    public abstract String getValue(PlayerCharacter playerCharacter);

    /**
     * Default delegation to BonusHelper with this constant, matching the per-constant overrides.
     */
    public int getValueWithBonus(AbstractPlayerCharacter character, int bonus) {

        return BonusHelper.addPropertyBonus(this, character, bonus);
    }

    @Override
    public boolean isCustomizable() { return false; }

    /**
     * Intentionally empty: ARMOR_CLASS and the six *_MOD entries don't override it, so writing
     * their value changes nothing on the character.
     */
    public void setValue(PlayerCharacter playerCharacter, String value) {

    }
}
