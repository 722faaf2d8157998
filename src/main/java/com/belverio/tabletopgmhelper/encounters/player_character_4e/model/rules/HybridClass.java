package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import java.util.List;

import org.parceler.Parcel;

import rb.m_2;

@Parcel
public class HybridClass extends Class4e {
    public static List<HybridClass> getAll() {
        return new m_2()
                .b(HybridClass.class)
                .v();
    }

    /**
     * The strings are matched through HybridClassAdapter.nameProperty, so they must be hybrid
     * class names, not ids.
     */
    public static List<HybridClass> getAllExcept(List<String> existingHybridClasses) {
        return new m_2()
                .b(HybridClass.class)
                .B(
                        HybridClassAdapter.nameProperty
                                .s(existingHybridClasses)
                )
                .v();
    }
}
