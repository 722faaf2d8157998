/*
 * Maps each field of a 5e character sheet to its view id, display title and input-type key, and
 * gives each constant its own code to read and write that field on a PlayerCharacter. Callers go
 * through the PlayerProperty interface with an AbstractPlayerCharacter. The bridge methods cast
 * that argument to PlayerCharacter and then dispatch to the per-constant overloads, so passing any
 * other subtype throws ClassCastException. Most text fields live in the character's sheet-info
 * object, while NAME and LEVEL are read from the character itself. Bonus lookups go to BonusHelper
 * with the constant itself as the key, and only RACE supplies an option list and reports itself
 * customizable.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.presenter.type;

import android.annotation.SuppressLint;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.BaseRulesElement;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Race5e;
import com.belverio.tabletopgmhelper.model.AbstractPlayerCharacter;
import com.belverio.tabletopgmhelper.utils.TextFormatUtils;

import com.annimon.stream.Stream;

import java.util.List;

import com.raizlabs.android.dbflow.sql.language.Select;

import app.fendedex.support.BonusHelper;
import app.fendedex.support.PlayerProperty;

/**
 * Every constant overrides getBonus and getValueWithBonus with the same BonusHelper calls as the
 * enum-level versions. Changing only the enum-level bodies therefore alters no constant's
 * behaviour, so an edit must be repeated in each constant.
 */
