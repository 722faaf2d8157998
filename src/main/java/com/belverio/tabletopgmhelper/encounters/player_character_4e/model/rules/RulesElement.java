/*
 * Extends BaseRulesElement with an internalId. That id decides whether the element counts as
 * custom and whether save may go ahead. The class also provides a helper that reads a leading
 * number from text.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import com.belverio.tabletopgmhelper.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class RulesElement extends BaseRulesElement {
    public static final String CUSTOM_ELEMENT_ID_PREFIX = "ID_CUSTOM_";

    protected String internalId;

    protected List<String> getIgnoredProperties() {
        // A fresh empty list is built on every call, so a caller can add to it without affecting
        // any other caller.
        return new ArrayList<>();
    }

    public String getInternalId() {
        return internalId;
    }

    // Parses the first two characters of longer texts, 0 when missing or not a number
    protected int getNumberFromText(String text) {
        // For example, "12th" gives 12 from "12", "7" gives 7, "3rd" gives 0 because "3r" fails to
        // parse, and null gives 0.
        int result = 0;
        if (text == null)
            return result;
        try {
            if (text.length() > 2)
                result = Integer.parseInt(text.substring(0, 2));
            else
                result = Integer.parseInt(text);
        } catch (NumberFormatException ignored) {
        }

        return result;
    }

    @Override
    public boolean isCustom() {
        // "ID_CUSTOM_5" counts as custom. null, or any id without that exact case-sensitive
        // prefix, does not.
        return internalId != null && internalId.startsWith(CUSTOM_ELEMENT_ID_PREFIX);
    }

    @Override
    public boolean save() {
        // A null or empty internalId blocks the save. The error report names getName() and the
        // runtime class, and false is returned without calling BaseRulesElement.save.
        if (internalId != null && !internalId.isEmpty())
            return super.save();
        else {
            UiUtils.reportErrorLegacy(String.format("Empty internal ID when saving rules element of name %s and type %s", getName(), getClass().toString()), null);
            return false;
        }
    }

    public void setInternalId(String internalId) {
        this.internalId = internalId;
    }
}
