/*
 * Sets a FeatureDialogFragment's featuresRepository field from outside the class, storing the
 * given repository as is.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.features;

public final class FeatureListFieldInjector {
  public static void injectViewModel(FeatureDialogFragment target, FeatureRepository viewModel) {
    target.featuresRepository = viewModel;
  }
}
