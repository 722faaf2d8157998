/*
 * Splits a "first<separator>second" string on first access and caches the pieces; null content
 * gives null for both halves.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.view.bonus_spinner;

public class DelimitedPair {
    private final String separator;
    private final String initialContent;
    private String[] parts;

    public DelimitedPair(String initialContent, String separator) {
        this.initialContent = initialContent;
        this.separator = separator;
    }

    public String getFirst() {
        if (initialContent == null) {
            return null;
        }
        return getParts()[0];
    }

    public String getSecond() {
        if (initialContent == null) {
            return null;
        }
        String[] split = getParts();
        // split treats the separator as a regex and drops trailing empties, so "+2;" and "+2" both
        // give second "".
        return split.length > 1 ? split[1] : "";
    }

    public String[] getParts() {
        if (parts == null) {
            parts = initialContent.split(separator);
        }
        return parts;
    }
}
