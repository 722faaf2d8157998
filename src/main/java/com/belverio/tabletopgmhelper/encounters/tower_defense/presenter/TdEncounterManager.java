/*
 * Runs a tower defense encounter during play. The constructor splits the encounter's enemy groups
 * into numbered sides, copies its helper count and point pool, and starts round 1 on every side.
 * nextRound declares a win once no side has current or remaining groups. Otherwise, if every
 * player-occupied side has finished its round, it subtracts the round points of groups on
 * unoccupied sides, advances the round, restarts each side on it and saves; if not, it shows an
 * info dialog when the listener is an activity. Helpers are spent separately through useHelper.
 */
package com.belverio.tabletopgmhelper.encounters.tower_defense.presenter;

import androidx.appcompat.app.AppCompatActivity;

import com.belverio.tabletopgmhelper.dialog.info.InfoDialogFragment;
import com.belverio.tabletopgmhelper.encounters.EncounterManager;
import com.belverio.tabletopgmhelper.encounters.ModuleType;
import com.belverio.tabletopgmhelper.encounters.EncounterListener;
import com.belverio.tabletopgmhelper.encounters.tower_defense.model.TdEncounterSide;
import com.belverio.tabletopgmhelper.encounters.tower_defense.model.TowerDefenseEncounter;
import com.belverio.tabletopgmhelper.encounters.tower_defense.model.TowerDefenseEnemiesGroup;
import com.belverio.tabletopgmhelper.encounters.tower_defense.presenter.exception.NoMoreHelpersException;

import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import app.encounter.storage.EncounterRepository;

public class TdEncounterManager extends EncounterManager<TowerDefenseEncounter> {

	private static final long serialVersionUID = -1393206714433868936L;

	/**
	 * One entry per side, in side order 1..sidesAmount; it is filled once by setupSides and
	 * getSides returns this same list.
	 */
	private final List<TdEncounterSide> sides = new ArrayList<>();

	/**
	 * Starts at the encounter's helpers amount and only goes down, through useHelper.
	 */
	private int remainingHelpers;

	/**
	 * Starts at 1; every side is started on this value in the constructor and again after each
	 * increment in nextRound.
	 */
	private int round = 1;

	/**
	 * Point pool that nextRound lowers; reaching zero or below makes nextRound call
	 * onEncounterLost.
	 */
	private int currentPoints;

	public TdEncounterManager(TowerDefenseEncounter encounter, EncounterListener encounterListener) {
		super(encounter, encounterListener);

		this.remainingHelpers = encounter.getHelpersAmount();
		this.currentPoints = encounter.getPoints();

		// setupSides must run first, because updateGroupsOnSides iterates the sides list and would
		// do nothing while it is empty.
		this.setupSides();
		this.updateGroupsOnSides();
	}

	/**
	 * True while any side still has a current or remaining group; with no sides allMatch is true,
	 * so this returns false and nextRound declares a win.
	 */
	private boolean isMoreGroups() {
		return !Stream.of(this.sides).allMatch((s) -> s.getCurrentGroups().size() == 0 && s.getRemainingGroups().size() == 0);
	}

	private void setupSides() {
		int sidesAmount = this.encounter.getSidesAmount();
		// Sides are numbered from 1
		for (int i = 1; i <= sidesAmount; i++) {
			final int sideNumber = i;
			// A group whose side number is below 1 or above sidesAmount lands on no side, so it is
			// never started or counted.
			List<TowerDefenseEnemiesGroup> groups = Stream.of(this.encounter.getGroups()).
					filter((group) -> group.getSide() == sideNumber).
					toList();
			this.sides.add(new TdEncounterSide(groups, sideNumber));
		}
	}

	/**
	 * Only sides occupied by players must finish their round; if no side is occupied the filtered
	 * stream is empty and allMatch gives true.
	 */
	private boolean sidesFinishedRound() {
		return Stream.of(this.sides).
				filter(TdEncounterSide::isOccupiedByPlayers).
				allMatch(TdEncounterSide::isRoundFinished);
	}

	private void updateGroupsOnSides() {
		Stream.of(this.sides).forEach((side) -> side.startRound(this.round));
	}

	public int getCurrentPoints() {
		return this.currentPoints;
	}

	@Override
	public ModuleType getEncounterMetadata() {
		return ModuleType.TOWER_DEFENSE;
	}

	public int getRemainingHelpers() {
		return this.remainingHelpers;
	}

	public int getRound() {
		return this.round;
	}

	public List<TdEncounterSide> getSides() {
		return this.sides;
	}

	public void nextRound() {
		if (this.isMoreGroups()) {
			if (this.sidesFinishedRound()) {
				// Example: unoccupied sides holding current groups worth 3 and 2 points per round,
				// with 4 points left, drop the pool to -1, which calls onEncounterLost.
				int pointsToDecreaseBy = Stream.of(this.sides).
						filterNot(TdEncounterSide::isOccupiedByPlayers).
						map(TdEncounterSide::getCurrentGroups).
						flatMap(Stream::of).
						mapToInt(TowerDefenseEnemiesGroup::getPointsPerRound).
						sum();

				this.currentPoints -= pointsToDecreaseBy;

				if (this.currentPoints <= 0)
					this.onEncounterLost();

				// Runs whether or not onEncounterLost was just called, so the next round is
				// started on every side and saved either way.
				this.round++;
				this.updateGroupsOnSides();

				this.saveEncounter();
			} else {
				// Only an activity listener supplies the fragment manager the dialog needs; with
				// any other listener nothing is shown and nothing changes.
				if (this.listener instanceof AppCompatActivity) {
					InfoDialogFragment.createDialogHelper(((AppCompatActivity) this.listener).getSupportFragmentManager()).
							setTitle("Not all sides finished their round!").
							setMessage("Check \"Round finished\" of the sides to complete the round for this side.").
							setActionTag("info_dialog_no_action").
							show();
				}
			}
		} else {
			this.onEncounterWon();
		}
	}

	@Override
	public void saveEncounter() {
		// Passes the whole manager, with its sides, round, points and helper count, to the
		// repository.
		EncounterRepository.getInstance().save(this);
	}

	/**
	 * The count is checked before it is decremented, so the call that finds no helpers left throws.
	 */
	public int useHelper() throws NoMoreHelpersException {
		if (this.remainingHelpers <= 0)
			throw new NoMoreHelpersException();
		// The returned count is the one after spending: with 1 helper left the call returns 0, and
		// the next call throws.
		this.remainingHelpers--;

		return this.remainingHelpers;
	}
}
