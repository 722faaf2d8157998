/*
 * Builds the feat search query for the chosen search field and the user's text, and returns a
 * Where sorted by feat name ascending.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type;

import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Feat;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.FeatAdapter;
import com.belverio.tabletopgmhelper.utils.SqlOrders;

import com.raizlabs.android.dbflow.sql.language.From;

import com.raizlabs.android.dbflow.sql.language.Where;

import com.raizlabs.android.dbflow.sql.language.property.Property;

public enum FeatSearchType {
    NAME("name") {
        @Override
        public Where<Feat> appendStatement(From<Feat> where, String searchText) {
            // The whole text is one substring, so "Power Attack" matches only names that contain
            // that exact phrase.
            return where.where(FeatAdapter.NAME.like("%" + searchText + "%"))
                    .orderBy(FeatAdapter.NAME, true);
        }
    },
    PREREQUISITES("prerequisites") {
        @Override
        public Where<Feat> appendStatement(From<Feat> where, String searchText) {
            // where() with no arguments opens an empty clause so that appendTextSearch can chain
            // and() conditions onto it.
            Where<Feat> partialQuery = where.where();
            appendTextSearch(partialQuery, FeatAdapter.PREREQS, searchText);
            return partialQuery.orderBy(FeatAdapter.NAME, true);
        }
    };

    private static void appendTextSearch(Where<Feat> partialQuery, Property<String> column, String
            searchText) {
        // Splitting on single spaces and ANDing one LIKE per word means every word must appear in
        // the prerequisites, in any order; "Str 13" adds two conditions.
        for (String s : searchText.split(" ")) {
            partialQuery.and(column.like(SqlOrders.toLikePattern(s)));
        }
    }

    private final String name;

    public abstract Where<Feat> appendStatement(From<Feat> where, String searchText);

    @Override public String toString() {
        return name;
    }

    FeatSearchType(String name) {
        this.name = name;
    }
}
