/*
 * Lists the UI calls PcmEncounterManager needs: live hp, temporary hp, class-resource,
 * healing-surge and spell-slot views to read and reset, and hooks to add class views, show new
 * features, ask about feature conversion and redraw.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.presenter;

import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eAbstractFeature;
import com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info.PlayerClass;
import com.belverio.tabletopgmhelper.ui.AmountControllerView;

import java.util.List;

import app.resource.custom.CustomResourceView;
import ui.resource.ClassResourceContainer;
import ui.resource.ClassResourceResetter;
import ui.resource.ResourceListContainer;

public interface PcmEncounterView {

    void addPlayerClassView(PlayerClass playerClass);

    ClassResourceContainer getClassResourcesView();

    ResourceListContainer getSpellSlotsView();

    void showNewFeatures(List<Pcm5eAbstractFeature> newFeatures);

    AmountControllerView getHpView();

    /**
     * Views whose saveAmount the manager calls on every save.
     */
    List<CustomResourceView> getSaveableViews();

    AmountControllerView getTemporaryHpView();

    void setupPlayerClassView(PlayerCharacter encounter, PlayerClass playerClass);

    /**
     * Exposes a per-class-type view map and per-type reset used for healing surges.
     */
    ClassResourceResetter getHealingSurgesView();

    void promptFeatureConversion();

    void refreshView();

}
