package com.belverio.tabletopgmhelper.utils;

public class AbilityUtils {
    /**
     * The D&D ability modifier, rounded down: 10 and 11 give 0, 9 gives -1, 18 gives +4.
     */
    public static int getAbilityModifier(int abilityScore) {
        return Math.floorDiv(abilityScore - 10, 2);
    }
}
