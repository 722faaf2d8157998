/*
 * Called by HiltFeaturesModalDialogFragment to inject a FeatureDialogFragment once.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.features;

public interface FeaturesInjector {
    void inject(FeatureDialogFragment fragment);

}
