/*
 * Maps free text describing a power's action to one canonical action label, and lists every label
 * that mapping can produce. Matching is a case-insensitive substring test, the standard keywords
 * first and then the immediate ones.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type;

import java.security.InvalidParameterException;
import java.util.Arrays;
import java.util.List;

public final class ActionTypeHelper {

    /**
     * Searched in list order, so the first keyword found in the text wins and becomes "<Keyword>
     * Action".
     */
    private static final List<String> STANDARD_ACTION_KEYWORDS = Arrays.asList(
            "Standard",
            "Move",
            "Minor",
            "Opportunity",
            "No",
            "Free"
    );

    private static final List<String> IMMEDIATE_ACTION_KEYWORDS = Arrays.asList(
            "Interrupt",
            "Reaction"
    );

    public static List<String> getActionNames() {
        return Arrays.asList(
                "Standard Action",
                "Move Action",
                "Minor Action",
                "Free Action",
                "No Action",
                "Opportunity Action",
                "Immediate Interrupt",
                "Immediate Reaction"
        );
    }

    /**
     * Trims the text, then lowercases both sides; e.g. "  minor action" becomes "Minor Action" and
     * "immediate interrupt" becomes "Immediate Interrupt". Text that matches no keyword throws
     * InvalidParameterException.
     */
    public static String toActionType(String keysWord) throws InvalidParameterException {
        keysWord = keysWord.trim();
        for (String keyword : STANDARD_ACTION_KEYWORDS) {
            if(keysWord.toLowerCase().contains(keyword.toLowerCase())) {
                return keyword + " Action";
            }
        }
        for (String keyword : IMMEDIATE_ACTION_KEYWORDS) {
            if(keysWord.toLowerCase().contains(keyword.toLowerCase())) {
                return "Immediate " + keyword;
            }
        }
        throw new InvalidParameterException();
    }

}
