/*
 * Lists three cover levels, Half Cover, Three-quarters and Total Cover, as name and inline
 * description pairs in increasing order of protection.
 */
package com.belverio.tabletopgmhelper.activity.cheat_sheet.model.sub_section;

import cheatsheet.CheatSheetSubSection;

public enum  CoverSubSection implements CheatSheetSubSection {
    HALF_COVER("Half Cover", "Grants +2 bonus to AC and Dexterity saving throws."),
    THREE_QUARTERS("Three-quarters", "Cover Grants +5 bonus to AC and Dexterity saving throws."),
    TOTAL_COVER("Total Cover", "Cannot be targeted directly by attacks or spells, although area of effect spells and abilities are still effective.");

    private final String name;
    private final String description;

    CoverSubSection(String name, String description){
        this.name = name;
        this.description = description;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Fixed at 0 because each entry's text is held inline in the description.
     */
    @Override
    public int getExtendedDescription() {
        return 0;
    }
}
