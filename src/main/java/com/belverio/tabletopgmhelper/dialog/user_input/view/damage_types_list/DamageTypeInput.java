/*
 * Parsing undoes combine, so "3:dt:fire" yields value "3" and damage type "fire". Text without the
 * separator yields only a value.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.view.damage_types_list;

/**
 * An input value and its damage type, stored together as one string joined by a separator.
 */
public class DamageTypeInput {
    public final String value;
    public final String damageType;
    private static final String combinationSeparator = ":dt:";

    public static String combine(String value, String damageType) {
        return value + combinationSeparator + damageType;
    }

    public DamageTypeInput(String input) {
        String[] splitInput;
        if (input != null && !input.isEmpty()) {
            // The separator has no regex metacharacters, so split treats it as literal text.
            splitInput = input.split(combinationSeparator);
            value = splitInput[0];
        } else {
            value = null;
            splitInput = null;
        }
        // Anything other than exactly two parts leaves damageType null. For example, "5:dt:" loses
        // its trailing empty part and gives ["5"], and a value that itself contains ":dt:" gives
        // three parts.
        if (splitInput != null && splitInput.length == 2) {
            damageType = splitInput[1];
        } else {
            damageType = null;
        }
    }

    public String getValue() {
        return value;
    }

    public String getDamageType() {
        return damageType;
    }
}
