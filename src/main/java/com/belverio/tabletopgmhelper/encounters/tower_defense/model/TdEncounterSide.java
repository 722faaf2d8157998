/*
 * Keeps one side's enemy groups in three lists while an encounter is played. Every group starts in
 * remainingGroups, and each startRound call moves the groups whose appearance round equals the
 * round number into currentGroups and newGroups. newGroups is cleared at each start, so it holds
 * only the groups activated by the latest call, while currentGroups keeps every group activated so
 * far. The occupied and round-finished flags are plain state that callers set and read.
 */
package com.belverio.tabletopgmhelper.encounters.tower_defense.model;

import com.annimon.stream.Stream;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Tracks the current, new and remaining enemy groups of one side of a tower
 * defense encounter while it is played.
 */
public class TdEncounterSide implements Serializable {

    private static final long serialVersionUID = 2049195947227904536L;
    /**
     * Kept as the caller's list reference, and startRound scans it on every call, so changes to
     * that list after construction affect later rounds.
     */
    private List<TowerDefenseEnemiesGroup> groups;
    private final List<TowerDefenseEnemiesGroup> currentGroups = new ArrayList<>();
    private final List<TowerDefenseEnemiesGroup> remainingGroups = new ArrayList<>();
    private final List<TowerDefenseEnemiesGroup> newGroups = new ArrayList<>();
    private boolean occupiedByPlayers;
    private boolean roundFinished;

    private int side;

    public TdEncounterSide(List<TowerDefenseEnemiesGroup> groups, int side) {
        this.groups = groups;
        this.remainingGroups.addAll(groups);
        this.side = side;
    }

    /**
     * Returns the live list rather than a copy, so a caller's change alters this side's state.
     */
    public List<TowerDefenseEnemiesGroup> getCurrentGroups() {
        return currentGroups;
    }

    public List<TowerDefenseEnemiesGroup> getNewGroups() {
        return newGroups;
    }

    public List<TowerDefenseEnemiesGroup> getRemainingGroups() {
        return remainingGroups;
    }

    public boolean isOccupiedByPlayers() {
        return occupiedByPlayers;
    }

    public boolean isRoundFinished() {
        return roundFinished;
    }

    public void setRoundFinished(boolean roundFinished) {
        this.roundFinished = roundFinished;
    }

    /**
     * Flips the flag and returns the new value; for example, false becomes true and true is
     * returned.
     */
    public boolean toggleOccupied() {
        return this.occupiedByPlayers = !this.occupiedByPlayers;
    }

    private static boolean matchesRound(final int roundNumber,
            TowerDefenseEnemiesGroup g) {
        return g.getRoundWhenAppear() == roundNumber;
    }

    private void activateGroup(TowerDefenseEnemiesGroup g) {
        this.currentGroups.add(g);
        // Removes the first element equal to g, and a group not in the list is ignored.
        this.remainingGroups.remove(g);
        this.newGroups.add(g);
    }

    public void startRound(int roundNumber) {
        this.roundFinished = false;
        this.newGroups.clear();
        Stream.of(this.groups)
                .filter(g -> matchesRound(roundNumber, g))
                .forEach(g -> activateGroup((TowerDefenseEnemiesGroup) g));
    }

}
