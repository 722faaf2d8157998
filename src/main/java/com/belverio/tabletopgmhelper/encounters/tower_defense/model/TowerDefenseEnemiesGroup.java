/*
 * Describes one enemy group of a tower defense encounter: the round it appears in, its points per
 * round and its side. It builds a summary string from these values, and its clone carries all
 * three.
 */
package com.belverio.tabletopgmhelper.encounters.tower_defense.model;

import com.belverio.tabletopgmhelper.model.ListedDefaultListItem;

import org.parceler.Parcel;

@Parcel
public class TowerDefenseEnemiesGroup extends ListedDefaultListItem {

    private static final long serialVersionUID = 1370570785019235052L;

    private int pointsPerRound;

    private int roundWhenAppear;

    private int side;

    @Override
    public String getAdditionalInfo() {
        // For round 2, 5 points and side 1, this gives (Round: 2 | Points: 5 | Side: 1).
        return "(Round: " + roundWhenAppear + " | Points: " + pointsPerRound
                + " | Side: " + side + ")";
    }

    public int getPointsPerRound() {
        return pointsPerRound;
    }

    public void setPointsPerRound(int pointsPerRound) {
        this.pointsPerRound = pointsPerRound;
    }

    public int getRoundWhenAppear() {
        return roundWhenAppear;
    }

    public void setRoundWhenAppear(int roundWhenAppear) {
        this.roundWhenAppear = roundWhenAppear;
    }

    public int getSide() {
        return side;
    }

    public void setSide(int side) {
        this.side = side;
    }

    @Override
    public Object clone() {
        // The copy comes from the base class first, and the three fields of this class are then
        // set on it from this instance.
        TowerDefenseEnemiesGroup group = (TowerDefenseEnemiesGroup) super
                .clone();
        group.setPointsPerRound(this.getPointsPerRound());
        group.setRoundWhenAppear(this.getRoundWhenAppear());
        group.setSide(this.getSide());

        return group;
    }
}
