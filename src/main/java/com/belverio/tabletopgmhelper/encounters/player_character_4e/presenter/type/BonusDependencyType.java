/*
 * Names the character values a bonus can scale with and reads each one from a PlayerCharacter4e.
 * Half level comes from the character directly, and each ability modifier comes from the matching
 * CharacterSheet4eStatsType constant. Constants are looked up by display label through forName, so
 * stored dependency strings must use labels such as "Dex mod".
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type;

import com.belverio.tabletopgmhelper.encounters.player_character_4e.char_sheet.presenter.CharacterSheet4eStatsType;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

public enum BonusDependencyType {
    HALF_LEVEL("Half Level") {
        @Override
        public int getValue(PlayerCharacter4e playerCharacter4e) {
            // Half level exactly as PlayerCharacter4e computes it; this enum does no rounding of
            // its own.
            return playerCharacter4e.getHalfLevel();
        }
    },
    STR_MOD("Str mod") {
        @Override
        public int getValue(PlayerCharacter4e playerCharacter4e) {
            return CharacterSheet4eStatsType.STR_MOD.getIntegerValue(playerCharacter4e);
        }
    },
    DEX_MOD("Dex mod") {
        @Override
        public int getValue(PlayerCharacter4e playerCharacter4e) {
            return CharacterSheet4eStatsType.DEX_MOD.getIntegerValue(playerCharacter4e);
        }
    },
    CON_MOD("Con mod") {
        @Override
        public int getValue(PlayerCharacter4e playerCharacter4e) {
            return CharacterSheet4eStatsType.CON_MOD.getIntegerValue(playerCharacter4e);
        }
    },
    INT_MOD("Int mod") {
        @Override
        public int getValue(PlayerCharacter4e playerCharacter4e) {
            return CharacterSheet4eStatsType.INT_MOD.getIntegerValue(playerCharacter4e);
        }
    },
    WIS_MOD("Wis mod") {
        @Override
        public int getValue(PlayerCharacter4e playerCharacter4e) {
            return CharacterSheet4eStatsType.WIS_MOD.getIntegerValue(playerCharacter4e);
        }
    },
    CHA_MOD("Cha mod") {
        @Override
        public int getValue(PlayerCharacter4e playerCharacter4e) {
            return CharacterSheet4eStatsType.CHA_MOD.getIntegerValue(playerCharacter4e);
        }
    };

    private final String name;

    /**
     * Matches the display label returned by toString exactly: "Str mod" gives STR_MOD, while
     * "STR_MOD" or "str mod" throws IllegalArgumentException.
     */
    public static BonusDependencyType forName(String dependency) {
        Optional<BonusDependencyType> typeOptional = Stream.of(BonusDependencyType.values())
                .filter(type -> type.toString().equals(dependency))
                .findFirst();

        if (typeOptional.isPresent()) {
            return typeOptional.get();
        } else {
            throw new IllegalArgumentException("No bonus dependency type named: " + dependency);
        }
    }

    /**
     * Each constant supplies its own body, and nothing is cached here, so every call reads the
     * character's current values again.
     */
    public abstract int getValue(PlayerCharacter4e playerCharacter4e);

    @Override public String toString() {
        return name;
    }

    BonusDependencyType(String name) {
        this.name = name;
    }
}
