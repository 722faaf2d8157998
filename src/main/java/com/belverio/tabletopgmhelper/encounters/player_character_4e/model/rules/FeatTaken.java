package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import ob.c_2;

import rb.m_2;

import org.parceler.Parcel;

@Parcel
public class FeatTaken extends Feat {
    /**
     * Private, so the generated wrapper must get and set it by reflection through InjectionUtil.
     */
    private int encounterId;

    public static c_2<FeatTaken> getFromDatabase() {
        return new m_2()
                .b(FeatTaken.class)
                .r();
    }

    public int getEncounterId() {
        return encounterId;
    }

    public void setEncounterId(int encounterId) {
        this.encounterId = encounterId;
    }
}
