/*
 * A Coin whose stored type string names a Pcm4eCoinType constant.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model;

import com.belverio.tabletopgmhelper.money.model.Coin;

import org.parceler.Parcel;

@Parcel
public class Pcm4eCoin extends Coin<Pcm4eCoinType> {
    @Override
    public Pcm4eCoinType getCoinType() {
        // valueOf throws if the stored string matches no constant or is null.
        return Pcm4eCoinType.valueOf(getType());
    }
}
