/*
 * Defines the numeric stats and the class field of a PlayerCharacterDt character sheet as
 * PlayerProperty values. Agility, strength, intelligence and charisma are stored values that
 * setValue parses from text. The other stats are worked out again on every read in
 * getIntegerValue. Each adds up an attribute, a fixed base, the stat's own BonusHelper bonus and a
 * class modifier from getClassBonus, using only the terms its formula names. getValue renders that
 * integer as text. CLASS is the only constant whose value is text, and it offers the known class
 * names as options.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_dt.char_sheet.presenter;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.model.ClassDtV1;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PlayerCharacterDt;
import com.belverio.tabletopgmhelper.model.AbstractPlayerCharacter;
import com.belverio.tabletopgmhelper.utils.TextFormatUtils;

import java.util.List;

import app.fendedex.support.BonusHelper;
import app.fendedex.support.PlayerProperty;

public enum FendeDexDtStatsType implements PlayerProperty {
    /**
     * Attributes return the stored number only, without their own bonus. Derived stats that read
     * an attribute therefore build on the raw stored value.
     */
    AGI(R.id.agiView, "Agility", "numeric_type") {
        @Override
        public int getIntegerValue(final PlayerCharacterDt playerCharacter) {
            return playerCharacter.getCharacterSheetInfo().getAgility();
        }

        @Override
        public void setValue(PlayerCharacterDt playerCharacter, String input) {
            // The input string is converted with TextFormatUtils.parseIntOrZero before it is
            // stored on the character sheet info.
            playerCharacter.getCharacterSheetInfo().setAgility(TextFormatUtils.parseIntOrZero(input));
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
    STR(R.id.strView, "Strength", "numeric_type") {
        @Override
        public int getIntegerValue(PlayerCharacterDt playerCharacter) {
            return playerCharacter.getCharacterSheetInfo().getStrength();
        }

        @Override
        public void setValue(PlayerCharacterDt playerCharacter, String input) {
            playerCharacter.getCharacterSheetInfo().setStrength(TextFormatUtils.parseIntOrZero(input));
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
    INT(R.id.intView, "Intelligence", "numeric_type") {
        @Override
        public int getIntegerValue(PlayerCharacterDt playerCharacter) {
            return playerCharacter.getCharacterSheetInfo().getIntelligence();
        }

        @Override
        public void setValue(PlayerCharacterDt playerCharacter, String input) {
            playerCharacter.getCharacterSheetInfo().setIntelligence(TextFormatUtils.parseIntOrZero(input));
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
    CHA(R.id.chaView, "Charisma", "numeric_type") {
        @Override
        public int getIntegerValue(PlayerCharacterDt playerCharacter) {
            return playerCharacter.getCharacterSheetInfo().getCharisma();
        }

        @Override
        public void setValue(PlayerCharacterDt playerCharacter, String input) {
            playerCharacter.getCharacterSheetInfo().setCharisma(TextFormatUtils.parseIntOrZero(input));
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
    /**
     * Worked example: agility 3, a Physical Defense bonus of 1 and a class PD modifier of 2 give 3
     * + 10 + 1 + 2 = 16. With no class the modifier is 0, giving 14.
     */
    PHYSICAL_DEFENSE(R.id.physicalDefenseTextView, "Physical Defense", null) {
        @Override
        public int getIntegerValue(PlayerCharacterDt playerCharacter) {
            return AGI.getIntegerValue(playerCharacter) + BASE_DEFENSE + getBonus(playerCharacter) + getClassBonus(playerCharacter, ClassDtV1::getPdMod);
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
    /**
     * Resistances use the smaller base of 5. Strength 4, no bonus and a class PR modifier of 1
     * give 4 + 5 + 0 + 1 = 10.
     */
    PHYSICAL_RESISTANCE(R.id.physicalResistanceTextView, "Physical Resistance", null) {
        @Override
        public int getIntegerValue(PlayerCharacterDt playerCharacter) {
            return STR.getIntegerValue(playerCharacter) + BASE_RESISTANCE + getBonus(playerCharacter) + getClassBonus(playerCharacter, ClassDtV1::getPrMod);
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
    /**
     * Same shape as Physical Defense, but driven by intelligence and the class MD modifier.
     */
    MAGIC_DEFENSE(R.id.magicDefenseTextView, "Magic Defense", null) {
        @Override
        public int getIntegerValue(PlayerCharacterDt playerCharacter) {
            return INT.getIntegerValue(playerCharacter) + BASE_DEFENSE + getBonus(playerCharacter) + getClassBonus(playerCharacter, ClassDtV1::getMdMod);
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
    /**
     * Charisma, plus the resistance base of 5, the stat's bonus and the class MR modifier.
     */
    MAGIC_RESISTANCE(R.id.magicResistanceTextView, "Magic Resistance", null) {
        @Override
        public int getIntegerValue(PlayerCharacterDt playerCharacter) {
            return CHA.getIntegerValue(playerCharacter) + BASE_RESISTANCE + getBonus(playerCharacter) + getClassBonus(playerCharacter, ClassDtV1::getMrMod);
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
    /**
     * No base value and no class term. Agility 3 with an Initiative bonus of 2 gives 5.
     */
    INITIATIVE(R.id.initiativeTitleTextView, "Initiative", null) {
        @Override
        public int getIntegerValue(PlayerCharacterDt playerCharacter) {
            return AGI.getIntegerValue(playerCharacter) + getBonus(playerCharacter);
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
    /**
     * Starts from the base total computed by PlayerCharacterDt and adds only this stat's bonus,
     * with no class term.
     */
    TOTAL_HP(R.id.hpTitleTextView, "Total Hit Points", null) {
        @Override
        public int getIntegerValue(PlayerCharacterDt playerCharacter) {
            return playerCharacter.getBaseTotalHp() + getBonus(playerCharacter);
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
    /**
     * Intelligence plus this stat's bonus only. Sanity Threshold below follows the same pattern
     * with charisma.
     */
    RESOLVE_TEST(R.id.resolveTextTitleTextView, "Resolve Test", null) {
        @Override
        public int getIntegerValue(PlayerCharacterDt playerCharacter) {
            return INT.getIntegerValue(playerCharacter) + getBonus(playerCharacter);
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
    SANITY_THRESHOLD(R.id.sanityThresholdTitleTextView, "Sanity Threshold", null) {
        @Override
        public int getIntegerValue(PlayerCharacterDt playerCharacter) {
            return CHA.getIntegerValue(playerCharacter) + getBonus(playerCharacter);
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
    /**
     * The only constant that overrides the String getValue; its getIntegerValue stays at the
     * default 0. The options come from ClassDtV1.getClassNames, and this is the only constant
     * whose isCustomizable returns true.
     */
    CLASS(R.id.classEditableView, "Class", "auto_complete") {
        @Override
        public String getValue(PlayerCharacterDt playerCharacter) {
            return playerCharacter.getPlayerClass();
        }

        @Override
        public void setValue(PlayerCharacterDt playerCharacter, String input) {
            playerCharacter.setPlayerClass(input);
        }

        @Override
        public int getBonus(AbstractPlayerCharacter playerCharacter) {
            return BonusHelper.findBonus(this, playerCharacter);
        }

        @Override
        public int getValueWithBonus(AbstractPlayerCharacter playerCharacter, int value) {
            return BonusHelper.addPropertyBonus(this, playerCharacter, value);
        }

        @Override
        public List<String> getOptions() {
            return ClassDtV1.getClassNames();
        }

        @Override
        public boolean isCustomizable() {
            return true;
        }
    },
    /**
     * Comes entirely from the class base speed plus any bonus, so a character with no class and no
     * bonus has speed 0.
     */
    SPEED(R.id.speedTitleTextView, "Speed", null) {
        @Override
        public int getIntegerValue(PlayerCharacterDt playerCharacter) {
            return getBonus(playerCharacter) + getClassBonus(playerCharacter, ClassDtV1::getBaseSpeed);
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
    /**
     * Action segments follow the same rule: the bonus plus the class segment count, and 0 with
     * neither.
     */
    SEGMENTS(R.id.segmentsTitleTextView, "Action Segments", null) {
        @Override
        public int getIntegerValue(PlayerCharacterDt playerCharacter) {
            return getBonus(playerCharacter) + getClassBonus(playerCharacter, ClassDtV1::getSegments);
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
    /**
     * A fixed base of 2 comes before the class term. A bonus of 0 and a class cap of 1 give 0 + 2
     * + 1 = 3; with no class the result is 2 plus the bonus.
     */
    LIMITED_MOD_CAP(R.id.limitedModCapTitleTextView, "Limited mod cap", null) {
        @Override
        public int getIntegerValue(PlayerCharacterDt playerCharacter) {
            return getBonus(playerCharacter) + 2 + getClassBonus(playerCharacter, ClassDtV1::getLimitedModCap);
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
     * The base of the two defense stats. BASE_RESISTANCE below is the base of the two resistances.
     */
    private static final int BASE_DEFENSE = 10;
    private static final int BASE_RESISTANCE = 5;

    /**
     * inputType is numeric_type for the four attributes, auto_complete for CLASS and null for
     * every derived stat.
     */
    FendeDexDtStatsType(int viewId, String title, String inputType) {
        this.viewId = viewId;
        this.title = title;
        this.inputType = inputType;
    }

    private final int viewId;
    private final String title;
    private final String inputType;

    /**
     * Default for constants that have no numeric value. Only CLASS keeps it, and its own getValue
     * bypasses it.
     */
    public int getIntegerValue(final PlayerCharacterDt playerCharacter) {
        return 0;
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

    @Override
    public List<String> getOptions() {
        return null;
    }

    @Override
    public boolean isCustomizable() {
        return false;
    }

    /**
     * The cast throws ClassCastException if another character type is passed. The same holds for
     * setValue and getEditableDependency.
     */
    @Override
    public String getValue(AbstractPlayerCharacter playerCharacter) {
        return getValue(((PlayerCharacterDt) playerCharacter));
    }

    /**
     * The text form of the computed number, used by every constant except CLASS.
     */
    public String getValue(PlayerCharacterDt playerCharacter) {
        return String.valueOf(getIntegerValue(playerCharacter));
    }

    @Override
    public void setValue(AbstractPlayerCharacter playerCharacter, String input) {
        setValue(((PlayerCharacterDt) playerCharacter), input);
    }

    /**
     * A no-op default. Writes to derived stats are ignored, since only the four attributes and
     * CLASS override it.
     */
    public void setValue(PlayerCharacterDt playerCharacter, String input) {
    }

    @Override
    public int getBonus(AbstractPlayerCharacter playerCharacter) {
        // The bonus is looked up with the constant itself as the key, so each derived stat adds
        // its own bonus, not that of the attribute it reads.
        return BonusHelper.findBonus(this, playerCharacter);
    }

    public int getValueWithBonus(AbstractPlayerCharacter playerCharacter, int value) {
        // Not used by any getIntegerValue here; the derived formulas add getBonus directly.
        return BonusHelper.addPropertyBonus(this, playerCharacter, value);
    }

    @Override
    public String getEditableDependency(AbstractPlayerCharacter playerCharacter) {
        return getEditableDependency((PlayerCharacterDt) playerCharacter);
    }

    public String getEditableDependency(PlayerCharacterDt playerCharacter) {
        return null;
    }

    @Override
    public String toString() {
        return title;
    }

    // Class-dependent modifier, 0 when the character has no class
    protected static int getClassBonus(final PlayerCharacterDt playerCharacter, final com.annimon.stream.function.Function<? super ClassDtV1, Integer> func) {
        // getClassDt gives the character's class as an optional value, and map applies the
        // accessor passed in, for example ClassDtV1::getPdMod. This lets one helper serve every
        // class-dependent stat. It is protected static so the constant bodies, which are anonymous
        // subclasses, can call it.
        return playerCharacter.getClassDt().map(func).orElse(0);
    }

}
