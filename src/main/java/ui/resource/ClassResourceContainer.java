/*
 * Holds resource views keyed by a string id and also groups them by player class. A class's views
 * can then be levelled up together, while whole-sheet events go to every keyed view. Adding goes
 * through the keyed base, which places the view in the layout, and then into the per-class list.
 * The broadcasts walk the keyed map, so when an id repeats only the latest view under it is
 * reached.
 */
package ui.resource;

import com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info.PlayerClassType;
import com.belverio.tabletopgmhelper.encounters.player_character.view.ui.resource.SolbeLiaView;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassResourceContainer extends KeyedResourceContainer<String> {
    protected final Map<PlayerClassType, List<SolbeLiaView>> resourceViewsByClass = new HashMap<>();

    public void addClassResourceView(SolbeLiaView view, PlayerClassType classType) {
        // If the base refuses the view because no layout is set, it still joins the class list
        // below, so resetClassResources reaches it but the broadcasts don't.
        super.addResourceView(view.getResourceViewId(), view);

        // The first view of a class creates that class's list; later ones append, and a view added
        // twice appears twice.
        if (!resourceViewsByClass.containsKey(classType)) {
            resourceViewsByClass.put(classType, new ArrayList<>());
        }
        resourceViewsByClass.get(classType).add(view);
    }

    /**
     * Same as addClassResourceView; the key comes from the view itself.
     */
    public void addResourceView(SolbeLiaView view, PlayerClassType classType) {
        addClassResourceView(view, classType);
    }

    public Map<PlayerClassType, List<SolbeLiaView>> getResourceViewsByClass() {
        // The live map is returned, so a caller's changes affect later resets.
        return resourceViewsByClass;
    }

    public void resetClassResources(PlayerClassType classType) {
        // A class with no added views gives null here and nothing happens.
        List<SolbeLiaView> findResult = resourceViewsByClass.get(classType);
        if (findResult != null) {
            Stream
                    .of(findResult)
                    .forEach(SolbeLiaView::levelUp);
        }
    }


    /////////////////////
    ///// Broadcast /////
    /////////////////////

    public void updateCharacter(PlayerCharacter playerCharacter) {
        // Each keyed view gets the modified character; views held only in the class lists are
        // skipped.
        for (SolbeLiaView solbeLiaView : resourceViews.values()) {
            solbeLiaView.notifyCharacterSheetModified(playerCharacter);
        }
    }

    public void refreshResources() {
        // Every keyed view is sent notifyResting.
        Stream
                .of(resourceViews.values())
                .forEach(SolbeLiaView::notifyResting);
    }

    public void releaseResources() {
        // Same walk as refreshResources, but each view gets notifyRest.
        Stream
                .of(resourceViews.values())
                .forEach(SolbeLiaView::notifyRest);
    }
}
