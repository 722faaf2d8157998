/*
 * Fixed list of 5e cheat-sheet sections. Unlike the 4e sections, each entry holds its sub-sections
 * directly, taken from all values of one sub-section enum when the constant is built. The list
 * order follows the declaration order of that enum. The extended flag is stored and reported but
 * plays no part in choosing sub-sections.
 */
package com.belverio.tabletopgmhelper.activity.cheat_sheet.model;

import com.belverio.tabletopgmhelper.activity.cheat_sheet.model.sub_section.ActionsSubSection;
import com.belverio.tabletopgmhelper.activity.cheat_sheet.model.sub_section.CombatActionsSubSection;
import com.belverio.tabletopgmhelper.activity.cheat_sheet.model.sub_section.ConditionsSubSection;
import com.belverio.tabletopgmhelper.activity.cheat_sheet.model.sub_section.CoverSubSection;
import com.belverio.tabletopgmhelper.activity.cheat_sheet.model.sub_section.MountedUnderwaterCombatSubSection;

import java.util.Arrays;
import java.util.List;

import cheatsheet.CheatSheetSubSection;

public enum CheatSheetSection5eType implements CheatSheetSection {
    COMBAT_ACTIONS("Combat Actions", CombatActionsSubSection.values(), false),
    ACTIONS("Actions", ActionsSubSection.values(), false),
    CONDITIONS("Conditions and States", ConditionsSubSection.values(), false),
    COVER("Cover", CoverSubSection.values(), false),
    /**
     * Only this section is flagged as extended.
     */
    MOUNTED_UNDERWATER_COMBAT("Mounted and Underwater Combat", MountedUnderwaterCombatSubSection.values(), true),;

        private final String name;
        private final List<CheatSheetSubSection> subSections;
        private final boolean isExtended;

        CheatSheetSection5eType(String name, CheatSheetSubSection[] values, boolean isExtended) {
            this.name = name;
            // values() returns a new array, and Arrays.asList wraps it in a fixed-size list;
            // adding or removing throws, and the same list is returned by every getSubSections
            // call.
            this.subSections = Arrays.asList(values);
            this.isExtended = isExtended;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public List<CheatSheetSubSection> getSubSections() {
            return this.subSections;
        }

    @Override
    public boolean isExtended() {
        return this.isExtended;
    }
}
