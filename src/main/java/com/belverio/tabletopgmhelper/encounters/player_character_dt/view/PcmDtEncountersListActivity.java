/*
 * Gives the base list activity a PcmDtEncountersListFragment to host and reports the
 * player-character DT module type.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_dt.view;

import androidx.fragment.app.Fragment;

import com.belverio.tabletopgmhelper.encounters.ModuleType;

import fragments.PcmDtEncountersListFragment;
import encounterbase.BaseEncountersListActivity;

public class PcmDtEncountersListActivity extends BaseEncountersListActivity {
  @Override
  protected Fragment createFragment() {
    return new PcmDtEncountersListFragment();
  }

  @Override
  public ModuleType getModuleType() {
    return ModuleType.PLAYER_CHARACTER_MANAGER_DT;
  }
}
