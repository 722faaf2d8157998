/*
 * A Parceler-annotated list item for a 4e character feature. Its static getFromRepo runs a DBFlow
 * select that loads every stored row whose encounter id equals the given value.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model;

import com.belverio.tabletopgmhelper.model.CollectionListItem;

import java.util.List;

import org.parceler.Parcel;

import com.raizlabs.android.dbflow.sql.language.Select;

@Parcel
public class CharacterFeature4eListItem extends CollectionListItem {

    private static final long serialVersionUID = 2314110113102986910L;

    public static List<CharacterFeature4eListItem> getFromRepo(int encounterId) {
        return new Select().from(CharacterFeature4eListItem.class).where(CharacterFeature4eListItemAdapter.ENCOUNTER_ID_PROPERTY.eq(encounterId)).queryList();
    }
}
