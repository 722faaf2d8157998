/*
 * Callback pair for short and long rests, each given the SolbeLiaView concerned.
 */
package app.resource.rest;

import com.belverio.tabletopgmhelper.encounters.player_character.view.ui.resource.SolbeLiaView;

public interface ResourceRestListener {
    void onShortRest(SolbeLiaView solbeLiaView);
    void onLongRest(SolbeLiaView solbeLiaView);
}
