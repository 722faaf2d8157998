package com.belverio.tabletopgmhelper.encounters.player_character_4e.model;

import com.belverio.tabletopgmhelper.model.CollectionListItem;

import java.util.List;

import org.parceler.Parcel;

import rb.m_2;

@Parcel
public class CharacterFeature4eListItem extends CollectionListItem {

    /**
     * Changing this value makes instances serialized earlier unreadable.
     */
    private static final long serialVersionUID = 2314110113102986910L;

    public static List<CharacterFeature4eListItem> getFromRepo(int encounterId) {
        return new m_2().b(CharacterFeature4eListItem.class).B(CharacterFeature4eListItemAdapter.ENCOUNTER_ID_PROPERTY.a(encounterId)).v();
    }
}
