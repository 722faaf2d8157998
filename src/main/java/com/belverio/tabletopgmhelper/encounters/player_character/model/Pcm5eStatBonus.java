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
     * Matches rows whose ENCOUNTER_ID column equals itemId. A null name leaves the name filter
     * off; otherwise the name is turned into a LIKE pattern first.
     */
    public static List<Pcm5eStatBonus> getFromRepo(int itemId, String name) {
        rb.p_2 selectQuery = new rb.m_2().b(Pcm5eStatBonus.class).
                B(StatBonusAdapter.ENCOUNTER_ID.a(itemId));
        if (name != null) {
            selectQuery.x(StatBonusAdapter.NAME.o(SqlOrders.toLikePattern(name)));
        }
        return selectQuery.v();
    }

    @Override
    public UserInputDataList getUserInputMetadataList() {
        return UserInputLists.pcm5eStatBonusData(this);
    }

    /**
     * The stored dependency name picks the BonusDependencyType, and its value is read from the
     * given character.
     */
    @Override
    protected int getDependencyBonus(PlayerCharacter pc) {
        return BonusDependencyType.forName(getDependency()).getValue(pc);
    }
}
