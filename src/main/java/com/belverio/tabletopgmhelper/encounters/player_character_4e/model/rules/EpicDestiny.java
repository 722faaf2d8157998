package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import java.util.List;

import org.parceler.Parcel;

import rb.m_2;

/**
 * Epic destiny. Its data fields are those of ParagonPath and Class4e, as its parcel code shows.
 */
@Parcel
public class EpicDestiny extends ParagonPath {

    public static List<EpicDestiny> getAllEpicDestinies() {
        return new m_2()
                .b(EpicDestiny.class)
                .v();
    }

    public static List<EpicDestiny> getAllEpicsExcept(List<String> epicDestinies) {
        return new m_2().b(EpicDestiny.class)
                .B(EpicDestinyAdapter.NAME.s(epicDestinies))
                .v();
    }

}
