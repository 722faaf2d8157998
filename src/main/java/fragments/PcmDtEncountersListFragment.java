/*
 * Fills the shared player character list with DT characters: the base adapter setup runs first,
 * then the adapter's items are set from the DT character query.
 */
package fragments;

import com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PlayerCharacterDt;

import app.encounters.ui.PlayerCharacterListFragment;
import app.migration2.EncounterQueries;

/**
 * Lists the DT player characters.
 */
public class PcmDtEncountersListFragment extends PlayerCharacterListFragment<PlayerCharacterDt> {

    @Override
    protected void initializeAdapter() {
        super.initializeAdapter();
        adapter.setItems(EncounterQueries.queryPlayerCharacterDts());
    }
}
