/*
 * Models each 4e skill as a checkable character-sheet property whose checked state means
 * "trained", storing a plain title, a key ability and a layout view id per constant. Each constant
 * maps its checked state onto the matching flag in the character's sheet info. getValue derives
 * the displayed skill number from half level, the key ability's modifier, getBonus and a trained
 * bonus, and switches to a "halved (full)" pair when the sheet enables meaningful skill checks.
 * getBonus gathers entries from the character's bonus list keyed by the skill title, the trained
 * or untrained group, the key ability's all-skills label and, for some abilities, the armor check
 * penalty.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.char_sheet.presenter;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;
import com.belverio.tabletopgmhelper.model.AbstractPlayerCharacter;
import com.belverio.tabletopgmhelper.utils.AbilityUtils;

import com.annimon.stream.Stream;

import java.util.List;

import app.fendedex.support.BonusHelper;
import app.fendedex.support.CheckableProperty;

/**
 * Every constant below overrides isChecked, setChecked and getValueWithBonus in its own body, so
 * the enum-level versions at the bottom are not reached through these constants; the
 * getValueWithBonus overrides match the enum-level one exactly.
 */
public enum CharacterSheet4eSkillType implements CheckableProperty<PlayerCharacter4e> {
    /**
     * Keyed to DEX, so getBonus also applies a negative armor check penalty to this skill.
     */
    ACROBATICS("Acrobatics", CharacterSheet4eStatsType.DEX, R.id.acrobaticsView) {
        @Override
        public boolean isChecked(PlayerCharacter4e character) {
            // The trained flag lives in the character sheet info, so isChecked and setChecked must
            // use the same getter and setter pair for a skill to round-trip.
            return character.getCharacterSheetInfo().isAcrobatics();
        }

        @Override
        public void setChecked(PlayerCharacter4e character, boolean isChecked) {
            // Writing this flag changes getValue by the +5 trained bonus and swaps which group
            // bonus getBonus reads.
            character.getCharacterSheetInfo().setAcrobatics(isChecked);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter abstractPlayerCharacter, int defaultAbilityScore) {
            // Passes this constant as the property, so the helper sees the skill and not just its
            // ability score.
            return BonusHelper.addPropertyBonus(this, abstractPlayerCharacter, defaultAbilityScore);
        }
    },
    ARCANA("Arcana", CharacterSheet4eStatsType.INT, R.id.arcanaView) {
        @Override
        public boolean isChecked(PlayerCharacter4e character) {
            return character.getCharacterSheetInfo().isArcana();
        }

        @Override
        public void setChecked(PlayerCharacter4e character, boolean isChecked) {
            character.getCharacterSheetInfo().setArcana(isChecked);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter abstractPlayerCharacter, int defaultAbilityScore) {
            return BonusHelper.addPropertyBonus(this, abstractPlayerCharacter, defaultAbilityScore);
        }
    },
    ATHLETICS("Athletics", CharacterSheet4eStatsType.STR, R.id.athleticsView) {
        @Override
        public boolean isChecked(PlayerCharacter4e character) {
            return character.getCharacterSheetInfo().isAthletics();
        }

        @Override
        public void setChecked(PlayerCharacter4e character, boolean isChecked) {
            character.getCharacterSheetInfo().setAthletics(isChecked);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter abstractPlayerCharacter, int defaultAbilityScore) {
            return BonusHelper.addPropertyBonus(this, abstractPlayerCharacter, defaultAbilityScore);
        }
    },
    BLUFF("Bluff", CharacterSheet4eStatsType.CHA, R.id.bluffView) {
        @Override
        public boolean isChecked(PlayerCharacter4e character) {
            return character.getCharacterSheetInfo().isBluff();
        }

        @Override
        public void setChecked(PlayerCharacter4e character, boolean isChecked) {
            character.getCharacterSheetInfo().setBluff(isChecked);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter abstractPlayerCharacter, int defaultAbilityScore) {
            return BonusHelper.addPropertyBonus(this, abstractPlayerCharacter, defaultAbilityScore);
        }
    },
    DIPLOMACY("Diplomacy", CharacterSheet4eStatsType.CHA, R.id.diplomacyView) {
        @Override
        public boolean isChecked(PlayerCharacter4e character) {
            return character.getCharacterSheetInfo().isDiplomacy();
        }

        @Override
        public void setChecked(PlayerCharacter4e character, boolean isChecked) {
            character.getCharacterSheetInfo().setDiplomacy(isChecked);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter abstractPlayerCharacter, int defaultAbilityScore) {
            return BonusHelper.addPropertyBonus(this, abstractPlayerCharacter, defaultAbilityScore);
        }
    },
    DUNGEONEERING("Dungeoneering", CharacterSheet4eStatsType.WIS, R.id.dungeoneeringView) {
        @Override
        public boolean isChecked(PlayerCharacter4e character) {
            return character.getCharacterSheetInfo().isDungeoneering();
        }

        @Override
        public void setChecked(PlayerCharacter4e character, boolean isChecked) {
            character.getCharacterSheetInfo().setDungeoneering(isChecked);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter abstractPlayerCharacter, int defaultAbilityScore) {
            return BonusHelper.addPropertyBonus(this, abstractPlayerCharacter, defaultAbilityScore);
        }
    },
    /**
     * Keyed to CON, which is one of the three abilities that take the armor check penalty in
     * getBonus.
     */
    ENDURANCE("Endurance", CharacterSheet4eStatsType.CON, R.id.enduranceView) {
        @Override
        public boolean isChecked(PlayerCharacter4e character) {
            return character.getCharacterSheetInfo().isEndurance();
        }

        @Override
        public void setChecked(PlayerCharacter4e character, boolean isChecked) {
            character.getCharacterSheetInfo().setEndurance(isChecked);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter abstractPlayerCharacter, int defaultAbilityScore) {
            return BonusHelper.addPropertyBonus(this, abstractPlayerCharacter, defaultAbilityScore);
        }
    },
    /**
     * Keyed to WIS, so no armor check penalty is applied even when one is set.
     */
    HEAL("Heal", CharacterSheet4eStatsType.WIS, R.id.healView) {
        @Override
        public boolean isChecked(PlayerCharacter4e character) {
            return character.getCharacterSheetInfo().isHeal();
        }

        @Override
        public void setChecked(PlayerCharacter4e character, boolean isChecked) {
            character.getCharacterSheetInfo().setHeal(isChecked);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter abstractPlayerCharacter, int defaultAbilityScore) {
            return BonusHelper.addPropertyBonus(this, abstractPlayerCharacter, defaultAbilityScore);
        }
    },
    HISTORY("History", CharacterSheet4eStatsType.INT, R.id.historyView) {
        @Override
        public boolean isChecked(PlayerCharacter4e character) {
            return character.getCharacterSheetInfo().isHistory();
        }

        @Override
        public void setChecked(PlayerCharacter4e character, boolean isChecked) {
            character.getCharacterSheetInfo().setHistory(isChecked);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter abstractPlayerCharacter, int defaultAbilityScore) {
            return BonusHelper.addPropertyBonus(this, abstractPlayerCharacter, defaultAbilityScore);
        }
    },
    INSIGHT("Insight", CharacterSheet4eStatsType.WIS, R.id.insightView) {
        @Override
        public boolean isChecked(PlayerCharacter4e character) {
            return character.getCharacterSheetInfo().isInsight();
        }

        @Override
        public void setChecked(PlayerCharacter4e character, boolean isChecked) {
            character.getCharacterSheetInfo().setInsight(isChecked);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter abstractPlayerCharacter, int defaultAbilityScore) {
            return BonusHelper.addPropertyBonus(this, abstractPlayerCharacter, defaultAbilityScore);
        }
    },
    INTIMIDATE("Intimidate", CharacterSheet4eStatsType.CHA, R.id.intimidateView) {
        @Override
        public boolean isChecked(PlayerCharacter4e character) {
            return character.getCharacterSheetInfo().isIntimidate();
        }

        @Override
        public void setChecked(PlayerCharacter4e character, boolean isChecked) {
            character.getCharacterSheetInfo().setIntimidate(isChecked);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter abstractPlayerCharacter, int defaultAbilityScore) {
            return BonusHelper.addPropertyBonus(this, abstractPlayerCharacter, defaultAbilityScore);
        }
    },
    NATURE("Nature", CharacterSheet4eStatsType.WIS, R.id.natureView) {
        @Override
        public boolean isChecked(PlayerCharacter4e character) {
            return character.getCharacterSheetInfo().isNature();
        }

        @Override
        public void setChecked(PlayerCharacter4e character, boolean isChecked) {
            character.getCharacterSheetInfo().setNature(isChecked);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter abstractPlayerCharacter, int defaultAbilityScore) {
            return BonusHelper.addPropertyBonus(this, abstractPlayerCharacter, defaultAbilityScore);
        }
    },
    PERCEPTION("Perception", CharacterSheet4eStatsType.WIS, R.id.perceptionView) {
        @Override
        public boolean isChecked(PlayerCharacter4e character) {
            return character.getCharacterSheetInfo().isPerception();
        }

        @Override
        public void setChecked(PlayerCharacter4e character, boolean isChecked) {
            character.getCharacterSheetInfo().setPerception(isChecked);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter abstractPlayerCharacter, int defaultAbilityScore) {
            return BonusHelper.addPropertyBonus(this, abstractPlayerCharacter, defaultAbilityScore);
        }
    },
    RELIGION("Religion", CharacterSheet4eStatsType.INT, R.id.religionView) {
        @Override
        public boolean isChecked(PlayerCharacter4e character) {
            return character.getCharacterSheetInfo().isReligion();
        }

        @Override
        public void setChecked(PlayerCharacter4e character, boolean isChecked) {
            character.getCharacterSheetInfo().setReligion(isChecked);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter abstractPlayerCharacter, int defaultAbilityScore) {
            return BonusHelper.addPropertyBonus(this, abstractPlayerCharacter, defaultAbilityScore);
        }
    },
    STEALTH("Stealth", CharacterSheet4eStatsType.DEX, R.id.stealthView) {
        @Override
        public boolean isChecked(PlayerCharacter4e character) {
            return character.getCharacterSheetInfo().isStealth();
        }

        @Override
        public void setChecked(PlayerCharacter4e character, boolean isChecked) {
            character.getCharacterSheetInfo().setStealth(isChecked);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter abstractPlayerCharacter, int defaultAbilityScore) {
            return BonusHelper.addPropertyBonus(this, abstractPlayerCharacter, defaultAbilityScore);
        }
    },
    STREETWISE("Streetwise", CharacterSheet4eStatsType.CHA, R.id.streetwiseView) {
        @Override
        public boolean isChecked(PlayerCharacter4e character) {
            return character.getCharacterSheetInfo().isStreetwise();
        }

        @Override
        public void setChecked(PlayerCharacter4e character, boolean isChecked) {
            character.getCharacterSheetInfo().setStreetwise(isChecked);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter abstractPlayerCharacter, int defaultAbilityScore) {
            return BonusHelper.addPropertyBonus(this, abstractPlayerCharacter, defaultAbilityScore);
        }
    },
    THIEVERY("Thievery", CharacterSheet4eStatsType.DEX, R.id.thieveryView) {
        @Override
        public boolean isChecked(PlayerCharacter4e character) {
            return character.getCharacterSheetInfo().isThievery();
        }

        @Override
        public void setChecked(PlayerCharacter4e character, boolean isChecked) {
            character.getCharacterSheetInfo().setThievery(isChecked);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter abstractPlayerCharacter, int defaultAbilityScore) {
            return BonusHelper.addPropertyBonus(this, abstractPlayerCharacter, defaultAbilityScore);
        }
    };

