package com.belverio.tabletopgmhelper.encounters.player_character.model;

import com.belverio.tabletopgmhelper.model.EquipListItem;
import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * Columns every character item table has in common (ItemTaken5e, ItemTaken, DtInventoryItem, ...):
 * the row key and the owning character's pk. Queries built from these work on whichever item
 * table they select from.
 */
public final class CharacterItemTable {

    public static final Property<Integer> pkColumn = new Property<Integer>(EquipListItem.class, "pk");

    public static final Property<Integer> encounterIdColumn = new Property<Integer>(EquipListItem.class, "encounterId");

    private CharacterItemTable() {
    }
}
