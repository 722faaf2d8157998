/*
 * Lists player characters by loading the result of the encounter query into the adapter that the
 * parent list fragment prepares.
 */
package app.character;

import com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter;

import app.encounters.ui.PlayerCharacterListFragment;
import app.migration2.EncounterQueries;

/**
 * The type Player character fragment.
 */
public class PlayerCharacterFragment extends PlayerCharacterListFragment<PlayerCharacter> {

	/**
	 * Set up the adapter.
	 */
	@Override
	protected void initializeAdapter() {
		super.initializeAdapter();
		// Filled only after the parent setup has run.
		adapter.setItems(EncounterQueries.queryPlayerCharacters());
	}
}
