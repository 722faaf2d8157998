/*
 * Skill challenge version of the encounters list screen. It reports SKILL_CHALLENGE as its module
 * type, supplies a new EncounterManagerListFragment for encounters in progress, and takes its
 * presets fragment from SkillChallengeFragment.create().
 */
package com.belverio.tabletopgmhelper.encounters_list.view.skill_challenge.activity;

import app.encounters.ui.EncounterManagerListFragment;
import com.belverio.tabletopgmhelper.encounters.ModuleType;
import com.belverio.tabletopgmhelper.encounters_list.view.EncountersListActivity;
import com.belverio.tabletopgmhelper.encounters_list.view.fragment.ListFragment;
import skillchallenge.SkillChallengeFragment;

public class ScEncountersListActivity extends EncountersListActivity {

    @Override
    public ModuleType getModuleType() {
        return ModuleType.SKILL_CHALLENGE;
    }

    @Override
    protected ListFragment createInProgressFragment() {
        return new EncounterManagerListFragment<>();
    }

    @Override
    protected ListFragment createPresetsFragment() {
        return SkillChallengeFragment.create();
    }
}
