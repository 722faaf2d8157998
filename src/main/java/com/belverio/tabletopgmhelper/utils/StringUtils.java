package com.belverio.tabletopgmhelper.utils;

/**
 * String checks and formatting; the number formats are those of TextFormatUtils.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * Null, empty or whitespace only.
     */
    public static boolean isBlank(String s) {
        return TextFormatUtils.isBlank(s);
    }

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /**
     * 3 gives "+3", 0 gives "+0", -3 gives "-3".
     */
    public static String formatWithSign(int value) {
        return TextFormatUtils.formatModifier(value);
    }

    /**
     * Trims the name and joins its words with single spaces; the case is kept.
     */
    public static String normalizeName(String name) {
        return name.trim().replaceAll("\\s+", " ");
    }
}
