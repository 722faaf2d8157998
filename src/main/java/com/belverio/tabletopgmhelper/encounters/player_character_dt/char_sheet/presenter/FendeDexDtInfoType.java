/*
 * Describes the two free-text identity fields of a PlayerCharacterDt, name and race, as
 * PlayerProperty values that a character sheet can read, write and show under a title. Each
 * constant supplies its own getValue and setValue against the typed character. The
 * AbstractPlayerCharacter overloads that PlayerProperty requires cast and forward to those typed
 * methods. Bonuses are looked up through BonusHelper, with the constant itself as the key.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_dt.char_sheet.presenter;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PlayerCharacterDt;
import com.belverio.tabletopgmhelper.model.AbstractPlayerCharacter;

import java.util.List;

import app.fendedex.support.BonusHelper;
import app.fendedex.support.PlayerProperty;

public enum FendeDexDtInfoType implements PlayerProperty {
    /**
     * The name is read from and written to the character itself, while race goes through its
     * character sheet info.
     */
    NAME(R.id.nameEditableTextView, "Name", "short_text") {
        @Override
        public String getValue(PlayerCharacterDt playerCharacter) {
            return playerCharacter.getName();
        }

        @Override
        public void setValue(PlayerCharacterDt playerCharacter, String input) {
            playerCharacter.setName(input);
        }

        @Override
        public int getBonus(AbstractPlayerCharacter playerCharacter) {
            return BonusHelper.findBonus(this, playerCharacter);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter playerCharacter, int value) {
            return BonusHelper.addPropertyBonus(this, playerCharacter, value);
        }
    },
    RACE(R.id.raceEditableTextView, "Race", "short_text") {
        @Override
        public String getValue(PlayerCharacterDt playerCharacter) {
            return playerCharacter.getCharacterSheetInfo().getRace();
        }

        @Override
        public void setValue(PlayerCharacterDt playerCharacter, String input) {
            playerCharacter.getCharacterSheetInfo().setRace(input);
        }

        @Override
        public int getBonus(AbstractPlayerCharacter playerCharacter) {
            return BonusHelper.findBonus(this, playerCharacter);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter playerCharacter, int value) {
            return BonusHelper.addPropertyBonus(this, playerCharacter, value);
        }
    };

    /**
     * viewId is a layout resource id. title is the display label, which toString also returns.
     * inputType is the input kind string, short_text for both constants.
     */
    FendeDexDtInfoType(int viewId, String title, String inputType) {
        this.viewId = viewId;
        this.title = title;
        this.inputType = inputType;
    }

    private final int viewId;
    private final String title;
    private final String inputType;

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
        return inputType;
    }

    /**
     * Neither field offers a list of choices, and neither is customizable.
     */
    @Override
    public List<String> getOptions() {
        return null;
    }

    @Override
    public boolean isCustomizable() {
        return false;
    }

    /**
     * The cast throws ClassCastException for any AbstractPlayerCharacter that is not a
     * PlayerCharacterDt. The same holds for setValue and getEditableDependency below.
     */
    @Override
    public String getValue(AbstractPlayerCharacter playerCharacter) {
        return getValue(((PlayerCharacterDt) playerCharacter));
    }

    /**
     * Abstract, so every constant must supply its own body for reading the value.
     */
    public abstract String getValue(PlayerCharacterDt playerCharacter);

    @Override
    public void setValue(AbstractPlayerCharacter playerCharacter, String input) {
        setValue(((PlayerCharacterDt) playerCharacter), input);
    }

    /**
     * A no-op default. Both constants override it, so input is stored only through their own
     * bodies.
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
        return getEditableDependency(((PlayerCharacterDt) playerCharacter));
    }

    /**
     * Neither constant overrides this, so both fields report a null dependency.
     */
    public String getEditableDependency(PlayerCharacterDt playerCharacter) {
        return null;
    }

    @Override
    public String toString() {
        return title;
    }
}
