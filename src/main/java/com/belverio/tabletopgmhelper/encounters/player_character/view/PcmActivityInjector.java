/*
 * Injection entry point that BaseInjectedPcmEncounterActivity casts its component to.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view;

public interface PcmActivityInjector {
    void injectActivity(CreateEditPcmEncounterActivity activity);
}
