/*
 * Called by HiltFeaturesListModalFragment to inject a Features5eListModalFragment once.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.features;

public interface FeaturesListModalInjector {
    void inject(Features5eListModalFragment fragment);

}
