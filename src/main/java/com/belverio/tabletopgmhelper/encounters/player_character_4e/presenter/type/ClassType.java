/*
 * Lists the rules elements a character can pick at each class stage (base class, paragon path or
 * epic destiny). It runs a DBFlow select on that stage's table, sorted by name ascending. Through
 * @SerializedName, Gson writes and reads each constant as its display label rather than the
 * constant name.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type;

import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.BaseClass;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.BaseClassTable;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.EpicDestiny;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.EpicDestinyAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ParagonPath;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ParagonPathAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.RulesElement;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import com.raizlabs.android.dbflow.sql.language.Select;

public enum ClassType {
    @SerializedName("Base class") BASE_CLASS("Base class") {
        @Override
        public List<? extends RulesElement> getClassesList() {
            // Base classes whose nodes column holds exactly the text "[]" are left out. The query
            // runs synchronously on every call, with no caching here.
            return new Select().from(BaseClass.class)
                    .where(BaseClassTable.nodesProperty.notEq("[]"))
                    .orderBy(BaseClassTable.nameProperty, true)
                    .queryList();
        }
    },
    @SerializedName("Paragon Path") PARAGON_PATH("Paragon Path") {
        @Override
        public List<? extends RulesElement> getClassesList() {
            return new Select().from(ParagonPath.class)
                    .orderBy(ParagonPathAdapter.NAME, true)
                    .queryList();
        }
    },
    @SerializedName("Epic Destiny") EPIC_DESTINY("Epic Destiny") {
        @Override
        public List<? extends RulesElement> getClassesList() {
            return new Select().from(EpicDestiny.class)
                    .orderBy(EpicDestinyAdapter.NAME, true)
                    .queryList();
        }
    };

    private final String name;

    public abstract List<? extends RulesElement> getClassesList();

    @Override public String toString() {
        return name;
    }

    ClassType(String name) {
        this.name = name;
    }
}
