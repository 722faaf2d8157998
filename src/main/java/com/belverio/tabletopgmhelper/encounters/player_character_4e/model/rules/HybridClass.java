/*
 * DBFlow lookups for hybrid classes. getAll selects every row. getAllExcept selects only the rows
 * whose name property is not among the given names, so the filtering happens in the database query
 * and not in memory.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import java.util.List;

import org.parceler.Parcel;

import com.raizlabs.android.dbflow.sql.language.Select;

@Parcel
public class HybridClass extends Class4e {
    public static List<HybridClass> getAll() {
        return new Select()
                .from(HybridClass.class)
                .queryList();
    }

    public static List<HybridClass> getAllExcept(List<String> existingHybridClasses) {
        return new Select()
                .from(HybridClass.class)
                .where(
                        HybridClassAdapter.nameProperty
                                .notIn(existingHybridClasses)
                )
                .queryList();
    }
}