    /**
     * Bonus list key read by getBonus only for skills that are checked as trained.
     */
    public static final String ALL_TRAINED_SKILLS = "All Trained Skills";
    /**
     * Bonus list key read by getBonus only for skills that are not checked as trained; a skill
     * never receives both group bonuses.
     */
    public static final String ALL_UNTRAINED_SKILLS = "All Untrained Skills";

    /**
     * Drives the ability modifier in getValue, the abbreviation in getTitle, the all-skills bonus
     * label and whether the armor check penalty applies.
     */
    private final CharacterSheet4eStatsType keyAbility;
    /**
     * Layout id of the view that shows this skill, exposed through getViewId.
     */
    private final int viewId;
    /**
     * Plain skill name without the ability suffix; it is the key getBonus uses for skill-specific
     * bonuses and the result of toString.
     */
    private final String title;

    /**
     * Maps through toString, so the list holds plain titles such as "Acrobatics", the same strings
     * getBonus looks up, not the suffixed getTitle form.
     */
    public static List<String> getStringValues() {
        return Stream.of(values()).map(Object::toString).toList();
    }

    /**
     * Derives the abbreviation from the key ability's title and upper-cases it for display.
     */
    public String getAbilityScoreShortName() {
        return AbilityUtils.getAbilityAbbreviation(keyAbility.getTitle()).toUpperCase();
    }

