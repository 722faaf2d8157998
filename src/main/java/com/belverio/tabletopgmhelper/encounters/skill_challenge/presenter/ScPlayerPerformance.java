/*
 * Counts one player's actions in a skill challenge: each recorded skill use adds to the per-skill
 * counts in SkillsUsed and raises the total action count by one.
 */
package com.belverio.tabletopgmhelper.encounters.skill_challenge.presenter;

import com.belverio.tabletopgmhelper.encounters.skill_challenge.presenter.skills.ScSkill;
import com.belverio.tabletopgmhelper.encounters.skill_challenge.presenter.skills.SkillsUsed;

import java.io.Serializable;

import org.parceler.Parcel;

@Parcel
public class ScPlayerPerformance implements Serializable {
	private static final long serialVersionUID = -3861746740672449794L;
	private final SkillsUsed skillsUsed;
	private int activeNumber;

	public ScPlayerPerformance() {
		activeNumber = 0;
		skillsUsed = new SkillsUsed();
	}

	private void acted() {
		activeNumber++;
	}

	public int getActiveNumber() {
		return activeNumber;
	}

	public SkillsUsed getSkillsUsed() {
		return skillsUsed;
	}

	/**
	 * The total goes up only through this method. After three calls, for example two with one
	 * skill and one with another, activeNumber is 3.
	 */
	public void usedSkill(ScSkill skill) {
		skillsUsed.playerUsedSkill(skill);
		acted();
	}

}
