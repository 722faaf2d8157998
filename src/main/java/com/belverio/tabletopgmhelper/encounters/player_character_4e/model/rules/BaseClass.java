/*
 * Adds two DBFlow queries to Class4e for the base-class table: one returning every row, and one
 * returning the rows whose name is not in a given list.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class BaseClass extends Class4e {
    public static List<BaseClass> getAll() {
        return new com.raizlabs.android.dbflow.sql.language.Select().from(BaseClass.class).queryList();
    }

    public static List<BaseClass> getAllExcept(List<String> names) {
        return new com.raizlabs.android.dbflow.sql.language.Select().from(BaseClass.class)
            .where(BaseClassTable.nameProperty.notIn(names))
            .queryList();
    }
}
