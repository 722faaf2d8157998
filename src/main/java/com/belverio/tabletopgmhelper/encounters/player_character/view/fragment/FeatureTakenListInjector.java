package com.belverio.tabletopgmhelper.encounters.player_character.view.fragment;

public interface FeatureTakenListInjector {
    void inject(FeatureTaken5eListFragment fragment);

}
