/*
 * Initiative tracker version of the encounters list screen. It reports INITIATIVE_TRACKER as its
 * module type and supplies two fragments: a new EncounterManagerListFragment for encounters in
 * progress, and the fragment from InitiativeNotesSaver.create() for presets.
 */
package com.belverio.tabletopgmhelper.encounters_list.view.initiative_tracker.activity;

import app.encounters.ui.EncounterManagerListFragment;
import com.belverio.tabletopgmhelper.encounters.ModuleType;
import com.belverio.tabletopgmhelper.encounters_list.view.EncountersListActivity;
import com.belverio.tabletopgmhelper.encounters_list.view.fragment.ListFragment;
import initiative.tracker.notes.InitiativeNotesSaver;

public class ItEncountersListActivity extends EncountersListActivity {

    @Override
    public ModuleType getModuleType() {
        return ModuleType.INITIATIVE_TRACKER;
    }

    @Override
    protected ListFragment createInProgressFragment() {
        return new EncounterManagerListFragment<>();
    }

    @Override
    protected ListFragment createPresetsFragment() {
        return InitiativeNotesSaver.create();
    }
}
