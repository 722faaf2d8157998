/*
 * Player character list fragment for the 4e model: once the base class has set up the adapter, it
 * fills it with the 4e player characters queried from EncounterQueries.
 */
package app.charactersheet;

import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;

import app.encounters.ui.PlayerCharacterListFragment;
import app.migration2.EncounterQueries;

public class PlayerCharacterFragment extends PlayerCharacterListFragment<PlayerCharacter4e> {

    @Override
    protected void initializeAdapter() {
        super.initializeAdapter();
        adapter.setItems(EncounterQueries.queryPlayerCharacters4e());
    }

}
