/*
 * Exposes FeaturesViewModelKey's string both statically and through javax.inject.Provider.get().
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.features;

import dagger.internal.Preconditions;

public final class FeaturesViewModelKeyProvider implements javax.inject.Provider<String> {
  public static String provide() {
    // checkNotNullFromProvides throws on null; a literal key passes through unchanged.
    return Preconditions.checkNotNullFromProvides(FeaturesViewModelKey.key());
  }

  @Override
  public String get() {
    return provide();
  }
}
