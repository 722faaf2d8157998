/*
 * Names the four stored class types plus ALL, each carrying the exact string stored in
 * ClassListItem.type. appendStatement adds a type filter to a query, and ALL overrides it to add
 * nothing so every row passes. fromName maps such a string back to its constant; for example,
 * "Paragon" gives PARAGON_PATH.
 */
package com.belverio.tabletopgmhelper.activity.cheat_sheet.view.ui.classes_filters.presenter;

import com.belverio.tabletopgmhelper.activity.cheat_sheet.view.ui.classes_filters.model.ClassListItem;
import com.belverio.tabletopgmhelper.activity.cheat_sheet.view.ui.classes_filters.model.ClassListItemTable;

import java.security.InvalidParameterException;

import com.raizlabs.android.dbflow.sql.language.Where;

public enum ClassType {
    BASE_CLASS("Base Class"),

    HYBRID_CLASS("Hybrid"),

    PARAGON_PATH("Paragon"),

    EPIC_DESTINY("Epic"),

    ALL("All") {
        @Override
        public void appendStatement(Where<ClassListItem> query) {
        }
    };

    private final String name;

    ClassType(String name) {
        this.name = name;
    }

    public void appendStatement(Where<ClassListItem> query) {
        // Adds with and, so the query must already have a where clause.
        query.and(ClassListItemTable.TYPE.eq(name));
    }


    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }

    /**
     * Matches the display string, not the constant's name(), so "PARAGON_PATH" or any unknown text
     * throws.
     */
    public static ClassType fromName(String name) {
        for (ClassType powerType : ClassType.values()) {
            if (powerType.name.equals(name)) {
                return powerType;
            }
        }
        throw new InvalidParameterException("No power type named: " + name);
    }
}
