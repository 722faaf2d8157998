package com.belverio.tabletopgmhelper.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AbilityUtils {
    // The titles of the ability score types, in character sheet order.
    private static final List<String> ABILITY_NAMES = Arrays.asList("Strength", "Dexterity", "Constitution", "Intelligence", "Wisdom", "Charisma");

    /**
     * A new list each call, so callers may add to it.
     */
    public static List<String> getAbilityNames() {
        return new ArrayList<>(ABILITY_NAMES);
    }

    public static boolean isValidAbilityName(String name) {
        return ABILITY_NAMES.contains(name);
    }

    /**
     * The first three letters of an ability name, e.g. "Strength" gives "Str". Anything else comes
     * back unchanged.
     */
    public static String getAbilityAbbreviation(String abilityName) {
        if (!isValidAbilityName(abilityName)) {
            return abilityName;
        }
        return abilityName.substring(0, 3);
    }

    /**
     * The bonus label covering every skill keyed to the ability, e.g. "All Strength Skills".
     */
    public static String getAllSkillsLabel(String abilityName) {
        return String.format("All %s Skills", abilityName);
    }

    public static List<String> getAllSkillsLabels() {
        List<String> labels = new ArrayList<>();
        for (String abilityName : ABILITY_NAMES) {
            labels.add(getAllSkillsLabel(abilityName));
        }
        return labels;
    }

    /**
     * The D&D ability modifier, rounded down: 10 and 11 give 0, 9 gives -1, 18 gives +4.
     */
    public static int getAbilityModifier(int abilityScore) {
        return Math.floorDiv(abilityScore - 10, 2);
    }
}