    /**
     * Appends the upper-cased ability abbreviation in parentheses to the plain title; do not use
     * this string as a bonus key, because getBonus looks up the plain title.
     */
    @Override
    public String getTitle() {
        return String.format("%s (%s)", title, getAbilityScoreShortName());
    }

    /**
     * Identifies the layout view bound to this skill.
     */
    @Override
    public int getViewId() {
        return viewId;
    }

    /**
     * Returns the unsuffixed name so getStringValues and string comparisons see plain skill names.
     */
    @Override
    public String toString() {
        return title;
    }

    /**
     * Parameters arrive in the order title, ability, view id, matching each constant's
     * declaration.
     */
    CharacterSheet4eSkillType(String title, CharacterSheet4eStatsType keyAbility, int viewId) {
        this.keyAbility = keyAbility;
        this.viewId = viewId;
        this.title = title;
    }

    /**
     * Sums bonuses in a fixed order: skill-specific, trained or untrained group, all skills of the
     * key ability, then armor check penalty; the result excludes half level, ability modifier and
     * the +5 trained bonus, which getValue adds.
     */
    @Override
    public int getBonus(PlayerCharacter4e abstractPlayerCharacter) {
        int bonus = 0;
        // Looks up by the plain title, so a bonus entry must be named exactly like toString to
        // count.
        bonus += abstractPlayerCharacter.getBonusesList().getStatBonus(title);
        // Exactly one group bonus applies, chosen by the trained flag; toggling training can
        // therefore change this term as well as the +5 in getValue.
        bonus += isChecked(abstractPlayerCharacter) ? abstractPlayerCharacter.getBonusesList().getStatBonus(ALL_TRAINED_SKILLS) : abstractPlayerCharacter.getBonusesList().getStatBonus(ALL_UNTRAINED_SKILLS);
        // The label comes from the key ability's title, so every skill sharing an ability shares
        // this bonus.
        bonus += abstractPlayerCharacter.getBonusesList().getStatBonus(AbilityUtils.getAllSkillsLabel(keyAbility.getTitle()));
        // Armor check penalty applies only to STR, DEX and CON based skills
        if (keyAbility == CharacterSheet4eStatsType.STR ||
                keyAbility == CharacterSheet4eStatsType.DEX ||
                keyAbility == CharacterSheet4eStatsType.CON) {
            // Read from the same bonus list under a fixed key, so it is entered like any other
            // stat bonus.
            int checkPenalty = abstractPlayerCharacter.getBonusesList().getStatBonus("Armor Check Penalty");
            // Only a negative value is added: a penalty of -2 lowers the bonus by 2, while +1 or 0
            // leaves it unchanged.
            if (checkPenalty < 0) {
                bonus += checkPenalty;
            }
        }
        return bonus;
    }

