/*
 * Clamps an int into [minValue, maxValue], e.g. clamp(12, 0, 10) gives 10.
 */
package com.belverio.tabletopgmhelper.utils;

public class MathUtils {
    public static int clamp(int value, int minValue, int maxValue) {
        if (value > maxValue) return maxValue;
        else if (value < minValue) return minValue;
        return value;
    }
}
