/*
 * Tracks the in-play values of one player character during an encounter: hp, barrier, empowerment
 * points, team empowerments and insanity. The character passed to the base class is reached as
 * `encounter`, and perk points are read from and written to it rather than to this object. The
 * constructor starts hp at the character's base total hp and empowerment at 1. saveEncounter
 * copies the current numbers from the attached PcmDtView, saves this object through
 * EncounterRepository and then runs the base save. setPcmDtView must therefore be called before
 * any save.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_dt.presenter;

import com.belverio.tabletopgmhelper.encounters.AbstractPcmManager;
import com.belverio.tabletopgmhelper.encounters.ModuleType;
import com.belverio.tabletopgmhelper.encounters.EncounterListener;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PcmDtCoinType;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PlayerCharacterDt;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.view.PcmDtView;
import com.belverio.tabletopgmhelper.encounters.view.ui.custom_character_resource.model.CustomCharacterResourceDt;
import com.belverio.tabletopgmhelper.encounters.view.ui.custom_character_resource.model.CustomCharacterResourceAdapter;
import com.belverio.tabletopgmhelper.utils.UiUtils;

import coins.CoinStorage;

import app.resource.custom.CustomResourceView;

import com.annimon.stream.Stream;

import java.util.List;

import app.encounter.storage.EncounterRepository;

import com.raizlabs.android.dbflow.sql.language.Select;

public class PcmDtEncounterManager extends AbstractPcmManager<PlayerCharacterDt> {
	private static final long serialVersionUID = 8353572842109382984L;

	private int hp;

	private int barrier;

	private int empowermentPoints;

	private int teamEmpowerments;

	private boolean coinsCreated;

	private int insanityPoints;

	/**
	 * Transient, so it is not serialized and is null after deserialization until setPcmDtView
	 * attaches a view again.
	 */
	private transient PcmDtView pcmDtView;

	public PcmDtEncounterManager(final PlayerCharacterDt playerCharacterDt, final EncounterListener encounterListener) {
		super(playerCharacterDt, encounterListener);
		empowermentPoints = 1;
		teamEmpowerments = 0;

		hp = playerCharacterDt.getBaseTotalHp();
	}

	/**
	 * The flag is an ordinary, non-transient field. This makes coin creation run once per manager:
	 * a second call does nothing.
	 */
	public void createCoinsIfNeeded() {
		if (!coinsCreated) {
			// Creates one coin for every PcmDtCoinType value, stored under the character's pk.
			new CoinStorage(encounter.getPk()).createCoins(UiUtils.concatArrays(new PcmDtCoinType[][]{PcmDtCoinType.values()}));

			coinsCreated = true;
		}
	}

	public int getBarrier() {
		return barrier;
	}

	public int getBattlePerkPoints() {
		return encounter.getBattlePerkPoints();
	}

	public List<CustomCharacterResourceDt> getCustomCharacterResources() {
		// Queries the database on every call, filtering resources by this manager's encounter id.
		return new Select().from(CustomCharacterResourceDt.class).where(CustomCharacterResourceAdapter.encounterId.eq(getEncounterId())).queryList();
	}

	public int getEmpowermentPoints() {
		return empowermentPoints;
	}

	@Override
	public ModuleType getEncounterMetadata() {
		return ModuleType.PLAYER_CHARACTER_MANAGER_DT;
	}

	public int getHp() {
		return hp;
	}

	public int getInsanityPoints() {
		return insanityPoints;
	}

	public int getSkillPerkPoints() {
		return encounter.getSkillPerkPoints();
	}

	public int getTeamEmpowerments() {
		return teamEmpowerments;
	}

	public boolean isCoinsCreated() {
		return coinsCreated;
	}

	@Override
	public void saveEncounter() {
		// Every value is read from the view before the repository save, so the saved object
		// matches what the screen shows.
		hp = pcmDtView.getHpView().getCurrent();
		barrier = pcmDtView.getBarrierView().getCurrent();
		empowermentPoints = pcmDtView.getEmpowermentView().getCurrent();
		teamEmpowerments = pcmDtView.getTeamEmpowermentsView().getCurrent();
		insanityPoints = pcmDtView.getInsanityView().getCurrent();
		encounter.setBattlePerkPoints(pcmDtView.getBattlePerkPointsView().getCurrent());
		encounter.setSkillPerkPoints(pcmDtView.getSkillPerkPointsView().getCurrent());
		Stream.of(pcmDtView.getCustomResourceViews()).forEach(CustomResourceView::saveAmount);

		// Saved here first, and the base class's save step runs afterwards.
		EncounterRepository.getInstance().save(this);

		super.saveEncounter();
	}

	public void setBarrier(int barrier) {
		this.barrier = barrier;
	}

	public void setCoinsCreated(boolean coinsCreated) {
		this.coinsCreated = coinsCreated;
	}

	public void setEmpowermentPoints(int empowermentPoints) {
		this.empowermentPoints = empowermentPoints;
	}

	public void setHp(int hp) {
		this.hp = hp;
	}

	public void setInsanityPoints(int insanityPoints) {
		this.insanityPoints = insanityPoints;
	}

	public void setPcmDtView(PcmDtView pcmDtView) {
		this.pcmDtView = pcmDtView;
	}

	public void setTeamEmpowerments(int teamEmpowerments) {
		this.teamEmpowerments = teamEmpowerments;
	}
}
