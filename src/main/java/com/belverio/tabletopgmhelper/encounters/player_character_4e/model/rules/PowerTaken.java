/*
 * A Power that also records the encounter it belongs to and whether it has been used, defaulting
 * to 0 and false.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import org.parceler.Parcel;

@Parcel
public class PowerTaken extends Power {

    private int encounterId;
    private boolean used = false;

    public int getEncounterId() {
        return encounterId;
    }

    public boolean isUsed() {
        return used;
    }

    public void setEncounterId(int encounterId) {
        this.encounterId = encounterId;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }
}