public enum CharacterSheet5eInfoType implements PlayerProperty {
    /**
     * Reads and writes the character's own name rather than a sheet-info field, using the
     * short_text input key.
     */
    NAME(R.id.nameEditableTextView, "Name", "short_text") {
        @Override
        public String getValue(final PlayerCharacter character) {
            return character.getName();
        }


        @Override
        public void setValue(final PlayerCharacter character, final String text) {
            character.setName(text);
        }

        @Override
        public int getBonus(final AbstractPlayerCharacter playerCharacter) {
            // The constant itself is the lookup key, so each field's bonuses are found under its
            // own identity and not under a shared one.
            return BonusHelper.findBonus(this, playerCharacter);
        }

        @Override
        public int getValueWithBonus(final AbstractPlayerCharacter playerCharacter, final int value) {
            return BonusHelper.addPropertyBonus(this, playerCharacter, value);
        }
    },
    /**
     * The only entry with the auto_complete key, and the only one that overrides getOptions and
     * isCustomizable.
     */
    RACE(R.id.raceEditableTextView, "Race", "auto_complete") {
        @Override
        public List<String> getOptions() {
            // Runs a DBFlow select over every stored Race5e row on each call and maps each row to
            // its name. Nothing is cached, so every call repeats the database read. An empty table
            // gives an empty list, not null, and the list keeps the order the query returns.
            return Stream.of(new Select().from(Race5e.class).queryList()).map(BaseRulesElement::getName).toList();
        }

        @Override
        public String getValue(final PlayerCharacter character) {
            return character.getCharacterSheetInfo().getRace();
        }


        @Override
        public void setValue(final PlayerCharacter character, final String text) {
            // The text goes to the sheet-info setter unchanged, so any typed race is accepted, not
            // only names from getOptions.
            character.getCharacterSheetInfo().setRace(text);
        }

        @Override
        public boolean isCustomizable() {
            return true;
        }

        @Override
        public int getBonus(final AbstractPlayerCharacter playerCharacter) {
            return BonusHelper.findBonus(this, playerCharacter);
        }

        @Override
        public int getValueWithBonus(final AbstractPlayerCharacter playerCharacter, final int value) {
            return BonusHelper.addPropertyBonus(this, playerCharacter, value);
        }
    },
    /**
     * Background, alignment and the personality entries below all follow the same pattern: the
     * text passes straight through to a matching sheet-info getter and setter.
     */
    BACKGROUND(R.id.backgroundEditableTextView, "Background", "short_text") {
        @Override
        public String getValue(final PlayerCharacter character) {
            return character.getCharacterSheetInfo().getBackground();
        }


        @Override
        public void setValue(final PlayerCharacter character, final String text) {
            character.getCharacterSheetInfo().setBackground(text);
        }

        @Override
        public int getBonus(final AbstractPlayerCharacter playerCharacter) {
            return BonusHelper.findBonus(this, playerCharacter);
        }

        @Override
        public int getValueWithBonus(final AbstractPlayerCharacter playerCharacter, final int value) {
            return BonusHelper.addPropertyBonus(this, playerCharacter, value);
        }
    },
    ALIGNMENT(R.id.alignmentEditableTextView, "Alignment", "short_text") {
        @Override
        public String getValue(final PlayerCharacter character) {
            return character.getCharacterSheetInfo().getAlignment();
        }


        @Override
        public void setValue(final PlayerCharacter character, final String text) {
            character.getCharacterSheetInfo().setAlignment(text);
        }

        @Override
        public int getBonus(final AbstractPlayerCharacter playerCharacter) {
            return BonusHelper.findBonus(this, playerCharacter);
        }

        @Override
        public int getValueWithBonus(final AbstractPlayerCharacter playerCharacter, final int value) {
            return BonusHelper.addPropertyBonus(this, playerCharacter, value);
        }
    },
    /**
     * Returns null as its text and inherits the no-op setter, so setValue has no effect on it. Its
     * input-type key is null as well.
     */
    CLASSES(R.id.classesView, "Classes", null) {
        @Override
        public String getValue(final PlayerCharacter character) {
            return null;
        }

        @Override
        public int getBonus(final AbstractPlayerCharacter playerCharacter) {
            return BonusHelper.findBonus(this, playerCharacter);
        }

        @Override
        public int getValueWithBonus(final AbstractPlayerCharacter playerCharacter, final int value) {
            return BonusHelper.addPropertyBonus(this, playerCharacter, value);
        }
    },
    /**
     * The level comes from the character, not the sheet info, and is rendered as decimal text.
     * There is no setValue override, so edits made through this property are dropped.
     */
    LEVEL(R.id.levelTitleTextView, "Level", null) {
        @Override
        public String getValue(final PlayerCharacter character) {
            return String.valueOf(character.getLevel());
        }

        @Override
        public int getBonus(final AbstractPlayerCharacter playerCharacter) {
            return BonusHelper.findBonus(this, playerCharacter);
        }

        @Override
        public int getValueWithBonus(final AbstractPlayerCharacter playerCharacter, final int value) {
            return BonusHelper.addPropertyBonus(this, playerCharacter, value);
        }
    },
    PROFICIENCY_BONUS(R.id.proficiencyTitleTextView, "Proficiency Bonus", null) {
        // Worked values: level 5 gives ceil(5/4f) = 2, plus 1, shown as "+3"; level 4 gives
        // ceil(1.0) = 1, plus 1, "+2"; level 0 gives "+1". The float division matters, because
        // integer division would truncate 5/4 to 1 before the ceiling. The result is display text
        // only and is never stored.
        @Override
        @SuppressLint("DefaultLocale")
        public String getValue(final PlayerCharacter character) {
            // +2 at levels 1-4, then one more every four levels
            return String.format("+%d", (int) Math.ceil((float) character.getLevel() / 4f) + 1);
        }

        @Override
        public int getBonus(final AbstractPlayerCharacter playerCharacter) {
            return BonusHelper.findBonus(this, playerCharacter);
        }

        @Override
        public int getValueWithBonus(final AbstractPlayerCharacter playerCharacter, final int value) {
            return BonusHelper.addPropertyBonus(this, playerCharacter, value);
        }
    },
    /**
     * Unlike the other entries, its title is null and its own constant name is passed as the
     * input-type key. Like CLASSES, it returns null text and drops writes through the inherited
     * no-op setter.
     */
    CLASSES_SPELLCASTING(R.id.classesSpellcastingView, null, "CLASSES_SPELLCASTING") {
        @Override
        public String getValue(final PlayerCharacter character) {
            return null;
        }

        @Override
        public int getBonus(final AbstractPlayerCharacter playerCharacter) {
            return BonusHelper.findBonus(this, playerCharacter);
        }

        @Override
        public int getValueWithBonus(final AbstractPlayerCharacter playerCharacter, final int value) {
            return BonusHelper.addPropertyBonus(this, playerCharacter, value);
        }
    },

