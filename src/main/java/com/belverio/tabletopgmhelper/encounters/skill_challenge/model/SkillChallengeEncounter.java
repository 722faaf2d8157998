/*
 * A skill challenge encounter that holds a success count, a failure count and a list of players.
 * The list is loaded lazily from the database by this encounter's pk. Setting the list stores
 * clones tied to this encounter's pk, and clone copies the counts and players. The list is written
 * back only when it has been loaded or set.
 */
package com.belverio.tabletopgmhelper.encounters.skill_challenge.model;

import com.belverio.tabletopgmhelper.encounters.ModuleType;
import com.belverio.tabletopgmhelper.model.BaseListItem;

import app.db.tables.ScPlayerAdapter;

import com.annimon.stream.Stream;

import java.util.List;

import org.parceler.Parcel;

import com.raizlabs.android.dbflow.sql.language.Select;

@Parcel
public class SkillChallengeEncounter extends BaseListItem {
	private static final long serialVersionUID = -7947946771178706800L;
	private int failuresNumber;
	private List<ScPlayer> players;
	private int successesNumber;

	@SuppressWarnings("unused")
	public SkillChallengeEncounter() {
		//parceler
	}

	/**
	 * Queries the database for ScPlayer rows whose encounterId equals this encounter's pk, in
	 * ascending pk order.
	 */
	private List<ScPlayer> getPlayersFromRepo() {
		return
				new Select()
						.from(ScPlayer.class)
						.where(ScPlayerAdapter.encounterIdColumn.eq(pk))
						.orderBy(ScPlayerAdapter.pkColumn, true)
						.queryList();
	}

	@Override
	public Object clone() {
		// The counts and the player list are copied explicitly after super.clone. setPlayers gives
		// the clone its own cloned players, so edits to the clone's players do not reach this
		// encounter's list.
		SkillChallengeEncounter clone = (SkillChallengeEncounter) super.clone();
		clone.setSuccessesNumber(getSuccessesNumber());
		clone.setFailuresNumber(getFailuresNumber());
		// If this encounter's players were never loaded, getPlayers queries the database at this
		// point.
		clone.setPlayers(getPlayers());
		return clone;
	}

	@Override
	public void deleteSpecificData() {
		// Acts on the players stored in the database for this pk, not on the list held in memory.
		setListAsUnassigned(getPlayersFromRepo());
	}

	@Override
	public ModuleType getEncounterType() {
		return ModuleType.SKILL_CHALLENGE;
	}

	public int getFailuresNumber() {
		return failuresNumber;
	}

	public List<ScPlayer> getPlayers() {
		// The first call loads from the database. A list that is non-null but empty is kept and is
		// not queried again.
		if (players == null) {
			players = getPlayersFromRepo();
		}
		return players;
	}

	public int getSuccessesNumber() {
		return successesNumber;
	}

	@Override
	public void saveSpecificData() {
		// A null list means the players were never loaded or set, so the stored rows are left
		// untouched. Otherwise the stored rows are deleted first and the in-memory list is saved,
		// which replaces the stored set. Saving before deleting could remove the rows just saved.
		if (players != null) {
			deleteList(getPlayersFromRepo());
			saveList(players);
		}
	}

	public void setFailuresNumber(int failuresNumber) {
		this.failuresNumber = failuresNumber;
	}

	public void setPlayers(List<ScPlayer> players) {
		// Each player is cloned and then stamped with this encounter's pk. The caller's list and
		// its objects are not stored or changed.
		this.players = Stream.of(players)
				.map(scPlayer -> (ScPlayer) scPlayer.clone())
				.peek(scPlayer -> scPlayer.setEncounterId(getPk()))
				.toList();
	}

	public void setSuccessesNumber(int successesNumber) {
		this.successesNumber = successesNumber;
	}
}
