/*
 * A Feat5e that also records the encounter it belongs to and an internal id. Its package-visible
 * fields let the parcel wrapper read and set them directly.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

import org.parceler.Parcel;

@Parcel
public class Feat5eTaken extends Feat5e {
    int encounterId;
    String internalId;

    public int getEncounterId() {
        return encounterId;
    }

    public String getInternalId() {
        return internalId;
    }

    public void setEncounterId(int encounterId) {
        this.encounterId = encounterId;
    }

    public void setInternalId(String internalId) {
        this.internalId = internalId;
    }
}
