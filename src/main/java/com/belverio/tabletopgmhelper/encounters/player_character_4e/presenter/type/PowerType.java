/*
 * Lists the power categories offered as a filter, each with a display name and the power type
 * value it maps to in the database. appendStatement adds a power type condition when that value is
 * set, and some constants add a usage or class condition on top. getLevels gives the levels at
 * which a category's powers are offered, or null where none is defined, and fromName maps a
 * display name back to its constant.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type;

import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Power;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PowerAdapter;

import com.annimon.stream.IntStream;
import com.annimon.stream.Stream;

import java.security.InvalidParameterException;
import java.util.Arrays;
import java.util.List;

import com.raizlabs.android.dbflow.sql.language.Where;

public enum PowerType {

    AT_WILL("At-Will", "Attack") {
        @Override
        public void appendStatement(Where<? extends Power> select) {
            super.appendStatement(select);
            // At-Will, Encounter and Daily share the Attack power type, so the usage column
            // matching the display name is what tells them apart.
            select.and(PowerAdapter.POWER_USAGE.eq(this.name));
        }

        @Override
        public List<Integer> getLevels() {
            // Every level from 1 to 30, thirty entries.
            return IntStream.rangeClosed(1, 30).mapToObj(l -> l).toList();
        }
    },
    ENCOUNTER("Encounter", "Attack") {

        @Override
        public void appendStatement(Where<? extends Power> select) {
            super.appendStatement(select);
            select.and(PowerAdapter.POWER_USAGE.eq(this.name));
        }

        @Override
        public List<Integer> getLevels() {
            return Arrays.asList(1, 3, 7, 13, 17, 23, 27);
        }
    },
    DAILY("Daily", "Attack") {

        @Override
        public void appendStatement(Where<? extends Power> select) {
            super.appendStatement(select);
            select.and(PowerAdapter.POWER_USAGE.eq(this.name));
        }

        @Override
        public List<Integer> getLevels() {
            return Arrays.asList(1, 5, 9, 15, 19, 25, 29);
        }
    },
    UTILITY("Utility", "Utility") {

        @Override
        public List<Integer> getLevels() {
            return Arrays.asList(2, 6, 10, 16, 22);
        }
    },
    FEATURE("Feature", "Feature"),
    SKILL("Skill", "Utility") {

        @Override
        public void appendStatement(Where<? extends Power> select) {
            super.appendStatement(select);
            // Skill powers are Utility powers with no class ID, which is how this constant differs
            // from UTILITY.
            select.and(PowerAdapter.CLASS_ID.isNull());
        }

        @Override
        public List<Integer> getLevels() {
            return Arrays.asList(2, 6, 10, 16);
        }
    },
    ITEM("Item", "Item"),
    /**
     * A null power type makes the base appendStatement add no condition and keeps ALL out of
     * getDistinctPowerTypes.
     */
    ALL("All", null) {
        @Override
        public List<Integer> getLevels() {
            return IntStream.rangeClosed(1, 30).mapToObj(l -> l).toList();
        }
    };

    protected final String name;
    protected final String powerType;

    PowerType(String name, String powerType) {
        this.name = name;
        this.powerType = powerType;
    }

    /**
     * Linear match on display name. An unknown or null name throws InvalidParameterException
     * instead of returning a fallback.
     */
    public static PowerType fromName(String name) {
        for (PowerType powerType : PowerType.values()) {
            if (powerType.name.equals(name)) {
                return powerType;
            }
        }
        throw new InvalidParameterException("No power type named: " + name);
    }

    /**
     * Maps each constant to its power type, drops the null from ALL, and removes duplicates,
     * giving four values: Attack, Utility, Feature and Item.
     */
    public static List<String> getDistinctPowerTypes() {
        return Stream.of(PowerType.values()).map(PowerType::getPowerType).filter(s -> s != null).distinct().toList();
    }

    /**
     * Used by FEATURE and ITEM, the constants that do not override it, so callers get null for
     * them rather than an empty list.
     */
    public List<Integer> getLevels() {
        return null;
    }

    public void appendStatement(Where<? extends Power> select) {
        if (powerType != null) {
            select.and(PowerAdapter.POWER_TYPE.eq(powerType));
        }
    }

    public String getName() {
        return name;
    }

    public String getPowerType() {
        return powerType;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
