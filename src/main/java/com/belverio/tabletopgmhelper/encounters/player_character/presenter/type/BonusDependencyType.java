/*
 * Maps each kind of bonus dependency to a way of computing an integer from a PlayerCharacter, and
 * gives each kind a display label. Each constant overrides the abstract getValue: the two
 * proficiency entries read the character's proficiency bonus, and the six ability-modifier entries
 * delegate to the matching CharacterSheet5eStatsType entry. toString returns the label, and
 * forName finds a constant by comparing against that label.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.presenter.type;

import com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.presenter.type.CharacterSheet5eStatsType;
import com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

public enum BonusDependencyType
{
    PROFICIENCY("Proficiency") {
        @Override
        public int getValue(PlayerCharacter playerCharacter) {
            return playerCharacter.getProficiencyBonus();
        }
    },

    /**
     * Integer division truncates, so a proficiency bonus of 3 gives 1 and a bonus of 5 gives 2.
     */
    HALF_PROFICIENCY("Half-Proficiency") {
        @Override
        public int getValue(PlayerCharacter playerCharacter) {
            return playerCharacter.getProficiencyBonus() / 2;
        }
    },

    STR_MOD("Str mod") {
        @Override
        public int getValue(PlayerCharacter playerCharacter) {
            return CharacterSheet5eStatsType.STR_MOD.getIntegerValue(playerCharacter);
        }
    },

    DEX_MOD("Dex mod") {
        @Override
        public int getValue(PlayerCharacter playerCharacter) {
            return CharacterSheet5eStatsType.DEX_MOD.getIntegerValue(playerCharacter);
        }
    },

    CON_MOD("Con mod") {
        @Override
        public int getValue(PlayerCharacter playerCharacter) {
            return CharacterSheet5eStatsType.CON_MOD.getIntegerValue(playerCharacter);
        }
    },

    INT_MOD("Int mod") {
        @Override
        public int getValue(PlayerCharacter playerCharacter) {
            return CharacterSheet5eStatsType.INT_MOD.getIntegerValue(playerCharacter);
        }
    },

    WIS_MOD("Wis mod") {
        @Override
        public int getValue(PlayerCharacter playerCharacter) {
            return CharacterSheet5eStatsType.WIS_MOD.getIntegerValue(playerCharacter);
        }
    },

    CHA_MOD("Cha mod") {
        @Override
        public int getValue(PlayerCharacter playerCharacter) {
            return CharacterSheet5eStatsType.CHA_MOD.getIntegerValue(playerCharacter);
        }
    },;

    /**
     * The lookup matches the display label, so "Str mod" returns STR_MOD but "STR_MOD" throws. A
     * null name matches nothing and also throws IllegalArgumentException. The labels are all
     * distinct, so findSingle sees at most one match.
     */
    public static BonusDependencyType forName(String name) {
        Optional match = Stream.of(BonusDependencyType.values()).filter(value -> value.toString().equals(name)).findSingle();
        if (!match.isPresent()) {
            throw new IllegalArgumentException("No bonus dependency type named: " + name);
        }
        return (BonusDependencyType) match.get();
    }

    /**
     * Holds the display label only; Enum.name() still returns the constant identifier such as
     * "STR_MOD".
     */
    private final String name;

    public abstract int getValue(PlayerCharacter playerCharacter);

    BonusDependencyType(String name) {
        this.name = name;
    }

    /**
     * forName depends on this override, so changing a label changes which strings forName accepts.
     */
    @Override
    public String toString() {
        return name;
    }
}
