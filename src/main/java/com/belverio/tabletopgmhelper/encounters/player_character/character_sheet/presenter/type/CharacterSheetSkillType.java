/*
 * Defines the character-sheet skills as enum constants, each tied to a view id, a display name
 * taken from ScSkill and the key ability whose score drives the skill. Each constant reads and
 * writes its own proficiency flag on the character's sheet info through isChecked and setChecked.
 * That flag decides both whether proficiency is added and which skill-wide bonus entry applies.
 * getValue builds the displayed modifier from the key ability modifier, proficiency (or half of it
 * for bards of level 2 or higher) and the extra bonuses summed by getBonus, then formats the total
 * with a sign. The remaining CheckableProperty members return fixed defaults, so a skill value is
 * always computed and never typed in.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.presenter.type;

import com.belverio.tabletopgmhelper.R;
import app.fendedex.support.CheckableProperty;
import app.fendedex.support.BonusHelper;
import com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info.PlayerClass;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info.PlayerClassType;
import com.belverio.tabletopgmhelper.encounters.skill_challenge.presenter.skills.ScSkill;
import com.belverio.tabletopgmhelper.utils.AbilityUtils;
import com.belverio.tabletopgmhelper.utils.StringUtils;
import com.belverio.tabletopgmhelper.model.AbstractPlayerCharacter;

import com.annimon.stream.Stream;

import java.util.List;

/**
 * Implements CheckableProperty for PlayerCharacter, so a screen can treat every skill the same
 * way: show its title in the view given by viewId, toggle its proficiency checkbox and display
 * getValue.
 */
