/*
 * Supplies the SubfeaturesListViewModel class name as a fixed string key; each call returns the
 * same literal.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.features;

public final class SubfeaturesListViewModelKey {
  public static String key() {
    return "com.belverio.tabletopgmhelper.encounters.player_character.view.features.SubfeaturesListViewModel";
  }
}
