/*
 * An equipment entry tied to an encounter id, with a sort position; it is loaded through a DBFlow
 * query and parceled by Equipment4eListItem$$Parcelable.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model;

import com.belverio.tabletopgmhelper.model.CollectionListItem;
import com.belverio.tabletopgmhelper.model.OrderedListItem;

import java.util.List;

import org.parceler.Parcel;

import com.raizlabs.android.dbflow.sql.language.Select;

@Parcel
public class Equipment4eListItem extends CollectionListItem implements OrderedListItem {
    private static final long serialVersionUID = -5822933338745302121L;

    /**
     * New items hold -1 until setOrder runs, so in getFromRepo they sort ahead of items with order
     * 0 or more.
     */
    private int order = -1;

    public static List<Equipment4eListItem> getFromRepo(final int encounterId) {
        // Selects rows whose encounterId equals the argument, sorted by order ascending (the true
        // argument).
        return new Select().from(Equipment4eListItem.class)
                        .where(Equipment4eListItemAdapter.encounterId.eq(encounterId))
                        .orderBy(Equipment4eListItemAdapter.order, true)
                        .queryList();
    }

    @Override
    public int getOrder() {
        return order;
    }

    @Override
    public void setOrder(final int order) {
        this.order = order;
    }

}