    /**
     * The four personality entries use the long_text key, and each maps one-to-one to its own
     * sheet-info field.
     */
    PERSONALITY_TRAITS(R.id.personalityTraitsEditableTextView, "Personality Traits", "long_text") {
        @Override
        public String getValue(final PlayerCharacter character) {
            return character.getCharacterSheetInfo().getPersonalityTraits();
        }


        @Override
        public void setValue(final PlayerCharacter character, final String text) {
            character.getCharacterSheetInfo().setPersonalityTraits(text);
        }

        @Override
        public int getBonus(final AbstractPlayerCharacter playerCharacter) {
            return BonusHelper.findBonus(this, playerCharacter);
        }

        @Override
        public int getValueWithBonus(final AbstractPlayerCharacter playerCharacter, final int value) {
            return BonusHelper.addPropertyBonus(this, playerCharacter, value);
        }
    },
    IDEALS(R.id.idealsEditableTextView, "Ideals", "long_text") {
        @Override
        public String getValue(final PlayerCharacter character) {
            return character.getCharacterSheetInfo().getIdeals();
        }


        @Override
        public void setValue(final PlayerCharacter character, final String text) {
            character.getCharacterSheetInfo().setIdeals(text);
        }

        @Override
        public int getBonus(final AbstractPlayerCharacter playerCharacter) {
            return BonusHelper.findBonus(this, playerCharacter);
        }

        @Override
        public int getValueWithBonus(final AbstractPlayerCharacter playerCharacter, final int value) {
            return BonusHelper.addPropertyBonus(this, playerCharacter, value);
        }
    },
    BONDS(R.id.bondsEditableTextView, "Bonds", "long_text") {
        @Override
        public String getValue(final PlayerCharacter character) {
            return character.getCharacterSheetInfo().getBonds();
        }


        @Override
        public void setValue(final PlayerCharacter character, final String text) {
            character.getCharacterSheetInfo().setBonds(text);
        }

        @Override
        public int getBonus(final AbstractPlayerCharacter playerCharacter) {
            return BonusHelper.findBonus(this, playerCharacter);
        }

        @Override
        public int getValueWithBonus(final AbstractPlayerCharacter playerCharacter, final int value) {
            return BonusHelper.addPropertyBonus(this, playerCharacter, value);
        }
    },
    FLAWS(R.id.flawsEditableTextView, "Flaws", "long_text") {
        @Override
        public String getValue(final PlayerCharacter character) {
            return character.getCharacterSheetInfo().getFlaws();
        }


        @Override
        public void setValue(final PlayerCharacter character, final String text) {
            character.getCharacterSheetInfo().setFlaws(text);
        }

        @Override
        public int getBonus(final AbstractPlayerCharacter playerCharacter) {
            return BonusHelper.findBonus(this, playerCharacter);
        }

        @Override
        public int getValueWithBonus(final AbstractPlayerCharacter playerCharacter, final int value) {
            return BonusHelper.addPropertyBonus(this, playerCharacter, value);
        }
    },
    /**
     * The only numeric field. getValue renders the stored int as decimal text, and setValue
     * converts the typed text with TextFormatUtils.parseIntOrZero before storing it. As a result,
     * what is read back is the stored int's text, not the exact string that was typed.
     */
    EXP(R.id.expEditableInfoTextView, "Total XP", "numeric_type") {
        @Override
        public String getValue(final PlayerCharacter info) {
            return String.valueOf(info.getCharacterSheetInfo().getExp());
        }

        @Override
        public void setValue(final PlayerCharacter info, final String exp) {
            // The parameter named info is the whole PlayerCharacter, not its sheet info; the sheet
            // info is fetched from it here.
            info.getCharacterSheetInfo().setExp(TextFormatUtils.parseIntOrZero(exp));
        }

        @Override
        public int getBonus(final AbstractPlayerCharacter playerCharacter) {
            return BonusHelper.findBonus(this, playerCharacter);
        }

        @Override
        public int getValueWithBonus(final AbstractPlayerCharacter playerCharacter, final int value) {
            return BonusHelper.addPropertyBonus(this, playerCharacter, value);
        }
    },
    /**
     * Age, height and weight are stored as free text rather than numbers, so values with units
     * pass through without parsing.
     */
    AGE(R.id.ageEditableTextView, "Age", "short_text") {
        @Override
        public String getValue(final PlayerCharacter character) {
            return character.getCharacterSheetInfo().getAge();
        }


        @Override
        public void setValue(final PlayerCharacter character, final String text) {
            character.getCharacterSheetInfo().setAge(text);
        }

        @Override
        public int getBonus(final AbstractPlayerCharacter playerCharacter) {
            return BonusHelper.findBonus(this, playerCharacter);
        }

        @Override
        public int getValueWithBonus(final AbstractPlayerCharacter playerCharacter, final int value) {
            return BonusHelper.addPropertyBonus(this, playerCharacter, value);
        }
    },
    HEIGHT(R.id.heightEditableTextView, "Height", "short_text") {
        @Override
        public String getValue(final PlayerCharacter character) {
            return character.getCharacterSheetInfo().getHeight();
        }


        @Override
        public void setValue(final PlayerCharacter character, final String text) {
            character.getCharacterSheetInfo().setHeight(text);
        }

        @Override
        public int getBonus(final AbstractPlayerCharacter playerCharacter) {
            return BonusHelper.findBonus(this, playerCharacter);
        }

        @Override
        public int getValueWithBonus(final AbstractPlayerCharacter playerCharacter, final int value) {
            return BonusHelper.addPropertyBonus(this, playerCharacter, value);
        }
    },
    WEIGHT(R.id.weightEditableTextView, "Weight", "short_text") {
        @Override
        public String getValue(final PlayerCharacter character) {
            return character.getCharacterSheetInfo().getWeight();
        }


        @Override
        public void setValue(final PlayerCharacter character, final String text) {
            character.getCharacterSheetInfo().setWeight(text);
        }

        @Override
        public int getBonus(final AbstractPlayerCharacter playerCharacter) {
            return BonusHelper.findBonus(this, playerCharacter);
        }

        @Override
        public int getValueWithBonus(final AbstractPlayerCharacter playerCharacter, final int value) {
            return BonusHelper.addPropertyBonus(this, playerCharacter, value);
        }
    },
    EYES(R.id.eyesEditableTextView, "Eyes", "short_text") {
        @Override
        public String getValue(final PlayerCharacter character) {
            return character.getCharacterSheetInfo().getEyes();
        }


        @Override
        public void setValue(final PlayerCharacter character, final String text) {
            character.getCharacterSheetInfo().setEyes(text);
        }

        @Override
        public int getBonus(final AbstractPlayerCharacter playerCharacter) {
            return BonusHelper.findBonus(this, playerCharacter);
        }

        @Override
        public int getValueWithBonus(final AbstractPlayerCharacter playerCharacter, final int value) {
            return BonusHelper.addPropertyBonus(this, playerCharacter, value);
        }
    },
    SKIN(R.id.skinEditableTextView, "Skin", "short_text") {
        @Override
        public String getValue(final PlayerCharacter character) {
            return character.getCharacterSheetInfo().getSkin();
        }


        @Override
        public void setValue(final PlayerCharacter character, final String text) {
            character.getCharacterSheetInfo().setSkin(text);
        }

        @Override
        public int getBonus(final AbstractPlayerCharacter playerCharacter) {
            return BonusHelper.findBonus(this, playerCharacter);
        }

        @Override
        public int getValueWithBonus(final AbstractPlayerCharacter playerCharacter, final int value) {
            return BonusHelper.addPropertyBonus(this, playerCharacter, value);
        }
    },
    HAIR(R.id.hairEditableTextView, "Hair", "short_text") {
        @Override
        public String getValue(final PlayerCharacter character) {
            return character.getCharacterSheetInfo().getHair();
        }


        @Override
        public void setValue(final PlayerCharacter character, final String text) {
            character.getCharacterSheetInfo().setHair(text);
        }

        @Override
        public int getBonus(final AbstractPlayerCharacter playerCharacter) {
            return BonusHelper.findBonus(this, playerCharacter);
        }

        @Override
        public int getValueWithBonus(final AbstractPlayerCharacter playerCharacter, final int value) {
            return BonusHelper.addPropertyBonus(this, playerCharacter, value);
        }
    };
    /**
     * Layout id of the view that shows this field, fixed per constant through the constructor.
     */
    private final int viewId;
    /**
     * Display title; null only for CLASSES_SPELLCASTING.
     */
    private final String title;
    /**
     * Input-type key taken from the constructor. The values used are short_text, long_text,
     * auto_complete, numeric_type and the constant's own name; it is null for CLASSES, LEVEL and
     * PROFICIENCY_BONUS.
     */
    private final String inputType;

