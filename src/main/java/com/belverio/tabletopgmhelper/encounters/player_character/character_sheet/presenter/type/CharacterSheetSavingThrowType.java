/*
 * Maps each of the six saving throws to a view id and ability name, renders its total as signed
 * modifier text, and lets a checkbox toggle proficiency in the PlayerCharacter's sheet info. Each
 * constant supplies only the ability score to read and the proficiency flag to read and write. The
 * final getValue combines these with the character's proficiency bonus, a bonuses-list term keyed
 * by toString(), and an item-based bonus. Calls through the CheckableProperty interface take an
 * AbstractPlayerCharacter and are cast to PlayerCharacter before dispatch. The value text itself
 * cannot be written, because setValue does nothing, so the checked state is the only stored input.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.presenter.type;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter;
import com.belverio.tabletopgmhelper.model.AbstractPlayerCharacter;
import com.belverio.tabletopgmhelper.utils.AbilityUtils;
import com.belverio.tabletopgmhelper.utils.TextFormatUtils;

import java.util.List;

import app.fendedex.support.BonusHelper;
import app.fendedex.support.CheckableProperty;

/**
 * For showing properties relating to saving throws, in particular for showing specific value of a saving throw
 * and setting whether a player is proficient in this, as per the rules of DnD5.
 */
public enum CharacterSheetSavingThrowType implements CheckableProperty {

