/*
 * Callbacks for an encounter's loss or win, invoked by EncounterManager.
 */
package com.belverio.tabletopgmhelper.encounters;

public interface EncounterListener {
    void onEncounterLost();
    void onEncounterWon();
}
