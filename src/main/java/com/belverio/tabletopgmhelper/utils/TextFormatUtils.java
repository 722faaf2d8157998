/*
 * Static helpers that parse signed integer text, format modifiers with an explicit sign, and build
 * Spannable text with a bold title followed by content that carries a tab stop.
 * appendTitleAndContent also expands content written as a JSON list of Node objects, recursing
 * into each node as a bulleted title and content.
 */
package com.belverio.tabletopgmhelper.utils;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.text.style.TabStopSpan;

import com.google.gson.Gson;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Node;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class TextFormatUtils {
    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /**
     * Null or blank gives 0. Every "+" is removed before parsing, so "+3" gives 3, and anything
     * unparsable, such as "3d6", gives 0.
     */
    public static int parseIntOrZero(String string) {
        if (isBlank(string)) {
            return 0;
        }
        try {
            return Integer.parseInt(string.replace("+",""));
        } catch (NumberFormatException exception) {
            return 0;
        }
    }

    /**
     * Unlike parseIntOrZero, there is no blank check, so null throws NullPointerException and ""
     * returns false.
     */
    public static boolean isInteger(String string) {
        try {
            Integer.parseInt(string.replace("+",""));
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Returns null instead of 0 on unparsable text, so callers can tell that apart from a real
     * zero.
     */
    public static Integer parseIntOrNull(String string) {
        try {
            return Integer.parseInt(string.replace("+",""));
        } catch (NumberFormatException exception) {
            return null;
        }
    }

    /** Same as parseIntOrNull. */
    public static Integer parseInteger(String string) {
        return parseIntOrNull(string);
    }

    /**
     * Reads a signed number that starts the text and is followed by a space. " +2 to hit" gives 2,
     * and "-1" with no space gives 0, as does "+x y".
     */
    public static int parseLeadingModifier(String string) {
        String trimmed = string.trim();
        if ((trimmed.startsWith("+") || trimmed.startsWith("-")) && trimmed.contains(" ")) {
            return parseIntOrZero(trimmed.split(" ")[0]);
        }
        return 0;
    }

    @SuppressLint("DefaultLocale")
    public static String formatModifier(int modifier) {
        if (modifier >= 0) {
            return String.format("+%d", modifier);
        }
        return String.valueOf(modifier);
    }

    public static String formatModifierString(String stringModifier) {
        // Throws NumberFormatException on text that is not an integer.
        return formatModifier(Integer.parseInt(stringModifier));
    }

    /**
     * Puts a space after the sign: 3 gives "+ 3" and -3 gives "- 3".
     */
    public static String formatSpacedModifier(int modifier) {
        return formatModifier(modifier).replace("+", "+ ").replace("-", "- ");
    }

    public static String formatSpacedModifierString(String stringModifier) {
        return formatModifierString(stringModifier).replace("+", "+ ").replace("-", "- ");
    }

    /**
     * Strips one leading minus only: "-5" gives "5" and "--5" gives "-5".
     */
    public static String removeMinusPrefix(String value) {
        if (value.startsWith("-")) {
            return value.substring(1);
        }
        return value;
    }

    public static void appendTitleAndContent(String title, String content, SpannableStringBuilder builder) {
        appendSpan(builder, title, new StyleSpan(Typeface.BOLD), 0);
        // Content starting with "[{" is parsed as a JSON array of Node. Each node becomes a "•
        // name" title and its content, recursing, followed by a newline. Content must be non-null.
        if (content.startsWith("[{")) {
            List<Node> nodeList = new Gson().fromJson(content, new TypeToken<List<Node>>() {}.getType());
            for (Node node : nodeList) {
                appendTitleAndContent("\u2022 " + node.getName(), node.getContent(), builder);
                builder.append("\n");
            }
        } else {
            // Tab stop 100 pixels from the leading margin.
            appendSpan(builder, content, new TabStopSpan.Standard(100), 0);
        }
    }

    /**
     * Null text is skipped with no span added. Otherwise the span covers exactly the appended
     * range, from the old length to the new length.
     */
    public static void appendSpan(SpannableStringBuilder builder, String text, Object what, int flags) {
        if (text != null) {
            int start = builder.length();
            builder.append(text);
            builder.setSpan(what, start, builder.length(), flags);
        }
    }

    /**
     * Same layout as the plain branch of appendTitleAndContent, without JSON expansion, and null
     * title or content is simply left out.
     */
    public static Spannable buildTitleSpannable(String title, String content) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        appendSpan(builder, title, new StyleSpan(Typeface.BOLD), 0);
        appendSpan(builder, content, new TabStopSpan.Standard(100), 0);
        return builder;
    }
}
