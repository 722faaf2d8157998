/*
 * Kinds of ritual-like entries, each with a display name, a color resource and its own category
 * list, which a constant-specific body supplies. forName maps a stored display name back to its
 * constant.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type;

import com.belverio.tabletopgmhelper.R;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum RitualType {
    RITUAL("Ritual", R.color.ritual_color) {
        @Override
        public List<String> getCategories() {
            // A fixed-size list from Arrays.asList; "Poison" also appears among the alchemical
            // formula categories.
            return Arrays.asList("Creation",
                    "Travel",
                    "Scrying",
                    "Divination",
                    "Restoration",
                    "Exploration",
                    "Warding",
                    "Binding",
                    "Deception",
                    "Teleportation",
                    "Poison");
        }
    },
    MARTIAL_PRACTICE("Martial Practice", R.color.martial_practice_color) {
        @Override
        public List<String> getCategories() {
            // Martial practices have no categories. This list is empty but, unlike the other two,
            // can be resized.
            return new ArrayList<>();
        }
    },
    ALCHEMICAL_FORMULA("Alchemical Formula", R.color.alchemy_color) {
        @Override
        public List<String> getCategories() {
            return Arrays.asList(
                    "Oil",
                    "Volatile",
                    "Curative",
                    "Other",
                    "Poison"
            );
        }
    },
    ;

    public abstract List<String> getCategories();

    /**
     * Exact, case-sensitive match on the display name. No match, including null, throws
     * InvalidParameterException.
     */
    public static RitualType forName(String name) {
        for (RitualType type : RitualType.values()) {
            if(type.getName().equals(name)) {
                return type;
            }
        }
        throw new InvalidParameterException();
    }

    public int getColorId() {
        return colorId;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * The display name returned by both getName and toString.
     */
    private final String name;
    private final int colorId;

    RitualType(String name, int colorId) {
        this.name = name;
        this.colorId = colorId;

    }
}
