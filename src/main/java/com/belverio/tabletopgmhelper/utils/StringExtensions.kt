package com.belverio.tabletopgmhelper.utils

/**
 * The number in this text, or 0 when it is blank or not a number; as TextFormatUtils.parseIntOrZero.
 */
fun String?.parseIntOrZero(): Int {
    return TextFormatUtils.parseIntOrZero(this)
}

/**
 * A LIKE pattern that matches the text anywhere, e.g. "orc" matches "Sorcerer".
 */
fun toLikePattern(text: String): String {
    return "%$text%"
}
