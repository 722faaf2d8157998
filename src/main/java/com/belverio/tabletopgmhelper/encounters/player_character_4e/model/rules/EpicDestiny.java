/*
 * Epic destiny rules entries, built on ParagonPath, with queries for every stored destiny or for
 * those whose name is not in a given list.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import java.util.List;

import org.parceler.Parcel;

import com.raizlabs.android.dbflow.sql.language.Select;

@Parcel
public class EpicDestiny extends ParagonPath {

    public static List<EpicDestiny> getAllEpicDestinies() {
        return new Select()
                .from(EpicDestiny.class)
                .queryList();
    }

    public static List<EpicDestiny> getAllEpicsExcept(List<String> epicDestinies) {
        return new Select().from(EpicDestiny.class)
                .where(EpicDestinyAdapter.NAME.notIn(epicDestinies))
                .queryList();
    }

}
