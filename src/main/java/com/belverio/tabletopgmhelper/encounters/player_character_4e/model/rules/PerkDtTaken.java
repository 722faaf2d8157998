/*
 * A PerkDt that also records the id of the encounter it belongs to.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import org.parceler.Parcel;

@Parcel
public class PerkDtTaken extends PerkDt {

    int encounterId;

    public int getEncounterId() {
        return encounterId;
    }

    public void setEncounterId(int encounterId) {
        this.encounterId = encounterId;
    }
}
