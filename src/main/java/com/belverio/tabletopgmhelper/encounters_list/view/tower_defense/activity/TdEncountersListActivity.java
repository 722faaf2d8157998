/*
 * Tower defense version of the encounters list screen. It reports TOWER_DEFENSE as its module
 * type, supplies a new EncounterManagerListFragment for encounters in progress, and takes its
 * presets fragment from TowerDefenseFragment.create().
 */
package com.belverio.tabletopgmhelper.encounters_list.view.tower_defense.activity;

import app.encounters.ui.EncounterManagerListFragment;
import com.belverio.tabletopgmhelper.encounters.ModuleType;
import com.belverio.tabletopgmhelper.encounters_list.view.EncountersListActivity;
import com.belverio.tabletopgmhelper.encounters_list.view.fragment.ListFragment;
import towerdefense.TowerDefenseFragment;

public class TdEncountersListActivity extends EncountersListActivity {

    @Override
    public ModuleType getModuleType() {
        return ModuleType.TOWER_DEFENSE;
    }


    @Override
    protected ListFragment createInProgressFragment() {
        return new EncounterManagerListFragment<>();
    }

    @Override
    protected ListFragment createPresetsFragment() {
        return TowerDefenseFragment.create();
    }
}
