/*
 * Fixed list of 4e cheat-sheet sections, each with a display name and an extended flag.
 * Sub-sections are not stored here. getSubSections looks them up by the section's display name:
 * from CheatSheetExtendedSubSection4eType when the flag is set, and from
 * CheatSheetSubSection4eType otherwise. Each display name must therefore match, exactly, the
 * section names written into those sub-section enums.
 */
package com.belverio.tabletopgmhelper.activity.cheat_sheet.model;

import com.belverio.tabletopgmhelper.activity.cheat_sheet.model.sub_section.CheatSheetExtendedSubSection4eType;
import com.belverio.tabletopgmhelper.activity.cheat_sheet.model.sub_section.CheatSheetSubSection4eType;

import java.util.List;

import cheatsheet.CheatSheetSubSection;

public enum CheatSheetSection4eType implements CheatSheetSection {
    CONDITIONS("Conditions", false),
    ATTACK_MODIFIERS("Attack Modifiers",false),
    BENEFITS("Benefits",false),
    ACTIONS_IN_COMBAT("Actions in Combat",true),
    ROUND_ACTIONS("Round Actions",false),
    SKILLS("Skills",false),
    SPECIAL_MOVEMENT("Special Movement",true),
    /**
     * The display name, not the constant name, is the lookup key, so "Death and Healing" is what
     * the sub-section entries must carry.
     */
    DEATH_AND_DYING("Death and Healing",false),
    DAMAGE_RULES("Damage Rules",true),
    SPECIAL_RULES("Special Rules",false),;

    protected final String name;
    protected final boolean isExtended;

    CheatSheetSection4eType(String name, boolean isExtended) {
        this.name = name;
        this.isExtended = isExtended;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public List<CheatSheetSubSection> getSubSections() {
        // Example: DAMAGE_RULES is extended, so "Damage Rules" selects the seven entries from
        // DAMAGE_TYPES to HALF_DAMAGE in the extended enum; a name with no matches gives an empty
        // list.
        if(isExtended){
            return CheatSheetExtendedSubSection4eType.getSectionTypes(this.name);
        }
        return CheatSheetSubSection4eType.getSectionTypes(this.name);
    }

    @Override
    public boolean isExtended() {
        return this.isExtended;
    }
}
