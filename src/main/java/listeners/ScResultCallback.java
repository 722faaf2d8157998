package listeners;

import com.belverio.tabletopgmhelper.encounters.skill_challenge.model.ScPlayer;
import com.belverio.tabletopgmhelper.encounters.skill_challenge.presenter.skills.ScSkill;

/**
 * Host of a skill challenge check dialog: told whether the player passed the check of the skill.
 */
public interface ScResultCallback {
    void onResult(ScPlayer player, ScSkill skill, boolean success);
}
