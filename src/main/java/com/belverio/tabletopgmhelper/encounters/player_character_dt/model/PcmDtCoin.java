/*
 * Coin whose stored type string names a PcmDtCoinType constant; getCoinType converts it with
 * valueOf.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_dt.model;

import com.belverio.tabletopgmhelper.money.model.Coin;

import org.parceler.Parcel;

@Parcel
public class PcmDtCoin extends Coin<PcmDtCoinType> {

    @Override
    public PcmDtCoinType getCoinType()
    {
        return PcmDtCoinType.valueOf(getType());
    }
}
