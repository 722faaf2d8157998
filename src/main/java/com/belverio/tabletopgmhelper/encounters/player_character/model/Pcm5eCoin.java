/*
 * A Coin whose stored type string becomes a Pcm5eCoinType through valueOf, which throws for a null
 * or unmatched name.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.model;

import com.belverio.tabletopgmhelper.encounters.player_character.presenter.type.Pcm5eCoinType;
import com.belverio.tabletopgmhelper.money.model.Coin;

import org.parceler.Parcel;

@Parcel
public class Pcm5eCoin extends Coin<Pcm5eCoinType> {
    @Override
    public Pcm5eCoinType getCoinType() {
        return Pcm5eCoinType.valueOf(getType());
    }
}
