/*
 * Tracks a running skill challenge by counting successes and failures against the encounter's
 * thresholds and recording which skills each player used. playerUsedSkill is the entry point for a
 * roll. It updates PlayersPerformance, raises one counter, may call the listener's onEncounterWon
 * or onEncounterLost, and then saves the whole manager through the EncounterRepository singleton.
 */
package com.belverio.tabletopgmhelper.encounters.skill_challenge.presenter;

import app.encounter.storage.EncounterRepository;

import com.belverio.tabletopgmhelper.encounters.EncounterListener;
import com.belverio.tabletopgmhelper.encounters.EncounterManager;
import com.belverio.tabletopgmhelper.encounters.ModuleType;
import com.belverio.tabletopgmhelper.encounters.skill_challenge.model.ScPlayer;
import com.belverio.tabletopgmhelper.encounters.skill_challenge.model.SkillChallengeEncounter;
import com.belverio.tabletopgmhelper.encounters.skill_challenge.presenter.skills.ScSkill;

public class SkillChallengeEncounterManager extends EncounterManager<SkillChallengeEncounter> {
    private static final long serialVersionUID = 3654432089782182942L;
    /**
     * Counts start at 0. ScModuleActivity reads them in onCreate to light that many icons, so a
     * manager that already holds progress shows it on entry.
     */
    private int currentSuccesses = 0;
    private int currentFailures = 0;
    private final PlayersPerformance playersPerformance;

    public SkillChallengeEncounterManager(SkillChallengeEncounter encounter, EncounterListener activity) {
        super(encounter, activity);
        playersPerformance = new PlayersPerformance(encounter.getPlayers());
    }

    @Override
    public void saveEncounter() {
        EncounterRepository.getInstance().save(this);
    }

    private void addFailure() {
        currentFailures++;
        // The test is >= rather than ==, so once the threshold is reached every further failure
        // calls onEncounterLost again. For example, with 2 allowed failures, both the second and
        // the third failure report a loss.
        if (currentFailures >= encounter.getFailuresNumber()) {
            listener.onEncounterLost();
        }
    }

    private void addSuccess() {
        currentSuccesses++;
        // With 3 successes needed, the third success gives 3 >= 3 and the listener learns the
        // challenge is won.
        if (currentSuccesses >= encounter.getSuccessesNumber()) {
            listener.onEncounterWon();
        }
    }

    public int getCurrentFailures() {
        return currentFailures;
    }

    public int getCurrentSuccesses() {
        return currentSuccesses;
    }

    @Override
    public ModuleType getEncounterMetadata() {
        return ModuleType.SKILL_CHALLENGE;
    }

    public PlayersPerformance getPlayersPerformance() {
        return playersPerformance;
    }

    public void playerUsedSkill(ScPlayer player, ScSkill skill, boolean success) {
        // The skill is recorded before the counter changes, so the usage is kept even when this
        // roll ends the encounter. The save runs after any won or lost callback.
        playersPerformance.playerUsedSkill(player, skill);
        if (success) {
            addSuccess();
        } else {
            addFailure();
        }
        saveEncounter();
    }
}
