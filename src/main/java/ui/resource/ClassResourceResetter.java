/*
 * Keeps one resource view per player class and levels up that class's view on request; a class
 * without one is ignored.
 */
package ui.resource;

import com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info.PlayerClassType;

public class ClassResourceResetter extends KeyedResourceContainer<PlayerClassType> {

    public void resetTypeResources(PlayerClassType classType) {
        if (resourceViews.containsKey(classType)) {
            resourceViews.get(classType).levelUp();
        }
    }
}
