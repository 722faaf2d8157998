/*
 * A player-character stat bonus stored through StatBonusAdapter. It loads bonuses for a given
 * owner id, optionally filtered by name, and provides the input-form metadata for editing. It
 * computes its dependency part by looking up a BonusDependencyType from the stored dependency name
 * and evaluating it against a PlayerCharacter.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.model;

import app.dialog.forms.UserInputLists;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDataList;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.type.BonusDependencyType;
import com.belverio.tabletopgmhelper.model.BonusListItem;
import com.belverio.tabletopgmhelper.utils.SqlOrders;

import java.util.List;

public class Pcm5eStatBonus extends BonusListItem<PlayerCharacter> {
    private static final long serialVersionUID = 9209852169660309434L;

    /**
     * The itemId argument is matched against the ENCOUNTER_ID column. A null name returns every
     * bonus for that id; otherwise the name is turned into a LIKE pattern by
     * SqlOrders.toLikePattern and added as a second condition.
     */
    public static List<Pcm5eStatBonus> getFromRepo(int itemId, String name) {
        com.raizlabs.android.dbflow.sql.language.Where selectQuery = new com.raizlabs.android.dbflow.sql.language.Select().from(Pcm5eStatBonus.class).
                where(StatBonusAdapter.ENCOUNTER_ID.eq(itemId));
        if (name != null) {
            selectQuery.and(StatBonusAdapter.NAME.like(SqlOrders.toLikePattern(name)));
        }
        return selectQuery.queryList();
    }

    @Override
    public UserInputDataList getUserInputMetadataList() {
        return UserInputLists.pcm5eStatBonusData(this);
    }

    @Override
    protected int getDependencyBonus(PlayerCharacter pc) {
        // The dependency string is resolved to a BonusDependencyType by name, and that type reads
        // the matching value from the character.
        return BonusDependencyType.forName(getDependency()).getValue(pc);
    }
}