public enum CharacterSheetSkillType implements CheckableProperty<PlayerCharacter> {
    /**
     * Each constant passes its layout view id, the name of the matching ScSkill and its key
     * ability. It overrides isChecked and setChecked to reach one proficiency field of the
     * character's sheet info, so adding a skill needs a new field there as well.
     */
    ATHLETICS_SKILL(R.id.athleticsView, ScSkill.ATHLETICS.getName(), CharacterSheet5eStatsType.STR) {
        @Override
        public boolean isChecked(PlayerCharacter character) {
            // Dispatch reaches this override whenever getValue or getBonus calls isChecked on this
            // constant, so the flag stored here decides whether proficiency is added.
            return character.getCharacterSheetInfo().isAthleticsProficient();
        }

        @Override
        public void setChecked(PlayerCharacter character, boolean value) {
            character.getCharacterSheetInfo().setAthleticsProficient(value);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter character, int baseValue) {
            // Passes this constant itself to BonusHelper, so the helper can look up bonuses
            // registered for this particular skill; the body is the same as the enum-level method.
            return BonusHelper.addPropertyBonus(this, character, baseValue);
        }
    }, ACROBATICS_SKILL(R.id.acrobaticsView, ScSkill.ACROBATICS.getName(), CharacterSheet5eStatsType.DEX) {
        @Override
        public boolean isChecked(PlayerCharacter character) {
            return character.getCharacterSheetInfo().isAcrobaticsProficient();
        }

        @Override
        public void setChecked(PlayerCharacter character, boolean value) {
            character.getCharacterSheetInfo().setAcrobaticsProficient(value);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter character, int baseValue) {
            return BonusHelper.addPropertyBonus(this, character, baseValue);
        }
    }, SLEIGHT_OF_HAND_SKILL(R.id.sleightOfHandView, ScSkill.SLEIGHT_OF_HAND.getName(), CharacterSheet5eStatsType.DEX) {
        @Override
        public boolean isChecked(PlayerCharacter character) {
            return character.getCharacterSheetInfo().isSleightOfHandProficient();
        }

        @Override
        public void setChecked(PlayerCharacter character, boolean value) {
            character.getCharacterSheetInfo().setSleightOfHandProficient(value);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter character, int baseValue) {
            return BonusHelper.addPropertyBonus(this, character, baseValue);
        }
    }, STEALTH_SKILL(R.id.stealthView, ScSkill.STEALTH.getName(), CharacterSheet5eStatsType.DEX) {
        @Override
        public boolean isChecked(PlayerCharacter character) {
            return character.getCharacterSheetInfo().isStealthProficient();
        }

        @Override
        public void setChecked(PlayerCharacter character, boolean value) {
            character.getCharacterSheetInfo().setStealthProficient(value);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter character, int baseValue) {
            return BonusHelper.addPropertyBonus(this, character, baseValue);
        }
    }, ARCANA_SKILL(R.id.arcanaView, ScSkill.ARCANA.getName(), CharacterSheet5eStatsType.INT) {
        @Override
        public boolean isChecked(PlayerCharacter character) {
            return character.getCharacterSheetInfo().isArcanaProficient();
        }

        @Override
        public void setChecked(PlayerCharacter character, boolean value) {
            character.getCharacterSheetInfo().setArcanaProficient(value);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter character, int baseValue) {
            return BonusHelper.addPropertyBonus(this, character, baseValue);
        }
    }, HISTORY_SKILL(R.id.historyView, ScSkill.HISTORY.getName(), CharacterSheet5eStatsType.INT) {
        @Override
        public boolean isChecked(PlayerCharacter character) {
            return character.getCharacterSheetInfo().isHistoryProficient();
        }

        @Override
        public void setChecked(PlayerCharacter character, boolean value) {
            character.getCharacterSheetInfo().setHistoryProficient(value);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter character, int baseValue) {
            return BonusHelper.addPropertyBonus(this, character, baseValue);
        }
    }, INVESTIGATION_SKILL(R.id.investigationView, ScSkill.INVESTIGATION.getName(), CharacterSheet5eStatsType.INT) {
        @Override
        public boolean isChecked(PlayerCharacter character) {
            return character.getCharacterSheetInfo().isInvestigationProficient();
        }

        @Override
        public void setChecked(PlayerCharacter character, boolean value) {
            character.getCharacterSheetInfo().setInvestigationProficient(value);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter character, int baseValue) {
            return BonusHelper.addPropertyBonus(this, character, baseValue);
        }
    }, NATURE_SKILL(R.id.natureView, ScSkill.NATURE.getName(), CharacterSheet5eStatsType.INT) {
        @Override
        public boolean isChecked(PlayerCharacter character) {
            return character.getCharacterSheetInfo().isNatureProficient();
        }

        @Override
        public void setChecked(PlayerCharacter character, boolean value) {
            character.getCharacterSheetInfo().setNatureProficient(value);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter character, int baseValue) {
            return BonusHelper.addPropertyBonus(this, character, baseValue);
        }
    }, RELIGION_SKILL(R.id.religionView, ScSkill.RELIGION.getName(), CharacterSheet5eStatsType.INT) {
        @Override
        public boolean isChecked(PlayerCharacter character) {
            return character.getCharacterSheetInfo().isReligionProficient();
        }

        @Override
        public void setChecked(PlayerCharacter character, boolean value) {
            character.getCharacterSheetInfo().setReligionProficient(value);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter character, int baseValue) {
            return BonusHelper.addPropertyBonus(this, character, baseValue);
        }
    }, ANIMAL_HANDLING_SKILL(R.id.animalHandlingView, ScSkill.ANIMAL_HANDLING.getName(), CharacterSheet5eStatsType.WIS) {
        @Override
        public boolean isChecked(PlayerCharacter character) {
            return character.getCharacterSheetInfo().isAnimalHandlingProficient();
        }

        @Override
        public void setChecked(PlayerCharacter character, boolean value) {
            character.getCharacterSheetInfo().setAnimalHandlingProficient(value);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter character, int baseValue) {
            return BonusHelper.addPropertyBonus(this, character, baseValue);
        }
    }, INSIGHT_SKILL(R.id.insightView, ScSkill.INSIGHT.getName(), CharacterSheet5eStatsType.WIS) {
        @Override
        public boolean isChecked(PlayerCharacter character) {
            return character.getCharacterSheetInfo().isInsightProficient();
        }

        @Override
        public void setChecked(PlayerCharacter character, boolean value) {
            character.getCharacterSheetInfo().setInsightProficient(value);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter character, int baseValue) {
            return BonusHelper.addPropertyBonus(this, character, baseValue);
        }
    }, MEDICINE_SKILL(R.id.medicineView, ScSkill.MEDICINE.getName(), CharacterSheet5eStatsType.WIS) {
        @Override
        public boolean isChecked(PlayerCharacter character) {
            return character.getCharacterSheetInfo().isMedicineProficient();
        }

        @Override
        public void setChecked(PlayerCharacter character, boolean value) {
            character.getCharacterSheetInfo().setMedicineProficient(value);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter character, int baseValue) {
            return BonusHelper.addPropertyBonus(this, character, baseValue);
        }
    }, PERCEPTION_SKILL(R.id.perceptionView, ScSkill.PERCEPTION.getName(), CharacterSheet5eStatsType.WIS) {
        @Override
        public boolean isChecked(PlayerCharacter character) {
            return character.getCharacterSheetInfo().isPerceptionProficient();
        }

        @Override
        public void setChecked(PlayerCharacter character, boolean value) {
            character.getCharacterSheetInfo().setPerceptionProficient(value);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter character, int baseValue) {
            return BonusHelper.addPropertyBonus(this, character, baseValue);
        }
    }, SURVIVAL_SKILL(R.id.survivalView, ScSkill.SURVIVAL.getName(), CharacterSheet5eStatsType.WIS) {
        @Override
        public boolean isChecked(PlayerCharacter character) {
            return character.getCharacterSheetInfo().isSurvivalProficient();
        }

        @Override
        public void setChecked(PlayerCharacter character, boolean value) {
            character.getCharacterSheetInfo().setSurvivalProficient(value);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter character, int baseValue) {
            return BonusHelper.addPropertyBonus(this, character, baseValue);
        }
    }, DECEPTION_SKILL(R.id.deceptionView, ScSkill.DECEPTION.getName(), CharacterSheet5eStatsType.CHA) {
        @Override
        public boolean isChecked(PlayerCharacter character) {
            return character.getCharacterSheetInfo().isDeceptionProficient();
        }

        @Override
        public void setChecked(PlayerCharacter character, boolean value) {
            character.getCharacterSheetInfo().setDeceptionProficient(value);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter character, int baseValue) {
            return BonusHelper.addPropertyBonus(this, character, baseValue);
        }
    }, INTIMIDATION_SKILL(R.id.intimidationView, ScSkill.INTIMIDATION.getName(), CharacterSheet5eStatsType.CHA) {
        @Override
        public boolean isChecked(PlayerCharacter character) {
            return character.getCharacterSheetInfo().isIntimidationProficient();
        }

        @Override
        public void setChecked(PlayerCharacter character, boolean value) {
            character.getCharacterSheetInfo().setIntimidationProficient(value);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter character, int baseValue) {
            return BonusHelper.addPropertyBonus(this, character, baseValue);
        }
    }, PERFORMANCE_SKILL(R.id.performanceView, ScSkill.PERFORMANCE.getName(), CharacterSheet5eStatsType.CHA) {
        @Override
        public boolean isChecked(PlayerCharacter character) {
            return character.getCharacterSheetInfo().isPerformanceProficient();
        }

        @Override
        public void setChecked(PlayerCharacter character, boolean value) {
            character.getCharacterSheetInfo().setPerformanceProficient(value);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter character, int baseValue) {
            return BonusHelper.addPropertyBonus(this, character, baseValue);
        }
    }, PERSUASION_SKILL(R.id.persuasionView, ScSkill.PERSUASION.getName(), CharacterSheet5eStatsType.CHA) {
        @Override
        public boolean isChecked(PlayerCharacter character) {
            return character.getCharacterSheetInfo().isPersuasionProficient();
        }

        @Override
        public void setChecked(PlayerCharacter character, boolean value) {
            character.getCharacterSheetInfo().setPersuasionProficient(value);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter character, int baseValue) {
            return BonusHelper.addPropertyBonus(this, character, baseValue);
        }
    };

