/*
 * Describes the nine general fields of a 4e character sheet, from name to total XP, as
 * PlayerProperty values that each carry a view id, a title and an input-type keyword. Each
 * constant reads its field from the PlayerCharacter4e or its character sheet info, and most write
 * it back from a string, some then recomputing dependent features. Calls made with an
 * AbstractPlayerCharacter are cast down and routed to the PlayerCharacter4e overloads. Bonus
 * lookups go through BonusHelper, and getDefaultValue derives a number from half level, a stat
 * modifier and this field's bonus.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.char_sheet.presenter;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.activity.cheat_sheet.view.ui.classes_filters.model.ClassListItem;
import com.belverio.tabletopgmhelper.activity.cheat_sheet.view.ui.classes_filters.presenter.ClassType;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.BaseRulesElement;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Theme;
import com.belverio.tabletopgmhelper.model.AbstractPlayerCharacter;
import com.belverio.tabletopgmhelper.utils.AbilityUtils;
import com.belverio.tabletopgmhelper.utils.MathUtils;
import com.belverio.tabletopgmhelper.utils.TextFormatUtils;

import app.fendedex.support.BonusHelper;
import app.fendedex.support.PlayerProperty;
import com.annimon.stream.Stream;

import java.util.List;

public enum CharacterSheet4eInfoType implements PlayerProperty {

    /**
     * The name is passed straight to setName without any parsing.
     */
    NAME(R.id.nameEditableTextView, "Name", "short_text") {
        @Override
        public String getValue(PlayerCharacter4e playerCharacter4e) {
            return playerCharacter4e.getName();
        }

        @Override
        public void setValue(PlayerCharacter4e playerCharacter4e, String value) {
            playerCharacter4e.setName(value);
        }

        // This is the same BonusHelper delegation as the enum-level getBonus and
        // getValueWithBonus, repeated in each constant.
        @Override
        public int getBonus(AbstractPlayerCharacter playerCharacter) {
            return BonusHelper.findBonus(this, playerCharacter);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter abstractPlayerCharacter, int chainedBonus) {
            return BonusHelper.addPropertyBonus(this, abstractPlayerCharacter, chainedBonus);
        }
    },
    RACE(R.id.raceEditableTextView, "Race", "short_text") {
        @Override
        public String getValue(PlayerCharacter4e playerCharacter4e) {
            return playerCharacter4e.getCharacterSheetInfo().getRace();
        }

        @Override
        public void setValue(PlayerCharacter4e playerCharacter4e, String value) {
            playerCharacter4e.getCharacterSheetInfo().setRace(value);
        }

        @Override
        public int getBonus(AbstractPlayerCharacter playerCharacter) {
            return BonusHelper.findBonus(this, playerCharacter);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter abstractPlayerCharacter, int chainedBonus) {
            return BonusHelper.addPropertyBonus(this, abstractPlayerCharacter, chainedBonus);
        }
    },
    /**
     * This is the only constant that reports itself customizable, and its suggestions are the
     * names of all themes.
     */
    BACKGROUND(R.id.backgroundEditableTextView, "Background", "auto_complete") {
        @Override
        public String getValue(PlayerCharacter4e playerCharacter4e) {
            return playerCharacter4e.getCharacterSheetInfo().getBackground();
        }

        @Override
        public void setValue(PlayerCharacter4e playerCharacter4e, String value) {
            // The background is stored first, so updateThemeFeatures runs against a sheet that
            // already holds the new value.
            playerCharacter4e.getCharacterSheetInfo().setBackground(value);
            playerCharacter4e.updateThemeFeatures();
        }

        @Override
        public boolean isCustomizable() {
            return true;
        }

        @Override
        public List<String> getOptions() {
            return Stream.of(Theme.getAllThemes()).map(BaseRulesElement::getName).toList();
        }

        @Override
        public int getBonus(AbstractPlayerCharacter playerCharacter) {
            return BonusHelper.findBonus(this, playerCharacter);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter abstractPlayerCharacter, int chainedBonus) {
            return BonusHelper.addPropertyBonus(this, abstractPlayerCharacter, chainedBonus);
        }
    },
    ALIGNMENT(R.id.alignmentEditableTextView, "Alignment", "short_text") {
        @Override
        public String getValue(PlayerCharacter4e playerCharacter4e) {
            return playerCharacter4e.getCharacterSheetInfo().getAlignment();
        }

        @Override
        public void setValue(PlayerCharacter4e playerCharacter4e, String value) {
            playerCharacter4e.getCharacterSheetInfo().setAlignment(value);
        }

        @Override
        public int getBonus(AbstractPlayerCharacter playerCharacter) {
            return BonusHelper.findBonus(this, playerCharacter);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter abstractPlayerCharacter, int chainedBonus) {
            return BonusHelper.addPropertyBonus(this, abstractPlayerCharacter, chainedBonus);
        }
    },
    /**
     * There is no setValue override here, so writes fall through to the base setValue. The value
     * comes from getClassPrintable, and the options are the base null.
     */
    CLASSES(R.id.classTitleTexView, "Class", "auto_complete") {
        @Override
        public String getValue(PlayerCharacter4e playerCharacter4e) {
            return playerCharacter4e.getClassPrintable();
        }

        @Override
        public int getBonus(AbstractPlayerCharacter playerCharacter) {
            return BonusHelper.findBonus(this, playerCharacter);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter abstractPlayerCharacter, int chainedBonus) {
            return BonusHelper.addPropertyBonus(this, abstractPlayerCharacter, chainedBonus);
        }
    },
    LEVEL(R.id.levelEditableTextView, "Level", "numeric_type") {
        @Override
        public String getValue(PlayerCharacter4e playerCharacter4e) {
            return String.valueOf(playerCharacter4e.getLevel());
        }

        @Override
        public void setValue(PlayerCharacter4e playerCharacter4e, String value) {
            // The text is parsed with parseIntOrZero and passed through MathUtils.clamp with
            // bounds 1 and 30 before it is stored.
            playerCharacter4e.setLevel(MathUtils.clamp(TextFormatUtils.parseIntOrZero(value), 1, 30));
            // Class features are recomputed only after the new level is in place.
            playerCharacter4e.updateAllClassFeatures();
        }

        @Override
        public int getBonus(AbstractPlayerCharacter playerCharacter) {
            return BonusHelper.findBonus(this, playerCharacter);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter abstractPlayerCharacter, int chainedBonus) {
            return BonusHelper.addPropertyBonus(this, abstractPlayerCharacter, chainedBonus);
        }
    },
    PARAGON(R.id.paragonEditableInfoTextView, "Paragon Path", "auto_complete") {
        @Override
        public String getValue(PlayerCharacter4e playerCharacter4e) {
            return playerCharacter4e.getCharacterSheetInfo().getParagonPath();
        }

        @Override
        public void setValue(PlayerCharacter4e playerCharacter4e, String value) {
            playerCharacter4e.getCharacterSheetInfo().setParagonPath(value);
            // updateParagonFeatures runs after the new path is stored.
            playerCharacter4e.updateParagonFeatures();
        }

        @Override
        public List<String> getOptions() {
            // The suggestions are the names of class-list items of the PARAGON_PATH type.
            // isCustomizable still returns the base false.
            return Stream.of(ClassListItem.getAllOfType(ClassType.PARAGON_PATH.getName(), true))
                    .map(ClassListItem::getName)
                    .toList();
        }

        @Override
        public int getBonus(AbstractPlayerCharacter playerCharacter) {
            return BonusHelper.findBonus(this, playerCharacter);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter abstractPlayerCharacter, int chainedBonus) {
            return BonusHelper.addPropertyBonus(this, abstractPlayerCharacter, chainedBonus);
        }
    },
    EPIC(R.id.epicEditableInfoTextView, "Epic Destiny", "auto_complete") {
        @Override
        public String getValue(PlayerCharacter4e playerCharacter4e) {
            return playerCharacter4e.getCharacterSheetInfo().getEpicDestiny();
        }

        @Override
        public void setValue(PlayerCharacter4e playerCharacter4e, String value) {
            playerCharacter4e.getCharacterSheetInfo().setEpicDestiny(value);
            // updateEpicFeatures runs after the new destiny is stored, just as the paragon path is
            // handled.
            playerCharacter4e.updateEpicFeatures();
        }

        @Override
        public List<String> getOptions() {
            return Stream.of(ClassListItem.getAllOfType(ClassType.EPIC_DESTINY.getName(), true))
                    .map(ClassListItem::getName)
                    .toList();
        }

        @Override
        public int getBonus(AbstractPlayerCharacter playerCharacter) {
            return BonusHelper.findBonus(this, playerCharacter);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter abstractPlayerCharacter, int chainedBonus) {
            return BonusHelper.addPropertyBonus(this, abstractPlayerCharacter, chainedBonus);
        }
    },
    EXP(R.id.expEditableInfoTextView, "Total XP", "numeric_type") {
        @Override
        public String getValue(PlayerCharacter4e playerCharacter4e) {
            return String.valueOf(playerCharacter4e.getCharacterSheetInfo().getExp());
        }

        @Override
        public void setValue(PlayerCharacter4e playerCharacter4e, String value) {
            // XP is stored as an int parsed by parseIntOrZero, and getValue returns it as a
            // decimal string.
            playerCharacter4e.getCharacterSheetInfo().setExp(TextFormatUtils.parseIntOrZero(value));
        }

        @Override
        public int getBonus(AbstractPlayerCharacter playerCharacter) {
            return BonusHelper.findBonus(this, playerCharacter);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter abstractPlayerCharacter, int chainedBonus) {
            return BonusHelper.addPropertyBonus(this, abstractPlayerCharacter, chainedBonus);
        }
    };

    /**
     * Per-constant data set through the constructor. inputType holds keywords such as
     * "short_text", "auto_complete" and "numeric_type".
     */
    private final int viewId;
    private final String title;
    private final String inputType;

    CharacterSheet4eInfoType(int viewId, String title, String inputType) {
        this.viewId = viewId;
        this.title = title;
        this.inputType = inputType;
    }

    /**
     * Returns the bare title, unlike the ability-check enum, which appends a suffix.
     */
    @Override
    public String toString() {
        return title;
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
        return inputType;
    }

    /**
     * Default for constants without a suggestion list. It returns null rather than an empty list,
     * so callers have to check for null.
     */
    @Override
    public List<String> getOptions() {
        return null;
    }

    /**
     * Each constant supplies its own reader, and the AbstractPlayerCharacter overload below routes
     * here after a cast.
     */
    public abstract String getValue(PlayerCharacter4e playerCharacter4e);

    /**
     * Picks the stat with the higher score and computes its value with 10 added. If main's score
     * is less than or equal to secondary's, secondary is chosen, so ties go to secondary: main 14
     * with secondary 16 picks secondary, and 16 against 16 also picks secondary. Secondary's value
     * has to be numeric, because Integer.parseInt throws NumberFormatException otherwise.
     */
    protected String getDefaultValue(PlayerCharacter4e playerCharacter4e, CharacterSheet4eInfoType main, CharacterSheet4eInfoType secondary) {
        return getDefaultValue(playerCharacter4e, TextFormatUtils.parseIntOrZero(main.getValue(playerCharacter4e)) <= Integer.parseInt(secondary.getValue(playerCharacter4e)) ? secondary : main, true);
    }

    /**
     * Sums half level, the main stat's modifier and this field's bonus from getBonus, then adds 10
     * when half is true. For example, half level 3, modifier 2 and bonus 1 give "6", or "16" when
     * half is set.
     */
    protected String getDefaultValue(PlayerCharacter4e playerCharacter4e, CharacterSheet4eInfoType main, boolean half) {
        int value = playerCharacter4e.getHalfLevel() + AbilityUtils.getAbilityModifier(TextFormatUtils.parseIntOrZero(main.getValue(playerCharacter4e))) + getBonus(playerCharacter4e);
        return String.valueOf(half ? value + 10 : value);
    }

    @Override
    public String getValue(AbstractPlayerCharacter playerCharacter) {
        // Throws ClassCastException for any character that is not a PlayerCharacter4e.
        return getValue((PlayerCharacter4e) playerCharacter);
    }

    @Override
    public int getBonus(AbstractPlayerCharacter playerCharacter) {
        return BonusHelper.findBonus(this, playerCharacter);
    }

    /**
     * The body is empty, so constants without their own setValue, such as CLASSES, keep their
     * value unchanged.
     */
    public void setValue(PlayerCharacter4e playerCharacter4e, String value) {

    }

    @Override
    public void setValue(AbstractPlayerCharacter playerCharacter4e, String value) {
        setValue((PlayerCharacter4e) playerCharacter4e, value);
    }

    /**
     * Only BACKGROUND overrides this to return true.
     */
    @Override
    public boolean isCustomizable() {
        return false;
    }

    /**
     * No constant overrides this, so every field reports a null editable dependency.
     */
    public String getEditableDependency(PlayerCharacter4e playerCharacter4e) {
        return null;
    }

    @Override
    public String getEditableDependency(AbstractPlayerCharacter playerCharacter) {
        return getEditableDependency((PlayerCharacter4e) playerCharacter);
    }

    /**
     * Passes the bonus accumulated so far to BonusHelper, together with this property and the
     * character.
     */
    public int getValueWithBonus(AbstractPlayerCharacter abstractPlayerCharacter, int chainedBonus) {
        return BonusHelper.addPropertyBonus(this, abstractPlayerCharacter, chainedBonus);
    }
}
