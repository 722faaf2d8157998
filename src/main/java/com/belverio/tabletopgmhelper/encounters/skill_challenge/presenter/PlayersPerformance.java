/*
 * Tracks how often each player in a skill challenge has acted and which skills they used, keyed by
 * player pk. getSuggestedModifierText turns those counts into a suggested modifier. It adds points
 * when a player has acted well beyond every other player, or used one skill well beyond their
 * other skills, and explains each case in text. playerUsedSkill records a use, and every player
 * passed to it or to the comparison methods must already be in the map.
 */
package com.belverio.tabletopgmhelper.encounters.skill_challenge.presenter;

import android.annotation.SuppressLint;
import android.util.Log;

import com.belverio.tabletopgmhelper.ThisApplication;
import com.belverio.tabletopgmhelper.encounters.skill_challenge.model.ScPlayer;
import com.belverio.tabletopgmhelper.encounters.skill_challenge.presenter.skills.ScSkill;
import com.belverio.tabletopgmhelper.encounters.skill_challenge.presenter.skills.SkillsUsed;

import com.annimon.stream.Stream;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.parceler.Parcel;

@Parcel
@SuppressLint("DefaultLocale")
public class PlayersPerformance implements Serializable {
	private static final long serialVersionUID = -3066192349787022235L;

	/**
	 * Keys are player pks. Each value counts that player's total actions and per-skill uses.
	 */
	private Map<Integer, ScPlayerPerformance> performanceMap;

	@SuppressWarnings("unused")
	public PlayersPerformance() {
		performanceMap = new HashMap<>();
	}

	public PlayersPerformance(List<ScPlayer> playerList) {
		performanceMap = new HashMap<>();
		// Each player starts with a fresh ScPlayerPerformance. Players that share a pk end up as
		// one entry, with the last one kept.
		Stream.of(playerList).forEach(player -> performanceMap.put(player.getPk(), new ScPlayerPerformance()));
	}

	/**
	 * Returns a bonus when the player's action count is more than one above the highest count
	 * among the other players. It appends a line to infoText when that happens.
	 */
	private int comparePlayerToOthers(ScPlayer player, StringBuilder infoText) {
		int modifier = 0;
		int playersCount = performanceMap.size();
		// With one player there is nobody to compare against, so the bonus is 0.
		if (playersCount > 1) {
			// A player missing from the map makes get return null, and this call then throws a
			// NullPointerException.
			int playerActiveForNumber = performanceMap.get(player.getPk()).getActiveNumber();
			// Counts of 0 or 1 can never earn the bonus, so the scan over the other players is
			// skipped.
			if (playerActiveForNumber != 0 && playerActiveForNumber != 1) {
				// highest action count among the other players
				int otherActiveForNumber =
						Stream.of(performanceMap)
								.filter(someOtherPlayer -> !someOtherPlayer.getKey().equals(player.getPk()))
								.map(Map.Entry::getValue)
								.mapToInt(ScPlayerPerformance::getActiveNumber)
								.max()
								.getAsInt();
				// Example: the player acted 5 times and the others at most 3. 5 > 4, so the
				// difference is 2 and the modifier is 3. At 4 against 3 the test 4 > 4 fails and
				// the modifier stays 0.
				if (playerActiveForNumber > otherActiveForNumber + 1) {
					int actionsDifference = playerActiveForNumber - otherActiveForNumber;
					infoText.append(String.format("Player %s acted %d more times than any other player.\n",
							player.getName(), actionsDifference));
					modifier += actionsDifference + 1;
				}
			}
		}
		return modifier;
	}

	/**
	 * Returns a bonus when this player's use count for the given skill is more than one above
	 * their highest count for any other skill.
	 */
	private int compareSkillToOthers(ScPlayer player, ScSkill skill, StringBuilder infoText) {
		int modifier = 0;

		SkillsUsed skillsUsed = performanceMap.get(player.getPk()).getSkillsUsed();
		int currentSkillUsedNumber = skillsUsed.skillUsed(skill);
		if (currentSkillUsedNumber != 0 && currentSkillUsedNumber != 1) {
			// highest use count among the player's other skills
			int maxOtherSkillUsedNumber =
					Stream.of(performanceMap.get(player.getPk()).getSkillsUsed().getSkillsUsedMap())
							.filter(someOtherSkill -> !someOtherSkill.getKey().equals(skill))
							.mapToInt(Map.Entry::getValue)
							.max()
							.getAsInt();
			// Example: the skill was used 4 times and the player's next most used skill once. 4 >
			// 2, so the difference is 3 and the modifier is 4.
			if (currentSkillUsedNumber > maxOtherSkillUsedNumber + 1) {
				int moreThanDifference = currentSkillUsedNumber - maxOtherSkillUsedNumber;
				infoText.append(
						String.format("Player %s used skill %s %d more times than any other skill.\n",
								player.getName(), skill.getName(), moreThanDifference));
				modifier += moreThanDifference + 1;
			}
		}

		return modifier;
	}

	/**
	 * Returns the live map itself, so changes through it affect this object.
	 */
	public Map<Integer, ScPlayerPerformance> getPerformanceMap() {
		return performanceMap;
	}

	/**
	 * Adds the player bonus and the skill bonus. The reason lines come first, then the total. With
	 * the two examples above the text ends in "Suggested modifier: +7". With neither bonus it is
	 * just "Suggested modifier: +0".
	 */
	public String getSuggestedModifierText(ScPlayer player, ScSkill skill) {
		StringBuilder extraText = new StringBuilder();
		int modifier = 0;

		modifier += comparePlayerToOthers(player, extraText);
		modifier += compareSkillToOthers(player, skill, extraText);

		return extraText.append(String.format("Suggested modifier: +%d", modifier)).toString();
	}

	public void playerUsedSkill(ScPlayer player, ScSkill skill) {
		// A player not in the map causes a NullPointerException. It is logged and rethrown, so the
		// caller still receives it.
		try {
			performanceMap.get(player.getPk()).usedSkill(skill);
		} catch (NullPointerException e) {
			Log.d(ThisApplication.appName, "PlayersPerformance.playerUsedSkill() method invoked "
					+ "with a player that isn't present in map!");
			throw e;
		}
	}

	public void setPerformanceMap(Map<Integer, ScPlayerPerformance> performanceMap) {
		this.performanceMap = performanceMap;
	}
}