    /**
     * Bonus-list key whose stat bonus getBonus adds to every skill the character is proficient in.
     */
    public static final String ALL_TRAINED_SKILLS = "All Proficient Skills";
    /**
     * Bonus-list key whose stat bonus getBonus adds instead to every skill the character is not
     * proficient in; each skill gets exactly one of these two keys.
     */
    public static final String ALL_UNTRAINED_SKILLS = "All Nonproficient Skills";

    /**
     * Layout id of the view showing this skill, returned by getViewId.
     */
    private final int viewId;
    /**
     * Bare skill name, returned by toString and used as the bonus-list key for bonuses aimed at
     * this one skill.
     */
    private final String title;
    /**
     * Ability whose score gives the base modifier in getValue and whose title picks the
     * abbreviation and the all-skills bonus label.
     */
    private final CharacterSheet5eStatsType keyAbility;

    CharacterSheetSkillType(int viewId, String title, CharacterSheet5eStatsType keyAbility) {
        this.viewId = viewId;
        this.title = title;
        this.keyAbility = keyAbility;
    }

    /**
     * Rounds level/4 up and adds 1: level 1 gives ceil(0.25)+1 = 2, level 4 gives 1+1 = 2, level 5
     * gives ceil(1.25)+1 = 3 and level 17 gives 5+1 = 6. Level 0 gives 1. The float division is
     * needed, because integer division would truncate before ceil could round up.
     */
    public static int getProficiencyBonus(int level) {
        return (int) Math.ceil(level / 4f) + 1;
    }

