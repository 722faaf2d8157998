/*
 * Holds the fixed list of four character attributes and a map from each to its skill group name,
 * and builds display strings from them: three-letter abbreviations and "<skill name> Skills"
 * labels.
 */
package com.belverio.tabletopgmhelper.utils;

import com.annimon.stream.Stream;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AttributeNames {
    public static final List<String> ATTRIBUTES;
    public static final Map<String, String> SKILL_NAMES;

    static {
        ATTRIBUTES = Collections.unmodifiableList(Arrays.asList("Agility", "Strength", "Intelligence", "Charisma"));
        SKILL_NAMES = new HashMap<>();
        SKILL_NAMES.put("Agility", "Swiftness");
        SKILL_NAMES.put("Strength", "Physique");
        SKILL_NAMES.put("Intelligence", "Enlightenment");
        SKILL_NAMES.put("Charisma", "Diplomacy");
    }

    /**
     * Keeps the ATTRIBUTES order, so the result is ["Swiftness Skills", "Physique Skills",
     * "Enlightenment Skills", "Diplomacy Skills"].
     */
    public static List<String> getSkillLabels() {
        return Stream.of(ATTRIBUTES).map(AttributeNames::formatSkillLabel).toList();
    }

    /**
     * Known attributes shorten to their first three letters, e.g. "Strength" gives "Str"; anything
     * else, null included, is returned unchanged.
     */
    public static String getAttributeAbbreviation(String attribute) {
        if (!ATTRIBUTES.contains(attribute)) {
            return attribute;
        }
        return attribute.substring(0, 3);
    }

    /**
     * An attribute missing from SKILL_NAMES formats as "null Skills".
     */
    public static String getSkillLabel(String attribute) {
        return String.format("%s Skills", SKILL_NAMES.get(attribute));
    }


    private static String formatSkillLabel(String attribute) {
        return String.format("%s Skills", SKILL_NAMES.get(attribute));
    }
}
