package com.belverio.tabletopgmhelper.encounters.player_character.view.features;

import app.util.guard.Preconditions;

public final class FeatureTakenListViewModelKeyProvider implements bd.a_2 {
  /**
   * Passes the constant key through the not-null check applied to provided values.
   */
  public static String get() {
    return Preconditions.checkNotNullFromProvides(FeatureTakenListViewModelKey.key());
  }
}
