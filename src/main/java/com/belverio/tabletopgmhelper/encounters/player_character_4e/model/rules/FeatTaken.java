/*
 * A Feat recorded against an encounter. getFromDatabase selects every FeatTaken row through DBFlow
 * and returns them as a FlowQueryList, with no filter on encounterId.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import com.raizlabs.android.dbflow.list.FlowQueryList;

import com.raizlabs.android.dbflow.sql.language.Select;

import org.parceler.Parcel;

@Parcel
public class FeatTaken extends Feat {
    private int encounterId;

    public static FlowQueryList<FeatTaken> getFromDatabase() {
        return new Select()
                .from(FeatTaken.class)
                .flowQueryList();
    }

    public int getEncounterId() {
        return encounterId;
    }

    public void setEncounterId(int encounterId) {
        this.encounterId = encounterId;
    }
}
