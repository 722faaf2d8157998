/*
 * Player character manager screen for BaseEncountersListActivity. It reports
 * PLAYER_CHARACTER_MANAGER as its module type and hands over a new PlayerCharacterFragment from
 * app.character as its content fragment.
 */
package com.belverio.tabletopgmhelper.encounters_list.view.player_character.activity;

import androidx.fragment.app.Fragment;

import app.character.PlayerCharacterFragment;
import encounterbase.BaseEncountersListActivity;

import com.belverio.tabletopgmhelper.encounters.ModuleType;

public class PcmEncountersListActivity extends BaseEncountersListActivity {

    @Override
    public ModuleType getModuleType() {
        return ModuleType.PLAYER_CHARACTER_MANAGER;
    }

    @Override
    protected Fragment createFragment() {
        return new PlayerCharacterFragment();
    }
}
