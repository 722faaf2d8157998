package com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type;

import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Feat;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.FeatAdapter;
import com.belverio.tabletopgmhelper.utils.SqlOrders;

import com.raizlabs.android.dbflow.sql.language.a_2;

import query.SelectQuery;

import property.Column;

/**
 * Feat search modes. Both modes sort by name.
 */
public enum FeatSearchType {
    NAME("name") {
        @Override
        public SelectQuery<Feat> appendStatement(a_2<Feat> where, String searchText) {
            // The whole text is one substring, spaces included, so "power attack" must appear
            // exactly as typed.
            return where.B(FeatAdapter.NAME.like("%" + searchText + "%"))
                    .orderBy(FeatAdapter.NAME, true);
        }
    },
    PREREQUISITES("prerequisites") {
        @Override
        public SelectQuery<Feat> appendStatement(a_2<Feat> where, String searchText) {
            // Every word must match (the conditions are ANDed), in any order.
            SelectQuery<Feat> partialQuery = where.B();
            appendTextSearch(partialQuery, FeatAdapter.PREREQS, searchText);
            return partialQuery.orderBy(FeatAdapter.NAME, true);
        }
    };

    private static void appendTextSearch(SelectQuery<Feat> partialQuery, Column<String> column, String
            searchText) {
        // Splits on single spaces. Double spaces and empty text each yield an empty word that
        // still becomes a condition. Null text throws.
        for (String s : searchText.split(" ")) {
            partialQuery.and(column.like(SqlOrders.toLikePattern(s)));
        }
    }

    private final String name;

    public abstract SelectQuery<Feat> appendStatement(a_2<Feat> where, String searchText);

    @Override public String toString() {
        return name;
    }

    FeatSearchType(String name) {
        this.name = name;
    }
}
