/*
 * Adds a private encounterId to Ritual, which RitualTaken$$Parcelable reaches through reflection.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import org.parceler.Parcel;

@Parcel
public class RitualTaken extends Ritual {
    private int encounterId;

    public int getEncounterId() {
        return encounterId;
    }

    public void setEncounterId(int encounterId) {
        this.encounterId = encounterId;
    }
}
