/*
 * Supplies the tower defense presets to the copyable list screen by returning the encounter
 * query's results for that encounter type.
 */
package towerdefense;

import app.encounters.ui.CopyableListFragment;
import app.migration2.EncounterQueries;

import com.belverio.tabletopgmhelper.encounters.tower_defense.model.TowerDefenseEncounter;

import java.util.List;

/**
 * Lists the tower defense presets.
 */
public class TowerDefenseFragment extends CopyableListFragment<TowerDefenseEncounter> {

    public static TowerDefenseFragment create() {
        return new TowerDefenseFragment();
    }

    @Override
    protected List<TowerDefenseEncounter> loadItems() {
        // The query result is returned as it is, with no filtering done here.
        return EncounterQueries.getTowerDefenseEncounters();
    }
}
