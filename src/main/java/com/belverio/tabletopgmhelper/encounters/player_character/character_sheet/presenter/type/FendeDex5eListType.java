/*
 * Describes list-style entries on the 5e sheet whose values are chosen from fixed FendeDexOptions
 * lists. Each constant carries a view id, a title, an add-entry label and a customizable flag, and
 * it reads or writes one String field of the sheet info. Callers use the AddTextProperty interface
 * with an AbstractPlayerCharacter. The bridge methods cast that argument to PlayerCharacter and
 * dispatch to the abstract per-constant getValue and setValue. The input type and the editable
 * dependency are null for every constant, while the option list and customizability vary per
 * entry.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.presenter.type;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter;
import com.belverio.tabletopgmhelper.model.AbstractPlayerCharacter;

import java.util.List;

import app.fendedex.support.AddTextProperty;
import app.fendedex.support.BonusHelper;

/**
 * Each constant edits one text field of the character sheet info, choosing from a fixed
 * FendeDexOptions list. Every constant repeats the enum-level getBonus and getValueWithBonus
 * bodies as its own override. Changing only the enum-level versions therefore changes no
 * constant's behaviour.
 */
public enum FendeDex5eListType implements AddTextProperty {
    /**
     * The three damage-type entries share FendeDexOptions.DAMAGE_TYPES but each writes its own
     * field. The whole field is read and written as a single String.
     */
    DAMAGE_TYPE_IMMUNITIES(R.id.damageTypeImmunityView, "Damage Type Immunity", "Add Immunity", false) {
        // Returns the shared list object itself, not a copy. A caller that modifies it would
        // therefore change the options shown for all three damage-type entries.
        @Override
        public List<String> getOptions() {
            return FendeDexOptions.DAMAGE_TYPES;
        }

        @Override
        public String getValue(final PlayerCharacter character) {
            return character.getCharacterSheetInfo().getDamageTypeImmunity();
        }


        @Override
        public void setValue(final PlayerCharacter character, final String text) {
            // Stores the whole text as given; nothing here splits it into items or checks it
            // against DAMAGE_TYPES.
            character.getCharacterSheetInfo().setDamageTypeImmunity(text);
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
    DAMAGE_TYPE_RESISTS(R.id.damageTypeResistView, "Damage Type Resistance", "Add Resistance", false) {
        @Override
        public List<String> getOptions() {
            return FendeDexOptions.DAMAGE_TYPES;
        }


        @Override
        public String getValue(final PlayerCharacter character) {
            return character.getCharacterSheetInfo().getDamageTypeResist();
        }


        @Override
        public void setValue(final PlayerCharacter character, final String text) {
            // Writes only the resistance field, so the same damage type can also appear in the
            // immunity or vulnerability text without any conflict check.
            character.getCharacterSheetInfo().setDamageTypeResist(text);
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
    DAMAGE_TYPE_VULNERABILITIES(R.id.damageTypeVulnerabilityView, "Damage Type Vulnerability", "Add Vulnerability", false) {
        @Override
        public List<String> getOptions() {
            return FendeDexOptions.DAMAGE_TYPES;
        }

        @Override
        public String getValue(final PlayerCharacter character) {
            return character.getCharacterSheetInfo().getDamageTypeVulnerability();
        }


        @Override
        public void setValue(final PlayerCharacter character, final String text) {
            character.getCharacterSheetInfo().setDamageTypeVulnerability(text);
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
     * This entry and CONDITION_ADVANTAGE share FendeDexOptions.CONDITIONS, yet they store into
     * separate fields of the sheet info.
     */
    CONDITION_IMMUNITIES(R.id.conditionImmunityView, "Condition Immunity", "Add Immunity", false) {
        @Override
        public List<String> getOptions() {
            return FendeDexOptions.CONDITIONS;
        }

        @Override
        public String getValue(final PlayerCharacter character) {
            return character.getCharacterSheetInfo().getConditionImmunity();
        }


        @Override
        public void setValue(final PlayerCharacter character, final String text) {
            character.getCharacterSheetInfo().setConditionImmunity(text);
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
     * Picks from the same CONDITIONS list as CONDITION_IMMUNITIES but writes the separate
     * advantage field.
     */
    CONDITION_ADVANTAGE(R.id.conditionAdvantageView, "Advantage in Saving Throws against Conditions", "Add Advantage", false) {
        @Override
        public List<String> getOptions() {
            return FendeDexOptions.CONDITIONS;
        }

        @Override
        public String getValue(final PlayerCharacter character) {
            return character.getCharacterSheetInfo().getConditionAdvantage();
        }


        @Override
        public void setValue(final PlayerCharacter character, final String text) {
            character.getCharacterSheetInfo().setConditionAdvantage(text);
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
     * One of only two entries constructed with customizable true, the other being LANGUAGES; the
     * five damage and condition entries pass false.
     */
    TOOL_PROFICIENCIES(R.id.toolProficienciesEditableView, "Tool Proficiencies", "Add Tool Proficiency", true) {
        @Override
        public List<String> getOptions() {
            return FendeDexOptions.TOOLS;
        }

        @Override
        public String getValue(final PlayerCharacter character) {
            return character.getCharacterSheetInfo().getToolProficiencies();
        }


        @Override
        public void setValue(final PlayerCharacter character, final String text) {
            character.getCharacterSheetInfo().setToolProficiencies(text);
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
     * Takes its options from FendeDexOptions.LANGUAGES and is customizable like
     * TOOL_PROFICIENCIES.
     */
    LANGUAGES(R.id.languagesEditableView, "Languages", "Add Language", true) {
        @Override
        public List<String> getOptions() {
            return FendeDexOptions.LANGUAGES;
        }

        @Override
        public String getValue(final PlayerCharacter character) {
            return character.getCharacterSheetInfo().getLanguages();
        }


        @Override
        public void setValue(final PlayerCharacter character, final String text) {
            character.getCharacterSheetInfo().setLanguages(text);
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
     * Layout id of the list view for this entry, fixed per constant.
     */
    private final int viewId;
    private final String title;
    /**
     * Label used for adding an entry, for example "Add Immunity". Several constants share the same
     * label text.
     */
    private final String addText;
    /**
     * Fixed per constant by the constructor and returned unchanged by isCustomizable.
     */
    private final boolean customizable;

    @Override
    public String getAddText() {
        return addText;
    }

    /**
     * Casts and forwards to the PlayerCharacter overload. No constant overrides it, so every entry
     * returns null, and a non-PlayerCharacter argument throws ClassCastException.
     */
    @Override
    public String getEditableDependency(final AbstractPlayerCharacter playerCharacter) {
        return getEditableDependency((PlayerCharacter) playerCharacter);
    }

    @Override
    public final String getTitle() {
        return title;
    }

    @Override
    public final int getViewId() {
        return viewId;
    }

    @Override
    public boolean isCustomizable() {
        return customizable;
    }

    public String getEditableDependency(final PlayerCharacter playerCharacter) {
        return null;
    }

    FendeDex5eListType(final int viewId, final String title, final String addText, final boolean customizable) {
        this.viewId = viewId;
        this.title = title;
        this.addText = addText;
        this.customizable = customizable;
    }

    @Override
    public int getBonus(final AbstractPlayerCharacter playerCharacter) {
        return BonusHelper.findBonus(this, playerCharacter);
    }

    /**
     * Final and always null, unlike the info-type enum, where each field has its own input-type
     * key.
     */
    @Override
    public final String getInputType() {
        return null;
    }

    /**
     * Each constant returns one of the shared FendeDexOptions lists; none returns null.
     */
    @Override
    public abstract List<String> getOptions();

    /**
     * Bridge cast. Any AbstractPlayerCharacter that is not a PlayerCharacter throws
     * ClassCastException before the constant's reader runs.
     */
    @Override
    public String getValue(AbstractPlayerCharacter character) { return getValue((PlayerCharacter) character); }

    public abstract String getValue(PlayerCharacter character);

    /**
     * Shadowed by each constant's identical override, so editing it alone changes nothing.
     */
    public int getValueWithBonus(final AbstractPlayerCharacter playerCharacter, final int value) {
        return BonusHelper.addPropertyBonus(this, playerCharacter, value);
    }

    /**
     * Forwards to the abstract per-constant setter, so every entry stores the text it is given.
     */
    @Override
    public void setValue(AbstractPlayerCharacter character, final String text) { setValue((PlayerCharacter) character, text); }

    /**
     * Abstract here, unlike the empty default in the info-type enum. A new constant must therefore
     * decide where its text is stored.
     */
    public abstract void setValue(PlayerCharacter character, String text);


}
