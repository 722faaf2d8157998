/*
 * Lists three entries whose longer text lives in Android string resources: each constant stores a
 * display name and an R.string id, which getExtendedDescription returns.
 */
package com.belverio.tabletopgmhelper.activity.cheat_sheet.model.sub_section;

import com.belverio.tabletopgmhelper.R;

import cheatsheet.CheatSheetSubSection;

public enum MountedUnderwaterCombatSubSection implements CheatSheetSubSection {
    MOUNTING_DISMOUNTING("Mounting and Dismounting", R.string.mounting_dismounting),
    CONTROLLING_MOUNT("Controlling a Mount", R.string.controlling_mount),
    UNDERWATER_COMBAT("Underwater Combat", R.string.underwater_combat);

    private final String name;
    private final int extendedDescriptionStringId;

    MountedUnderwaterCombatSubSection(String name, int extendedDescriptionStringId){
        this.name = name;
        this.extendedDescriptionStringId = extendedDescriptionStringId;
    }
    @Override
    public int getExtendedDescription() {
        return extendedDescriptionStringId;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Returns null for every entry, because the text is reached only through the resource id, so
     * callers must check for null before using the inline description.
     */
    @Override
    public String getDescription() {
        return null;
    }
}