    /**
     * Reads the strength score and the strength proficiency flag. Its title "Strength" matches the
     * STR stat entry's title, and toString turns it into "Str Saving Throw".
     */
    STR_SAVING_THROW(R.id.strSavingThrowView, "Strength") {
        @Override
        public int getAbilityScore(PlayerCharacter playerCharacter) {

            return playerCharacter.getCharacterSheetInfo().getStrength();
        }

        @Override
        public boolean isChecked(PlayerCharacter playerCharacter) {
            return playerCharacter.getCharacterSheetInfo().isStrProficient();
        }

        @Override
        public void setChecked(PlayerCharacter playerCharacter, boolean isChecked) {
            // The flag written here is what getValue reads on its next call to decide whether the
            // proficiency bonus is added.
            playerCharacter.getCharacterSheetInfo().setStrProficient(isChecked);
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
     * Same pattern over dexterity and its proficiency flag.
     */
    DEX_SAVING_THROW(R.id.dexSavingThrowView, "Dexterity") {
        @Override
        public int getAbilityScore(PlayerCharacter playerCharacter) {

            return playerCharacter.getCharacterSheetInfo().getDexterity();
        }

        @Override
        public boolean isChecked(PlayerCharacter playerCharacter) {
            return playerCharacter.getCharacterSheetInfo().isDexProficient();
        }

        @Override
        public void setChecked(PlayerCharacter playerCharacter, boolean isChecked) {
            playerCharacter.getCharacterSheetInfo().setDexProficient(isChecked);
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
     * Same pattern over constitution.
     */
    CON_SAVING_THROW(R.id.conSavingThrowView, "Constitution") {
        @Override
        public int getAbilityScore(PlayerCharacter playerCharacter) {

            return playerCharacter.getCharacterSheetInfo().getConstitution();
        }

        @Override
        public boolean isChecked(PlayerCharacter playerCharacter) {
            return playerCharacter.getCharacterSheetInfo().isConProficient();
        }

        @Override
        public void setChecked(PlayerCharacter playerCharacter, boolean isChecked) {
            playerCharacter.getCharacterSheetInfo().setConProficient(isChecked);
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
     * Same pattern over intelligence.
     */
    INT_SAVING_THROW(R.id.intSavingThrowView, "Intelligence") {
        @Override
        public int getAbilityScore(PlayerCharacter playerCharacter) {

            return playerCharacter.getCharacterSheetInfo().getIntelligence();
        }

        @Override
        public boolean isChecked(PlayerCharacter playerCharacter) {
            return playerCharacter.getCharacterSheetInfo().isIntProficient();
        }

        @Override
        public void setChecked(PlayerCharacter playerCharacter, boolean isChecked) {
            playerCharacter.getCharacterSheetInfo().setIntProficient(isChecked);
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
     * Same pattern over wisdom.
     */
    WIS_SAVING_THROW(R.id.wisSavingThrowView, "Wisdom") {
        @Override
        public int getAbilityScore(PlayerCharacter playerCharacter) {

            return playerCharacter.getCharacterSheetInfo().getWisdom();
        }

        @Override
        public boolean isChecked(PlayerCharacter playerCharacter) {
            return playerCharacter.getCharacterSheetInfo().isWisProficient();
        }

        @Override
        public void setChecked(PlayerCharacter playerCharacter, boolean isChecked) {
            playerCharacter.getCharacterSheetInfo().setWisProficient(isChecked);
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
     * Same pattern over charisma.
     */
    CHA_SAVING_THROW(R.id.chaSavingThrowView, "Charisma") {
        @Override
        public int getAbilityScore(PlayerCharacter playerCharacter) {

            return playerCharacter.getCharacterSheetInfo().getCharisma();
        }

        @Override
        public boolean isChecked(PlayerCharacter playerCharacter) {
            return playerCharacter.getCharacterSheetInfo().isChaProficient();
        }

        @Override
        public void setChecked(PlayerCharacter playerCharacter, boolean isChecked) {
            playerCharacter.getCharacterSheetInfo().setChaProficient(isChecked);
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

    private final int viewId;
    /**
     * Full ability name; its first three characters also form the bonuses-list key built by
     * toString.
     */
    private final String title;

    @Override
    public String getEditableDependency(AbstractPlayerCharacter character) {
        return getEditableDependency((PlayerCharacter) character);
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getValue(AbstractPlayerCharacter player) {
        return getValue((PlayerCharacter) player);
    }

    @Override
    public int getViewId() {
        return viewId;
    }

    @Override
    public boolean isChecked(AbstractPlayerCharacter player) {
        // Casts to PlayerCharacter before dispatching to the per-constant overload, so any other
        // AbstractPlayerCharacter throws ClassCastException.
        return isChecked((PlayerCharacter) player);
    }

    @Override
    public void setValue(AbstractPlayerCharacter player, String value) {
        setValue((PlayerCharacter) player, value);
    }

    @Override
    public String toString() {
        // Example: "Dexterity" becomes "Dex Saving Throw". getValue uses this string as the
        // bonuses-list key, so changing the format changes which bonuses apply. A title shorter
        // than three characters would throw StringIndexOutOfBoundsException.
        return title.substring(0, 3) + " Saving Throw";
    }

    CharacterSheetSavingThrowType(int viewId, String title) {
        this.viewId = viewId;
        this.title = title;
    }

    public int getAbilityScore(PlayerCharacter playerCharacter) {
        // Every constant overrides this to return its own ability score.
        return 0;
    }

    @Override
    public int getBonus(AbstractPlayerCharacter character) {

        return BonusHelper.findBonus(this, character);
    }

    public String getEditableDependency(PlayerCharacter playerCharacter) {
        return null;
    }

    @Override
    public String getInputType() {
        // The same input-type key is used for all six saving throws.
        return "saving_throw";
    }

    public final String getValue(PlayerCharacter playerCharacter) {

        // Worked example: if the ability modifier is 2, the throw is proficient with a proficiency
        // bonus of 3, the list bonus is 0 and the item bonus is 1, the total is 6. That total is
        // then passed to formatModifier.
        int value = AbilityUtils.getAbilityModifier(getAbilityScore(playerCharacter));

        if (isChecked(playerCharacter)) {

            // The proficiency bonus is added only when the flag for this saving throw is set.
            value += playerCharacter.getProficiencyBonus();
        }

        // The key here is toString() (for example "Wis Saving Throw"), not the bare title.
        value += playerCharacter.getBonusesList().getStatBonus(toString());
        // The item repository is queried with the constant itself rather than a string.
        value += playerCharacter.getItemTakenRepo().getSavingThrowBonus(this);

        return TextFormatUtils.formatModifier(value);
    }

    @Override
    public List<String> getOptions() { return null; }

    public int getValueWithBonus(AbstractPlayerCharacter character, int bonus) {

        return BonusHelper.addPropertyBonus(this, character, bonus);
    }

    public boolean isChecked(PlayerCharacter playerCharacter) {
        // Every constant overrides this to read its own proficiency flag.
        return false;
    }

    @Override
    public boolean isCustomizable() { return false; }

    @Override
    public void setChecked(AbstractPlayerCharacter player, boolean isChecked) { setChecked((PlayerCharacter) player, isChecked); }

    public abstract void setChecked(PlayerCharacter playerCharacter, boolean isChecked);

    /**
     * No constant overrides this, so writes to a saving throw's value text are ignored; only
     * setChecked changes state.
     */
    public void setValue(PlayerCharacter playerCharacter, String value) {

    }
}
