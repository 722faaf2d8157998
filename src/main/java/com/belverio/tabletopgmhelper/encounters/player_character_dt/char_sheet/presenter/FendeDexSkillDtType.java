/*
 * Lists the twelve skills of the character sheet, each bound to a display title, the stats type of
 * its key ability and the id of its view. Each constant implements isChecked and setChecked by
 * reading or writing its own boolean flag on the character's CharacterSheetDtInfo, so the skilled
 * state lives on the character and not on the enum. A skill's value is computed on each call and
 * never stored: getIntegerValue adds the key ability's value, the bonuses summed by getBonus and a
 * flat 2 when the skill is checked. The CheckableProperty methods that take an
 * AbstractPlayerCharacter cast it to PlayerCharacterDt and forward to the matching overloads, so
 * only that character type may be passed to them.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_dt.char_sheet.presenter;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PlayerCharacterDt;
import com.belverio.tabletopgmhelper.model.AbstractPlayerCharacter;
import com.belverio.tabletopgmhelper.utils.AttributeNames;

import com.annimon.stream.Stream;

import java.util.List;

import app.fendedex.support.BonusHelper;
import app.fendedex.support.CheckableProperty;

public enum FendeDexSkillDtType implements CheckableProperty {
    /**
     * Three skills use AGI as key ability, two STR, four INT and three CHA. The first argument is
     * the bare title that toString returns and that getBonus looks up in the bonuses list. A new
     * constant also needs a matching flag and accessors in CharacterSheetDtInfo, because isChecked
     * and setChecked call them directly.
     */
    NIMBLENESS("Nimbleness", FendeDexDtStatsType.AGI, R.id.nimblenessView) {
        @Override
        public boolean isChecked(PlayerCharacterDt playerCharacterDt) {
            return playerCharacterDt.getCharacterSheetInfo().isNimbleness();
        }

        @Override
        public void setChecked(PlayerCharacterDt playerCharacterDt, boolean toggled) {
            playerCharacterDt.getCharacterSheetInfo().setNimbleness(toggled);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter playerCharacterDt, int baseValue) {
            // Hands this constant and the base value to BonusHelper and returns its result; every
            // constant repeats this same body.
            return BonusHelper.addPropertyBonus(this, playerCharacterDt, baseValue);
        }
    },
    SUBTLETY("Subtlety", FendeDexDtStatsType.AGI, R.id.subtletyView) {
        @Override
        public boolean isChecked(PlayerCharacterDt playerCharacterDt) {
            return playerCharacterDt.getCharacterSheetInfo().isSubtlety();
        }

        @Override
        public void setChecked(PlayerCharacterDt playerCharacterDt, boolean toggled) {
            playerCharacterDt.getCharacterSheetInfo().setSubtlety(toggled);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter playerCharacterDt, int baseValue) {
            return BonusHelper.addPropertyBonus(this, playerCharacterDt, baseValue);
        }
    },
    PRECISION("Precision", FendeDexDtStatsType.AGI, R.id.precisionView) {
        @Override
        public boolean isChecked(PlayerCharacterDt playerCharacterDt) {
            return playerCharacterDt.getCharacterSheetInfo().isPrecision();
        }

        @Override
        public void setChecked(PlayerCharacterDt playerCharacterDt, boolean toggled) {
            playerCharacterDt.getCharacterSheetInfo().setPrecision(toggled);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter playerCharacterDt, int baseValue) {
            return BonusHelper.addPropertyBonus(this, playerCharacterDt, baseValue);
        }
    },
    ENDURANCE("Endurance", FendeDexDtStatsType.STR, R.id.enduranceView) {
        @Override
        public boolean isChecked(PlayerCharacterDt playerCharacterDt) {
            return playerCharacterDt.getCharacterSheetInfo().isEndurance();
        }

        @Override
        public void setChecked(PlayerCharacterDt playerCharacterDt, boolean toggled) {
            playerCharacterDt.getCharacterSheetInfo().setEndurance(toggled);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter playerCharacterDt, int baseValue) {
            return BonusHelper.addPropertyBonus(this, playerCharacterDt, baseValue);
        }
    },
    PHYSIQUE("Physique", FendeDexDtStatsType.STR, R.id.physiqueView) {
        @Override
        public boolean isChecked(PlayerCharacterDt playerCharacterDt) {
            return playerCharacterDt.getCharacterSheetInfo().isPhysique();
        }

        @Override
        public void setChecked(PlayerCharacterDt playerCharacterDt, boolean toggled) {
            playerCharacterDt.getCharacterSheetInfo().setPhysique(toggled);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter playerCharacterDt, int baseValue) {
            return BonusHelper.addPropertyBonus(this, playerCharacterDt, baseValue);
        }
    },
    BIOLOGY("Biology", FendeDexDtStatsType.INT, R.id.biologyView) {
        @Override
        public boolean isChecked(PlayerCharacterDt playerCharacterDt) {
            return playerCharacterDt.getCharacterSheetInfo().isBiology();
        }

        @Override
        public void setChecked(PlayerCharacterDt playerCharacterDt, boolean toggled) {
            playerCharacterDt.getCharacterSheetInfo().setBiology(toggled);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter playerCharacterDt, int baseValue) {
            return BonusHelper.addPropertyBonus(this, playerCharacterDt, baseValue);
        }
    },
    DIVINITY("Divinity", FendeDexDtStatsType.INT, R.id.divinityView) {
        @Override
        public boolean isChecked(PlayerCharacterDt playerCharacterDt) {
            return playerCharacterDt.getCharacterSheetInfo().isDivinity();
        }

        @Override
        public void setChecked(PlayerCharacterDt playerCharacterDt, boolean toggled) {
            playerCharacterDt.getCharacterSheetInfo().setDivinity(toggled);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter playerCharacterDt, int baseValue) {
            return BonusHelper.addPropertyBonus(this, playerCharacterDt, baseValue);
        }
    },
    SORCERY("Sorcery", FendeDexDtStatsType.INT, R.id.sorceryView) {
        @Override
        public boolean isChecked(PlayerCharacterDt playerCharacterDt) {
            return playerCharacterDt.getCharacterSheetInfo().isSorcery();
        }

        @Override
        public void setChecked(PlayerCharacterDt playerCharacterDt, boolean toggled) {
            playerCharacterDt.getCharacterSheetInfo().setSorcery(toggled);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter playerCharacterDt, int baseValue) {
            return BonusHelper.addPropertyBonus(this, playerCharacterDt, baseValue);
        }
    },
    KNOWLEDGE("Knowledge", FendeDexDtStatsType.INT, R.id.knowledgeView) {
        @Override
        public boolean isChecked(PlayerCharacterDt playerCharacterDt) {
            return playerCharacterDt.getCharacterSheetInfo().isKnowledge();
        }

        @Override
        public void setChecked(PlayerCharacterDt playerCharacterDt, boolean toggled) {
            playerCharacterDt.getCharacterSheetInfo().setKnowledge(toggled);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter playerCharacterDt, int baseValue) {
            return BonusHelper.addPropertyBonus(this, playerCharacterDt, baseValue);
        }
    },
    DECEPTION("Deception", FendeDexDtStatsType.CHA, R.id.deceptionView) {
        @Override
        public boolean isChecked(PlayerCharacterDt playerCharacterDt) {
            return playerCharacterDt.getCharacterSheetInfo().isDeception();
        }

        @Override
        public void setChecked(PlayerCharacterDt playerCharacterDt, boolean toggled) {
            playerCharacterDt.getCharacterSheetInfo().setDeception(toggled);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter playerCharacterDt, int baseValue) {
            return BonusHelper.addPropertyBonus(this, playerCharacterDt, baseValue);
        }
    },
    MENACE("Menace", FendeDexDtStatsType.CHA, R.id.menaceView) {
        @Override
        public boolean isChecked(PlayerCharacterDt playerCharacterDt) {
            return playerCharacterDt.getCharacterSheetInfo().isMenace();
        }

        @Override
        public void setChecked(PlayerCharacterDt playerCharacterDt, boolean toggled) {
            playerCharacterDt.getCharacterSheetInfo().setMenace(toggled);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter playerCharacterDt, int baseValue) {
            return BonusHelper.addPropertyBonus(this, playerCharacterDt, baseValue);
        }
    },
    PERSUASION("Persuasion", FendeDexDtStatsType.CHA, R.id.persuasionView) {
        @Override
        public boolean isChecked(PlayerCharacterDt playerCharacterDt) {
            return playerCharacterDt.getCharacterSheetInfo().isPersuasion();
        }

        @Override
        public void setChecked(PlayerCharacterDt playerCharacterDt, boolean toggled) {
            playerCharacterDt.getCharacterSheetInfo().setPersuasion(toggled);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter playerCharacterDt, int baseValue) {
            return BonusHelper.addPropertyBonus(this, playerCharacterDt, baseValue);
        }
    };

    private final int viewId;
    private final String title;
    /**
     * Bonuses-list key whose bonus getBonus adds to each skill that is not checked.
     */
    public static final String ALL_NOT_SKILLED_SKILLS = "All Not Skilled Skills";
    /**
     * Bonuses-list key whose bonus getBonus adds to each checked skill.
     */
    public static final String ALL_SKILLED_SKILLS = "All Skilled Skills";
    /**
     * Supplies both the base value used in getIntegerValue and the abbreviation that getTitle
     * shows.
     */
    private final FendeDexDtStatsType keyAbility;

    /**
     * Compares name against getTitle, which appends the key ability abbreviation in parentheses,
     * and not against the bare title from toString. Returns null when no constant matches, a null
     * name included, because equals(null) is false for every title.
     */
    public static FendeDexSkillDtType forName(String name) {
        return Stream.of(FendeDexSkillDtType.values()).filter(type -> type.getTitle().equals(name)).findFirst().orElse(null);
    }

    /**
     * Bare titles in declaration order, as toString produces them.
     */
    public static List<String> getStringValues() {
        return Stream.of(FendeDexSkillDtType.values()).map(FendeDexSkillDtType::toString).toList();
    }

    FendeDexSkillDtType(String title, FendeDexDtStatsType keyAbility, int viewId) {
        this.keyAbility = keyAbility;
        this.viewId = viewId;
        this.title = title;
    }

    /**
     * Looks up the abbreviation for the key ability's title through AttributeNames and upper-cases
     * it for display.
     */
    public String getAbilityScoreShortName() {
        return AttributeNames.getAttributeAbbreviation(keyAbility.getTitle()).toUpperCase();
    }

    /**
     * Sums three entries from the character's bonuses list: the one keyed by this skill's bare
     * title; either ALL_SKILLED_SKILLS or ALL_NOT_SKILLED_SKILLS, chosen by isChecked; and the one
     * keyed by the skill label that AttributeNames derives from the key ability's title. Example:
     * a checked skill with a title bonus of 1, an all-skilled bonus of 2 and a key-ability label
     * bonus of 0 gets 3. If it is unchecked, the all-not-skilled entry takes the place of the 2.
     */
    public int getBonus(PlayerCharacterDt playerCharacterDt) {
        return 0 +
                playerCharacterDt.getBonusesList().getStatBonus(title) +
                (isChecked(playerCharacterDt) ? playerCharacterDt.getBonusesList().getStatBonus(ALL_SKILLED_SKILLS) : playerCharacterDt.getBonusesList().getStatBonus(ALL_NOT_SKILLED_SKILLS)) +
                playerCharacterDt.getBonusesList().getStatBonus(AttributeNames.getSkillLabel(keyAbility.getTitle()));
    }

    /**
     * Returns null for every constant, so the AbstractPlayerCharacter overload does too.
     */
    public String getEditableDependency(PlayerCharacterDt playerCharacterDt) {
        return null;
    }

    /**
     * Example: a key ability value of 3 and a getBonus of 1 give 4 when unchecked and 6 when
     * checked, because the skilled +2 is added after the bonuses.
     */
    public int getIntegerValue(PlayerCharacterDt playerCharacterDt) {
        int value = 0;
        value += keyAbility.getIntegerValue(playerCharacterDt);
        value += getBonus(playerCharacterDt);
        // skilled skills get a flat +2
        if (isChecked(playerCharacterDt)) {
            value += 2;
        }
        return value;
    }

    /**
     * Returns null, as getOptions does; the shown value always comes from getIntegerValue.
     */
    @Override
    public String getInputType() {
        return null;
    }

    @Override
    public List<String> getOptions() {
        return null;
    }

    /**
     * Formats the bare title followed by the upper-cased key ability abbreviation in parentheses;
     * forName matches names against this string.
     */
    public String getTitle() {
        return String.format("%s (%s)", title, getAbilityScoreShortName());
    }

    /**
     * String form of getIntegerValue, recomputed on each call.
     */
    public String getValue(PlayerCharacterDt playerCharacterDt) {
        return String.valueOf(getIntegerValue(playerCharacterDt));
    }

    @Override
    public int getViewId() {
        return viewId;
    }

    /**
     * Returns only the bare title, without the abbreviation that getTitle adds.
     */
    @Override
    public String toString() {
        return title;
    }

    /**
     * Casts to PlayerCharacterDt, so any other AbstractPlayerCharacter subtype raises
     * ClassCastException. The same holds for every override below that takes an
     * AbstractPlayerCharacter.
     */
    @Override
    public int getBonus(AbstractPlayerCharacter character) {
        return getBonus((PlayerCharacterDt) character);
    }

    @Override
    public boolean isCustomizable() {
        return false;
    }

    /**
     * Each constant implements this against its own flag on the character sheet info. getBonus and
     * getIntegerValue call it to choose between the skilled and not-skilled bonus and to decide
     * whether to add the +2.
     */
    public abstract boolean isChecked(PlayerCharacterDt playerCharacterDt);

    public abstract void setChecked(PlayerCharacterDt playerCharacterDt, boolean toggled);

    @Override
    public boolean isChecked(AbstractPlayerCharacter character) {
        return isChecked((PlayerCharacterDt) character);
    }

    @Override
    public void setChecked(AbstractPlayerCharacter character, boolean toggled) {
        setChecked((PlayerCharacterDt) character, toggled);
    }

    @Override
    public String getEditableDependency(AbstractPlayerCharacter character) {
        return getEditableDependency((PlayerCharacterDt) character);
    }

    @Override
    public String getValue(AbstractPlayerCharacter character) {
        return getValue((PlayerCharacterDt) character);
    }

    @Override
    public void setValue(AbstractPlayerCharacter character, String value) {
        setValue((PlayerCharacterDt) character, value);
    }

    /**
     * Ignores both arguments; the skill's value is derived in getIntegerValue and is not kept
     * anywhere.
     */
    public void setValue(PlayerCharacterDt playerCharacterDt, String value) {
    }

    /**
     * Default implementation, which each constant overrides with the same body. It passes this
     * constant and the base value to BonusHelper.addPropertyBonus and returns the result.
     */
    public int getValueWithBonus(AbstractPlayerCharacter playerCharacterDt, int baseValue) {
        return BonusHelper.addPropertyBonus(this, playerCharacterDt, baseValue);
    }
}
