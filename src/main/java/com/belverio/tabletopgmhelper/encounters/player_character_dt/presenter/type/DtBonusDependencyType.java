/*
 * Maps each bonus-dependency kind to one character stat: each constant reads its value through the
 * matching FendeDexDtStatsType constant, and forName turns a display label such as "Agility" back
 * into its constant.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_dt.presenter.type;

import com.belverio.tabletopgmhelper.encounters.player_character_dt.char_sheet.presenter.FendeDexDtStatsType;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PlayerCharacterDt;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

public enum DtBonusDependencyType {
    AGI("Agility") {
        @Override
        public int getValue(PlayerCharacterDt character) {
            return FendeDexDtStatsType.AGI.getIntegerValue(character);
        }
    },
    STR("Strength") {
        @Override
        public int getValue(PlayerCharacterDt character) {
            return FendeDexDtStatsType.STR.getIntegerValue(character);
        }
    },
    INT("Intelligence") {
        @Override
        public int getValue(PlayerCharacterDt character) {
            return FendeDexDtStatsType.INT.getIntegerValue(character);
        }
    },
    CHA("Charisma") {
        @Override
        public int getValue(PlayerCharacterDt character) {
            return FendeDexDtStatsType.CHA.getIntegerValue(character);
        }
    };
    /**
     * Display label, returned by toString and compared exactly, case included, by forName.
     */
    private final String name;

    @Override
    public String toString() {
        return name;
    }

    DtBonusDependencyType(String name) {
        this.name = name;
    }

    public abstract int getValue(PlayerCharacterDt character);

    public static DtBonusDependencyType forName(String modifier) {
        // Matches on the label, not the constant name: forName("Agility") returns AGI, while
        // forName("AGI") matches nothing and throws IllegalArgumentException.
        Optional<DtBonusDependencyType> found = Stream.of(values())
                .filter(v -> v.toString().equals(modifier))
                .findSingle();
        if (!found.isPresent()) {
            throw new IllegalArgumentException("No bonus dependency type named: " + modifier);
        }
        return found.get();
    }

}
