/*
 * Extends Spell with an encounterId, its own internalId and a prepared flag. prepared starts false
 * and switchPreparedState flips it.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

public class SpellTaken extends Spell {
    private int encounterId;
    private String internalId;
    private boolean prepared = false;

    public int getEncounterId() {
        return encounterId;
    }

    public String getInternalId() {
        return internalId;
    }

    public boolean isPrepared() {
        return prepared;
    }

    public void setEncounterId(int encounterId) {
        this.encounterId = encounterId;
    }

    public void setInternalId(String internalId) {
        this.internalId = internalId;
    }

    public void setPrepared(boolean prepared) {
        this.prepared = prepared;
    }

    public void switchPreparedState() {
        // Flips the flag, so two calls in a row restore the original value.
        prepared = !prepared;
    }

}
