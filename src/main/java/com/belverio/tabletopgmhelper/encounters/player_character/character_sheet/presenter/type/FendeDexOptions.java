/*
 * Holds four constant string lists of 5e options, each built once when the class loads and then
 * shared by every reader; the class keeps no other state and the private constructor stops it from
 * being created.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.presenter.type;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Fixed D&amp;D 5e option lists offered by the character sheet's list fields. The lists cannot be
 * modified.
 */
public final class FendeDexOptions {

    /**
     * Thirteen damage types in alphabetical order; add, remove or set throw
     * UnsupportedOperationException because of the unmodifiable wrapper.
     */
    public static final List<String> DAMAGE_TYPES = Collections.unmodifiableList(Arrays.asList(
            "Acid", "Bludgeoning", "Cold", "Fire", "Force", "Lightning", "Necrotic", "Piercing",
            "Poison", "Psychic", "Radiant", "Slashing", "Thunder"));

    /**
     * Fifteen conditions in alphabetical order, with Exhaustion as a single entry.
     */
    public static final List<String> CONDITIONS = Collections.unmodifiableList(Arrays.asList(
            "Blinded", "Charmed", "Deafened", "Exhaustion", "Frightened", "Grappled",
            "Incapacitated", "Invisible", "Paralyzed", "Petrified", "Poisoned", "Prone",
            "Restrained", "Stunned", "Unconscious"));

    /**
     * Twenty-seven entries: the seventeen artisan's tools in alphabetical order come first, then
     * kits, sets, instruments and vehicles in their own order, so the list as a whole is not
     * sorted.
     */
    public static final List<String> TOOLS = Collections.unmodifiableList(Arrays.asList(
            "Alchemist's supplies", "Brewer's supplies", "Calligrapher's supplies",
            "Carpenter's tools", "Cartographer's tools", "Cobbler's tools", "Cook's utensils",
            "Glassblower's tools", "Jeweler's tools", "Leatherworker's tools", "Mason's tools",
            "Painter's supplies", "Potter's tools", "Smith's tools", "Tinker's tools",
            "Weaver's tools", "Woodcarver's tools", "Disguise kit", "Forgery kit", "Herbalism kit",
            "Navigator's tools", "Poisoner's kit", "Thieves' tools", "Gaming set",
            "Musical instrument", "Vehicles (land)", "Vehicles (water)"));

    /**
     * Sixteen languages: eight standard ones, then eight exotic ones, each group in its own order.
     */
    public static final List<String> LANGUAGES = Collections.unmodifiableList(Arrays.asList(
            "Common", "Dwarvish", "Elvish", "Giant", "Gnomish", "Goblin", "Halfling", "Orc",
            "Abyssal", "Celestial", "Draconic", "Deep Speech", "Infernal", "Primordial", "Sylvan",
            "Undercommon"));

    private FendeDexOptions() {
    }
}
