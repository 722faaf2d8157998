/*
 * Default rest handling that animates the view's amount to its maximum on both short and long
 * rests, whatever the resource's settings.
 */
package app.resource.rest;

import com.belverio.tabletopgmhelper.encounters.player_character.view.ui.resource.SolbeLiaView;

public class DefaultRestListener implements ResourceRestListener {
    @Override
    public void onShortRest(SolbeLiaView view) {
        view.getAmountControllerView().animateToMax();
    }

    @Override
    public void onLongRest(SolbeLiaView view) {
        view.getAmountControllerView().animateToMax();
    }
}
