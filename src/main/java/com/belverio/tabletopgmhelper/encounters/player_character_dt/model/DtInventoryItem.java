/*
 * Inventory entry for an encounter that adds a sort position and a type string to an equippable
 * list item. It is loaded through DBFlow and parceled by DtInventoryItem$$Parcelable.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_dt.model;

import com.belverio.tabletopgmhelper.model.EquipListItem;
import com.belverio.tabletopgmhelper.model.OrderedListItem;

import java.util.List;

import org.parceler.Parcel;

import com.raizlabs.android.dbflow.sql.language.Select;

@Parcel
public class DtInventoryItem extends EquipListItem implements OrderedListItem {
    private static final long serialVersionUID = -8364264031925693882L;

    /**
     * Selects the items whose encounter id equals the argument, sorted by ascending order value.
     */
    public static List<DtInventoryItem> getFromRepo(int encounterId) {
        return new Select().from(DtInventoryItem.class)
                .where(DtInventoryItemAdapter.ENCOUNTER_ID.eq(encounterId))
                .orderBy(DtInventoryItemAdapter.ORDER, true).queryList();
    }
    /**
     * Stays -1 until setOrder runs; under getFromRepo's ascending sort such items come before any
     * item with an order of 0 or more.
     */
    private int order = -1;
    String type;

    @Override
    public int getOrder() {
        return order;
    }

    @Override
    public void setOrder(int order) {
        this.order = order;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
