/*
 * Injection entry point that BaseInjectedPcmModuleActivity casts its component to.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view;

public interface PcmModuleInjector {
    void injectActivity(PcmModuleActivity activity);
}
