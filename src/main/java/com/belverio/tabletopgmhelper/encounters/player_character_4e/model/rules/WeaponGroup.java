package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import java.util.List;

import org.parceler.Parcel;
import rb.m_2;

@Parcel
public class WeaponGroup extends RulesElement {
    /**
     * Private, so WeaponGroup$$Parcelable passes the name "isImplement" as a string. A rename must
     * update that string.
     */
    private boolean isImplement;

    public static List<WeaponGroup> getAll() {
        return new m_2()
                .b(WeaponGroup.class)
                .v();
    }

    public boolean isImplement() {
        return isImplement;
    }

    public void setImplement(boolean implement) {
        isImplement = implement;
    }
}
