/*
 * Bonus whose value depends on another character value. getDependencyBonus resolves the stored
 * dependency name to a DtBonusDependencyType and reads that value from the given
 * PlayerCharacterDt. getUserInputMetadataList supplies this bonus's input form from
 * UserInputLists.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_dt.model;

import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDataList;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.presenter.type.DtBonusDependencyType;
import com.belverio.tabletopgmhelper.model.BonusListItem;

import org.parceler.Parcel;

import app.dialog.forms.UserInputLists;

@Parcel
public class PcmDtStatBonus extends BonusListItem<PlayerCharacterDt>
{
    private static final long serialVersionUID = 1642993864694755935L;

    @Override
    public UserInputDataList getUserInputMetadataList()
    {
        return UserInputLists.dtStatBonusData(this);
    }

    @Override
    protected int getDependencyBonus(PlayerCharacterDt playerCharacterDt)
    {
        return DtBonusDependencyType.forName(getDependency()).getValue(playerCharacterDt);
    }
}
