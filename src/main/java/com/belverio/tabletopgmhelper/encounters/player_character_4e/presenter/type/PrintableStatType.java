/*
 * Pairs each ability's display name with a character-sheet stat, once as a modifier and once as a
 * score. printModifiedNumbers scans text for ability names and inserts the character's value after
 * every occurrence. It does this only for the modifier constants, so the score constants are never
 * printed by this code.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type;

import com.belverio.tabletopgmhelper.encounters.player_character_4e.char_sheet.presenter.CharacterSheet4eStatsType;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;

import com.annimon.stream.Stream;

import java.util.List;

public enum  PrintableStatType {
    STR_MOD(CharacterSheet4eStatsType.STR_MOD, "Strength", true),
    STR(CharacterSheet4eStatsType.STR, "Strength", false),
    CON_MOD(CharacterSheet4eStatsType.CON_MOD, "Constitution", true),
    CON(CharacterSheet4eStatsType.CON, "Constitution", false),
    DEX_MOD(CharacterSheet4eStatsType.DEX_MOD, "Dexterity", true),
    DEX(CharacterSheet4eStatsType.DEX, "Dexterity", false),
    INT_MOD(CharacterSheet4eStatsType.INT_MOD, "Intelligence", true),
    INT(CharacterSheet4eStatsType.INT, "Intelligence", false),
    WIS_MOD(CharacterSheet4eStatsType.WIS_MOD, "Wisdom", true),
    WIS(CharacterSheet4eStatsType.WIS, "Wisdom", false),
    CHA_MOD(CharacterSheet4eStatsType.CHA_MOD, "Charisma", true),
    CHA(CharacterSheet4eStatsType.CHA, "Charisma", false),
    ;

    private final CharacterSheet4eStatsType infoType;
    private final String searchedName;
    private final boolean isModifier;

    PrintableStatType(CharacterSheet4eStatsType infoType, String searchedName, boolean isModifier) {
        this.infoType = infoType;
        this.searchedName = searchedName;
        this.isModifier = isModifier;
    }

    /**
     * Filters constants by their modifier flag and keeps declaration order.
     */
    private static List<PrintableStatType> getStats(boolean modifiers) {
        return Stream.of(values())
                .filter(statType -> statType.isModifier == modifiers)
                .toList();
    }

    /**
     * Returns the input untouched when pc is null or modifiersOnly is false. Otherwise each
     * modifier stat edits the same builder in turn, so later stats see the insertions made by
     * earlier ones.
     */
    public static String printModifiedNumbers(PlayerCharacter4e pc, String input, boolean modifiersOnly) {
        if(pc != null && modifiersOnly) {
            StringBuilder builder = new StringBuilder(input);
            for (PrintableStatType statType : PrintableStatType.getStats(modifiersOnly)) {
                statType.processPrintable(pc, builder);
            }
            return builder.toString();
        } else {
            return input;
        }
    }

    // Appends the character's stat value in brackets after every occurrence of the stat name
    private void processPrintable(PlayerCharacter4e pc, StringBuilder builder) {
        // Starts one name length before zero, so the first search begins at index 0.
        int backShift = -searchedName.length();
        while (true) {
            // Each search resumes just past the previous match, which is where the inserted suffix
            // starts. E.g. "Strength check" with a value of 3 becomes "Strength (3) check".
            backShift = builder.indexOf(searchedName, backShift + searchedName.length());
            if(backShift == -1) {
                return;
            }
            // The value is read again for each occurrence found.
            String modifierSuffix = " (" + infoType.getValue(pc) + ")";
            builder.insert(backShift + searchedName.length(), modifierSuffix);
        }
    }

    public boolean isModifier() {
        return isModifier;
    }
}
