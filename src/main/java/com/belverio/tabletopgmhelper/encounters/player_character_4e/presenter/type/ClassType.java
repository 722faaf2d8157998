package com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type;

import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.BaseClass;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.BaseClassTable;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.EpicDestiny;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.EpicDestinyAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ParagonPath;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ParagonPathAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.RulesElement;

import annotation.Label;

import java.util.List;

import query.QueryBuilder2;

/**
 * Sources for class choices. Each call builds a fresh query, and nothing is cached here.
 * FeatureType reuses these lists as its options.
 */
public enum ClassType {
    /**
     * Only base classes carry the nodesProperty.notEq("[]") condition. The other two lists take no
     * condition and sort by their NAME column.
     */
    @Label("Base class") BASE_CLASS("Base class") {
        @Override
        public List<? extends RulesElement> getClassesList() {
            return new QueryBuilder2().from(BaseClass.class)
                    .B(BaseClassTable.nodesProperty.notEq("[]"))
                    .orderBy(BaseClassTable.nameProperty, true)
                    .list();
        }
    },
    @Label("Paragon Path") PARAGON_PATH("Paragon Path") {
        @Override
        public List<? extends RulesElement> getClassesList() {
            return new QueryBuilder2().from(ParagonPath.class)
                    .A(ParagonPathAdapter.NAME, true)
                    .list();
        }
    },
    @Label("Epic Destiny") EPIC_DESTINY("Epic Destiny") {
        @Override
        public List<? extends RulesElement> getClassesList() {
            return new QueryBuilder2().from(EpicDestiny.class)
                    .A(EpicDestinyAdapter.NAME, true)
                    .list();
        }
    };

    private final String name;

    /**
     * Element type differs per constant, hence the wildcard list.
     */
    public abstract List<? extends RulesElement> getClassesList();

    @Override public String toString() {
        return name;
    }

    ClassType(String name) {
        this.name = name;
    }
}
