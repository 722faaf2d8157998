/*
 * 4e player character screen for BaseEncountersListActivity. It reports
 * PLAYER_CHARACTER_MANAGER_4E and returns a new PlayerCharacterFragment from app.charactersheet,
 * which is a different class from the app.character one despite the shared name.
 */
package com.belverio.tabletopgmhelper.encounters_list.view.player_character_4e.activity;

import androidx.fragment.app.Fragment;

import encounterbase.BaseEncountersListActivity;
import app.charactersheet.PlayerCharacterFragment;

import com.belverio.tabletopgmhelper.encounters.ModuleType;

public class Pcm4eEncountersListActivity extends BaseEncountersListActivity {

    @Override
    public ModuleType getModuleType() {
        return ModuleType.PLAYER_CHARACTER_MANAGER_4E;
    }

    @Override
    protected Fragment createFragment() {
        return new PlayerCharacterFragment();
    }
}
