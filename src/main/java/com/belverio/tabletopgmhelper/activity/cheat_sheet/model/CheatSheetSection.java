/*
 * Common view of a cheat-sheet section: its name, its sub-sections and an extended flag.
 */
package com.belverio.tabletopgmhelper.activity.cheat_sheet.model;

import java.util.List;

import cheatsheet.CheatSheetSubSection;

public interface CheatSheetSection {
    String getName();

    List<CheatSheetSubSection> getSubSections();

    boolean isExtended();
}
