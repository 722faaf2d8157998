/*
 * Supplies the skill challenge presets to the copyable list screen by returning the encounter
 * query's results for that encounter type.
 */
package skillchallenge;

import app.encounters.ui.CopyableListFragment;
import app.migration2.EncounterQueries;

import com.belverio.tabletopgmhelper.encounters.skill_challenge.model.SkillChallengeEncounter;

import java.util.List;

/**
 * Lists the skill challenge presets.
 */
public class SkillChallengeFragment extends CopyableListFragment<SkillChallengeEncounter> {

    public static SkillChallengeFragment create() {
        return new SkillChallengeFragment();
    }

    @Override
    protected List<SkillChallengeEncounter> loadItems() {
        // The query result is returned as it is, with no filtering done here.
        return EncounterQueries.querySkillChallengeEncounters();
    }
}
