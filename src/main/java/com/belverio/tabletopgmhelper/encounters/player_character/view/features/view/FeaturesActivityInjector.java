/*
 * Injection entry point used by HiltFeaturesActivity to inject a FeaturesActivity once.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.features.view;

public interface FeaturesActivityInjector {
    void inject(FeaturesActivity insideView);

}
