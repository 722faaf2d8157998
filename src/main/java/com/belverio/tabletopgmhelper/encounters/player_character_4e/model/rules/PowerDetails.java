/*
 * Plain data holder for a power: a text identifier, a description and an integer piece count, each
 * set and read through its own getter and setter, with no logic.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

public class PowerDetails {
    private String powerId;
    private String description;
    private int pieceCount;

    public String getDescription() {
        return description;
    }

    public int getPieceCount() {
        return pieceCount;
    }

    public String getPowerId() {
        return powerId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPieceCount(int pieceCount) {
        this.pieceCount = pieceCount;
    }

    public void setPowerId(String powerId) {
        this.powerId = powerId;
    }
}