    /**
     * Sorts by getTitle, which includes the ability suffix, so the order follows the formatted
     * display text rather than declaration order.
     */
    public static List<CharacterSheetSkillType> sortedValues() {
        return Stream.of(values()).sortBy(CharacterSheetSkillType::getTitle).toList();
    }

    @Override
    public String getTitle() {
        // Produces the name followed by the upper-cased ability abbreviation in parentheses, for
        // example "Name (ABC)" when the abbreviation is "abc".
        return String.format("%s (%s)", title, AbilityUtils.getAbilityAbbreviation(keyAbility.getTitle()).toUpperCase());
    }

    @Override
    public int getViewId() {
        return viewId;
    }

    @Override
    public String toString() {
        // Returns the bare name without the ability suffix, so string conversion and getTitle give
        // different text.
        return title;
    }

    @Override
    public int getBonus(PlayerCharacter model) {
        // Adds up three separate bonus-list entries. For example, a skill-specific bonus of 1, a
        // proficient-skills bonus of 2 and no ability-wide bonus give 3. Keys with no entry add
        // whatever getStatBonus returns for them.
        int bonus = 0;
        bonus += model.getBonusesList().getStatBonus(title);
        // The isChecked result chooses exactly one of the two skill-wide keys, so toggling
        // proficiency can also change the bonus, not only the proficiency term.
        bonus += isChecked(model)
                ? model.getBonusesList().getStatBonus(ALL_TRAINED_SKILLS)
                : model.getBonusesList().getStatBonus(ALL_UNTRAINED_SKILLS);
        // The label comes from the key ability title, so this bonus applies to every skill that
        // shares the same key ability.
        bonus += model.getBonusesList().getStatBonus(AbilityUtils.getAllSkillsLabel(keyAbility.getTitle()));
        return bonus;
    }

    @Override
    public final String getValue(PlayerCharacter model) {
        // Starts from the key ability modifier computed from the character's score for that
        // ability.
        int value = AbilityUtils.getAbilityModifier(keyAbility.getIntegerValue(model));
        if (isChecked(model)) {
            // Proficiency here is derived from the character's level through getProficiencyBonus.
            // For example, a +2 modifier at level 5 becomes 2 + 3 = 5 before bonuses.
            value += getProficiencyBonus(model.getLevel());
        } else {
            // Bards from level 2 add half their proficiency bonus to skills they are not proficient in.
            PlayerClass playerClass = model.getPlayerClass(PlayerClassType.BARD);
            if (playerClass != null && playerClass.getLevel() >= 2) {
                // Integer division rounds down, so a proficiency bonus of 3 adds 1 and a bonus of
                // 2 adds 1. This path uses the character's own getProficiencyBonus rather than the
                // level formula above.
                value += model.getProficiencyBonus() / 2;
            }
        }
        // Bonuses are added last, whether or not the skill is proficient. Continuing the example,
        // +5 plus a bonus sum of 1 gives 6, which is then passed to formatWithSign for display.
        value += getBonus(model);
        return StringUtils.formatWithSign(value);
    }

    /**
     * Default for the enum; every constant overrides it with the same delegation to BonusHelper,
     * passing itself as the property.
     */
    public int getValueWithBonus(AbstractPlayerCharacter character, int baseValue) {
        return BonusHelper.addPropertyBonus(this, character, baseValue);
    }

    @Override
    public boolean isCustomizable() {
        // Skills are never customizable: their value always comes from getValue.
        return false;
    }

    @Override
    public String getEditableDependency(PlayerCharacter model) {
        // No other field controls whether this property is editable, so null is returned.
        return null;
    }

    @Override
    public List<String> getOptions() {
        // A skill offers no selectable options; callers get null, not an empty list.
        return null;
    }

    @Override
    public String getInputType() {
        // No input type is given, because the value is computed rather than typed.
        return null;
    }

    @Override
    public boolean isChecked(PlayerCharacter model) {
        // Every one of the eighteen constants overrides this, so this false default is never what
        // a constant returns.
        return false;
    }

    /**
     * Each constant overrides this to store its own flag; the enum-level body does nothing.
     */
    @Override
    public void setChecked(PlayerCharacter model, boolean value) {

    }

    /**
     * Ignores the new value; the shown value is always recomputed by getValue from ability,
     * proficiency and bonuses.
     */
    @Override
    public void setValue(PlayerCharacter model, String newValue) {

    }
}