    /**
     * Example: half level 3, ability modifier 3, getBonus 1, trained gives 3 + 3 + 1 + 5 = 12;
     * untrained it is 7.
     */
    @Override
    public String getValue(PlayerCharacter4e abstractPlayerCharacter) {
        // The modifier is derived from the key ability's integer value on this character.
        int abilityModifier = AbilityUtils.getAbilityModifier(keyAbility.getIntegerValue(abstractPlayerCharacter));
        // getBonus already includes group and penalty terms, so they are not added again here.
        int baseResult = abstractPlayerCharacter.getHalfLevel() + abilityModifier + getBonus(abstractPlayerCharacter);
        // Training adds a flat 5 to the full result, applied after all bonuses.
        baseResult = isChecked(abstractPlayerCharacter) ? baseResult + 5 : baseResult;

        // When the sheet enables meaningful skill checks, the text shows a reduced value followed
        // by the full one in parentheses.
        if (abstractPlayerCharacter.getCharacterSheetInfo().isMeaningfulSkillChecks()) {
            // Math.floor on a float rounds toward negative infinity: a modifier of 3 gives 1, and
            // -1 gives -1 rather than 0 as integer division would.
            int halfAbilityModifier = (int) Math.floor(abilityModifier / 2.0f);
            // Half level is left out here, and getBonus is added in full rather than halved.
            int halfBaseResult = halfAbilityModifier + getBonus(abstractPlayerCharacter);
            // Trained skills add 3 to the reduced value instead of 5; with modifier 3, bonus 1 and
            // full value 12, the text is "5 (12)".
            return String.format("%d (%d)", isChecked(abstractPlayerCharacter) ? halfBaseResult + 3 : halfBaseResult, baseResult);
        } else {
            // Without the meaningful-checks setting, only the full number is shown as text.
            return String.valueOf(baseResult);
        }
    }

