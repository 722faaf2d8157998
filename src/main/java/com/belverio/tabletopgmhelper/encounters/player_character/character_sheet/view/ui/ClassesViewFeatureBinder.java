/*
 * Sets the feature repository on a ClassesView by writing its field directly, so the view needs no
 * setter for it.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.view.ui;

import com.belverio.tabletopgmhelper.encounters.player_character.view.features.FeatureRepository;

public final class ClassesViewFeatureBinder {
  public static void bind(ClassesView view, FeatureRepository featuresRepository) {
    view.featuresRepository = featuresRepository;
  }
}
