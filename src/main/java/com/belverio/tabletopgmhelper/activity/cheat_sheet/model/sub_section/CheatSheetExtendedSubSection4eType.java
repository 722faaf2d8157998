/*
 * 4e cheat-sheet entries whose text lives in string resources rather than inline. Each constant
 * has a display name, a null inline description, the display name of the section it belongs to,
 * and the id of a string resource. The 31 entries fall into three sections: 20 under "Actions in
 * Combat", 4 under "Special Movement" and 7 under "Damage Rules". getSectionTypes groups them by
 * section name; CheatSheetSection4eType calls it for its extended sections. Each sectionName
 * string must therefore equal one of those sections' display names exactly, or the entry never
 * shows.
 */
package com.belverio.tabletopgmhelper.activity.cheat_sheet.model.sub_section;

import com.belverio.tabletopgmhelper.R;

import com.annimon.stream.Stream;

import java.util.List;

import cheatsheet.CheatSheetSubSection;

public enum CheatSheetExtendedSubSection4eType implements CheatSheetSubSection {
    /**
     * The inline description is null for every entry here; the text comes from the string resource
     * in the last argument.
     */
    ACTION_POINTS("Action Points", null, "Actions in Combat",
        R.string.cheat_sheet_4e_action_points),
    AID_ANOTHER("Aid Another", null, "Actions in Combat",
        R.string.cheat_sheet_4e_aid_another),
    BASIC_ATTACK("Basic Attack", null, "Actions in Combat",
        R.string.cheat_sheet_4e_basic_attack),
    BULL_RUSH("Bull Rush", null, "Actions in Combat",
        R.string.cheat_sheet_4e_bull_rush),
    CHARGE("Charge", null, "Actions in Combat",
        R.string.cheat_sheet_4e_charge),
    COUP_DE_GRACE("Coup de Grace", null, "Actions in Combat",
        R.string.cheat_sheet_4e_coup_de_grace),
    CRAWL("Crawl", null, "Actions in Combat",
        R.string.cheat_sheet_4e_crawl),
    DELAY("Delay", null, "Actions in Combat",
        R.string.cheat_sheet_4e_delay),
    ESCAPE("Escape", null, "Actions in Combat",
        R.string.cheat_sheet_4e_escape),
    GRAB("Grab", null, "Actions in Combat",
        R.string.cheat_sheet_4e_grab),
    OPPORTUNITY_ATTACK("Opportunity Attack", null, "Actions in Combat",
        R.string.cheat_sheet_4e_opportunity_attack),
    READY_AN_ACTION("Ready an Action", null, "Actions in Combat",
        R.string.cheat_sheet_4e_ready_an_action),
    RUN("Run", null, "Actions in Combat",
        R.string.cheat_sheet_4e_run),
    SECOND_WIND("Second Wind", null, "Actions in Combat",
        R.string.cheat_sheet_4e_second_wind),
    SHIFT("Shift", null, "Actions in Combat",
        R.string.cheat_sheet_4e_shift),
    SQUEEZE("Squeeze", null, "Actions in Combat",
        R.string.cheat_sheet_4e_squeeze),
    STAND_UP("Stand up", null, "Actions in Combat",
        R.string.cheat_sheet_4e_stand_up),
    TOTAL_DEFENSE("Total Defense", null, "Actions in Combat",
        R.string.cheat_sheet_4e_total_defense),
    USE_A_POWER("Use a Power", null, "Actions in Combat",
        R.string.cheat_sheet_4e_use_a_power),
    WALK("Walk", null, "Actions in Combat",
        R.string.cheat_sheet_4e_walk),
    PULL_PUSH_SLIDE("Pull, Push and Slide", null, "Special Movement",
        R.string.pull_push_slide),
    FORCED_MOVEMENT("Forced Movement", null, "Special Movement",
        R.string.forced_movement),
    TELEPORTATION("Teleportation", null, "Special Movement",
        R.string.teleportation),
    PHASING("Phasing", null, "Special Movement",
        R.string.phasing),
    DAMAGE_TYPES("Damage Types", null, "Damage Rules", R.string.damage_types),
    EXTRA_DAMAGE("Extra Damage", null, "Damage Rules", R.string.extra_damage),
    ONGOING_DAMAGE("Ongoing Damage", null, "Damage Rules", R.string.ongoing_damage),
    RESISTANCE("Resistance", null, "Damage Rules", R.string.resistance),
    VULNERABILITY("Vulnerability", null, "Damage Rules", R.string.vulnerability),
    IMMUNITY("Immunity", null, "Damage Rules", R.string.immunity),
    HALF_DAMAGE("Half Damage", null, "Damage Rules", R.string.half_damage),;


    /**
     * Set once per constant and never changed.
     */
    private final String name;
    private final String description;
    /**
     * Key that links this entry to a section; compared with String.equals, so case and spacing
     * must match.
     */
    private final String sectionName;
    /**
     * Android string resource id returned by getExtendedDescription.
     */
    private final int extendedDescriptionStringId;

    CheatSheetExtendedSubSection4eType(String name, String description, String sectionName,
                                       int extendedDescriptionStringId) {
        this.name = name;
        this.description = description;
        this.sectionName = sectionName;
        this.extendedDescriptionStringId = extendedDescriptionStringId;
    }

    // Sub-sections whose section name matches the given one
    public static List<CheatSheetSubSection> getSectionTypes(String name) {
        // Scans all constants in declaration order and keeps those whose sectionName equals the
        // argument. The cast widens each element to the interface type, so the result is
        // List<CheatSheetSubSection>. Example: "Special Movement" gives PULL_PUSH_SLIDE,
        // FORCED_MOVEMENT, TELEPORTATION and PHASING, in that order. Because equals is called on
        // the stored name, a null or unknown argument yields an empty list rather than an
        // exception.
        return Stream.of(values())
            .filter(sub -> sub.getSectionName().equals(name))
            .map(sub -> (CheatSheetSubSection) sub)
            .toList();
    }

    @Override
    public int getExtendedDescription() {
        return this.extendedDescriptionStringId;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getSectionName() {
        return sectionName;
    }
}
