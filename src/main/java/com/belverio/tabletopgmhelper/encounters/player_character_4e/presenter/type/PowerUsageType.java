/*
 * Power usage frequencies, each paired with a display name and a color resource;
 * resolvePowerUsageType turns stored text back into a constant and falls back to NOOP.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type;

import com.belverio.tabletopgmhelper.R;

import java.util.Arrays;
import java.util.List;

public enum PowerUsageType {
    AT_WILL("At-Will", R.color.power_at_will),
    ENCOUNTER("Encounter", R.color.power_encounter),
    DAILY("Daily", R.color.power_daily),
    CONSUMABLE("Consumable", R.color.magic_item),
    /**
     * NOOP has a null name, so its getName and toString return null.
     */
    NOOP(null, R.color.divider_color)
    ;

    public final String name;
    public final int color;

    PowerUsageType(String name, int color) {
        this.name = name;
        this.color = color;
    }

    /**
     * The selectable types; NOOP is left out.
     */
    public static List<PowerUsageType> getOperationTypes() {
        return Arrays.asList(AT_WILL, ENCOUNTER, DAILY, CONSUMABLE);
    }

    /**
     * Accepts the exact name or the name followed by " (Special)"; e.g. "Encounter (Special)"
     * gives ENCOUNTER. Null or unmatched text gives NOOP.
     */
    public static PowerUsageType resolvePowerUsageType(String usageString) {
        if(usageString == null) {
            return NOOP;
        }
        for (PowerUsageType type : values()) {
            if (usageString.equals(type.getName()) || usageString.equals(type.getName() + " (Special)")) {
                return type;
            }
        }
        return NOOP;
    }

    public int getColor() {
        return color;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