    /**
     * Casts and forwards to the PlayerCharacter overload. No constant overrides that overload, so
     * the result is null for every constant.
     */
    @Override
    public String getEditableDependency(final AbstractPlayerCharacter playerCharacter) {
        return getEditableDependency((PlayerCharacter) playerCharacter);
    }

    @Override
    public final String getInputType() {
        return inputType;
    }

    @Override
    public final String getTitle() {
        return title;
    }


    /**
     * Bridge from the interface type: the cast throws ClassCastException for any
     * AbstractPlayerCharacter that is not a PlayerCharacter. Otherwise virtual dispatch reaches
     * the constant's own getValue.
     */
    @Override
    public String getValue(final AbstractPlayerCharacter character) {
        return getValue((PlayerCharacter) character);
    }

    @Override
    public final int getViewId() {
        return viewId;
    }


    /**
     * Forwards to the per-constant setter. Constants without their own setter fall through to the
     * empty default at the end of the enum.
     */
    @Override
    public void setValue(final AbstractPlayerCharacter character, final String text) {
        setValue((PlayerCharacter) character, text);
    }

    CharacterSheet5eInfoType(final int viewId, final String title, final String inputType) {
        this.viewId = viewId;
        this.title = title;
        this.inputType = inputType;
    }

    /**
     * Shadowed by every constant's identical override, so no constant runs this body.
     */
    @Override
    public int getBonus(final AbstractPlayerCharacter playerCharacter) {
        return BonusHelper.findBonus(this, playerCharacter);
    }

    public String getEditableDependency(final PlayerCharacter playerCharacter) {
        return null;
    }

    /**
     * Default for every constant except RACE. It returns null, not an empty list, so callers must
     * check for null before iterating.
     */
    @Override
    public List<String> getOptions() {
        return null;
    }

    /**
     * Abstract, so every constant has to supply a reader, even the ones that only return null.
     */
    public abstract String getValue(PlayerCharacter character);

    public int getValueWithBonus(final AbstractPlayerCharacter playerCharacter, final int value) {
        return BonusHelper.addPropertyBonus(this, playerCharacter, value);
    }

    @Override
    public boolean isCustomizable() {
        return false;
    }

    /**
     * Empty default. CLASSES, LEVEL, PROFICIENCY_BONUS and CLASSES_SPELLCASTING do not override
     * it, so text written to them is discarded without error.
     */
    public void setValue(final PlayerCharacter character, final String text) {
    }

}