    /**
     * Returns null, so a skill offers no choice list for editing.
     */
    @Override
    public List<String> getOptions() {
        return null;
    }

    /**
     * Returns null, so a skill declares no text input type; its value comes from getValue.
     */
    @Override
    public String getInputType() {
        return null;
    }

    /**
     * The displayed value is always derived, so any string passed here is ignored and nothing is
     * stored.
     */
    @Override
    public void setValue(PlayerCharacter4e character, String value) {
    }

    /**
     * Reports skills as not customizable by the user.
     */
    @Override
    public boolean isCustomizable() {
        return false;
    }

    /**
     * Returns null for any character, so no editable dependency is declared for skills.
     */
    @Override
    public String getEditableDependency(PlayerCharacter4e character) {
        return null;
    }

    /**
     * Same delegation as each constant's override, passing this skill and the given score to the
     * helper.
     */
    public int getValueWithBonus(AbstractPlayerCharacter abstractPlayerCharacter, int defaultAbilityScore) {
        return BonusHelper.addPropertyBonus(this, abstractPlayerCharacter, defaultAbilityScore);
    }

    /**
     * Fallback required by the interface; each constant supplies its own flag lookup.
     */
    @Override
    public boolean isChecked(PlayerCharacter4e character) {
        return false;
    }

    /**
     * Fallback required by the interface; each constant writes its own flag, so this no-op is not
     * reached through them.
     */
    @Override
    public void setChecked(PlayerCharacter4e character, boolean isChecked) {
    }
}
