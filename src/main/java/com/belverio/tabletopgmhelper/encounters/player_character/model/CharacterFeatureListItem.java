/*
 * Describes a character feature tied to an encounter and holding a position among that encounter's
 * features. @Parcel lets Parceler copy it through the matching wrapper class.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.model;

import com.belverio.tabletopgmhelper.model.CollectionListItem;
import com.belverio.tabletopgmhelper.model.OrderedListItem;

import java.util.List;

import org.parceler.Parcel;

@Parcel
public class CharacterFeatureListItem extends CollectionListItem implements OrderedListItem  {
    private static final long serialVersionUID = -2921970853537878324L;

    private int order = -1; // default

    /**
     * Loads one encounter's features through DBFlow, sorted by order ascending.
     */
    public static List<CharacterFeatureListItem> getFromRepo(int encounterId) {
        return new com.raizlabs.android.dbflow.sql.language.Select().from(CharacterFeatureListItem.class)
                .where(CharacterFeatureListItemAdapter.ENCOUNTER_ID.eq(encounterId))
                .orderBy(CharacterFeatureListItemAdapter.ORDER, true)
                .queryList();
    }

    @Override
    public int getOrder() {
        return order;
    }

    @Override
    public void setOrder(int order) {
        this.order = order;
    }
}
