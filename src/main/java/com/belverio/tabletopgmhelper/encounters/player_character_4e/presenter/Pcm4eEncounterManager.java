/*
 * Holds the live encounter state of a 4e player character: hit points, temporary hit points,
 * healing surges, action points and failed death saving throws. Hit points and healing surges are
 * seeded from the character when the manager is created. A view providing amount controls is
 * attached through setPcmEncounterView. saveEncounter copies the current values out of that view,
 * saves the custom resource amounts and persists the manager through EncounterRepository. The
 * manager also creates the encounter's coin entries once, moves an old free-text notes field into
 * a note, and queries custom resources by encounter id.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter;

import com.belverio.tabletopgmhelper.encounters.AbstractPcmManager;
import com.belverio.tabletopgmhelper.encounters.EncounterListener;
import com.belverio.tabletopgmhelper.encounters.ModuleType;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.Pcm4eCoinType;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.view.Pcm4EModuleActivity;
import com.belverio.tabletopgmhelper.encounters.view.ui.custom_character_resource.model.CustomCharacterResource4e;
import com.belverio.tabletopgmhelper.encounters.view.ui.custom_character_resource.model.CustomCharacterResource4eAdapter;
import com.belverio.tabletopgmhelper.note.model.Pcm4eNote;
import com.belverio.tabletopgmhelper.note.presenter.NoteType;
import com.belverio.tabletopgmhelper.utils.UiUtils;

import app.data.AmountControllerProvider;

import app.encounter.storage.EncounterRepository;

import app.resource.custom.CustomResourceView;

import com.annimon.stream.Stream;

import java.util.List;

import coins.CoinsCreator;

import com.raizlabs.android.dbflow.sql.language.Select;

public class Pcm4eEncounterManager extends AbstractPcmManager<PlayerCharacter4e> {

	private int hp;
	private int temporaryHp;
	private int healingSurges;
	/**
	 * Starts at 1 and is not read from the character, unlike hp and healing surges.
	 */
	private int actionPoints = 1;
	@Deprecated
	private String otherNotes = "";

	private int failedDeathSavingThrows;

	/**
	 * Transient, so serialization skips it; it must be set again through setPcmEncounterView
	 * before saveEncounter, which throws without it.
	 */
	private transient AmountControllerProvider pcm4eEncounterView;

	/**
	 * Guards createCoinsIfNeeded so the coin entries are created only once while this flag stays
	 * false.
	 */
	private boolean coinsCreated;

	public Pcm4eEncounterManager(PlayerCharacter4e character4e, EncounterListener encounterListener) {
		super(character4e, encounterListener);
		hp = character4e.getHp();
		healingSurges = character4e.getHealingSurges();
		temporaryHp = 0;
	}

	public synchronized void createCoinsIfNeeded() {
		if (!coinsCreated) {
			// The method is synchronized, so two concurrent calls cannot both pass the flag check;
			// every Pcm4eCoinType value is created for this encounter's key.
			new CoinsCreator(encounter.getPk()).createCoins(UiUtils.<Pcm4eCoinType>concatArrays(Pcm4eCoinType.values()));
			coinsCreated = true;
		}
	}

	public int getActionPoints() {
		return actionPoints;
	}

	public List<CustomCharacterResource4e> getCustomCharacterResources() {
		// Selects the custom resource rows whose encounter id matches this encounter.
		return new Select()
				.from(CustomCharacterResource4e.class)
				.where(CustomCharacterResource4eAdapter.ENCOUNTER_ID
						.eq(getEncounterId()))
				.queryList();
	}

	@Override
	public ModuleType getEncounterMetadata() {
		return ModuleType.PLAYER_CHARACTER_MANAGER_4E;
	}

	public int getFailedDeathSavingThrows() {
		return failedDeathSavingThrows;
	}

	public int getHealingSurges() {
		return healingSurges;
	}

	public int getHp() {
		return hp;
	}

	public int getTemporaryHp() {
		return temporaryHp;
	}

	@Override
	public void handleDeprecation() {
		// Null or whitespace-only text needs no migration. Non-blank text becomes a text note
		// titled Character Notes, owned by this encounter. The field is then cleared and the
		// manager saved, so later calls find nothing to move.
		if (otherNotes != null && !otherNotes.trim().isEmpty()) {
			Pcm4eNote note = new Pcm4eNote();
			note.setTitle("Character Notes");
			note.setContent(otherNotes);
			note.setNoteTypeName(NoteType.TEXT.name());
			note.setOwnerId(encounter.getPk());
			note.save();
			otherNotes = "";
			EncounterRepository.getInstance().save(this);
		}
	}

	@Override
	public void saveEncounter() {
		super.saveEncounter();
		// The view must be attached; without it the method throws after the superclass save but
		// before any of this class's values change.
		AmountControllerProvider pcm4eView = pcm4eEncounterView;
		if (pcm4eView == null) {
			throw new UnsupportedOperationException("pcm4eEncounterView is null!");
		}
		// The amount views don't follow field order: first is hp, second temporary hp, third
		// action points, fourth healing surges and fifth failed death saves.
		hp = pcm4eView.getFirstAmountView().getCurrent();
		temporaryHp = pcm4eView.getSecondAmountView().getCurrent();
		healingSurges = pcm4eView.getFourthAmountView().getCurrent();
		actionPoints = pcm4eView.getThirdAmountView().getCurrent();
		failedDeathSavingThrows = pcm4eView.getFifthAmountView().getCurrent();
		Stream.of(pcm4eEncounterView.getPowerList())
				.forEach(CustomResourceView::saveAmount);
		// Persisting comes last, so it stores the values just read from the view.
		EncounterRepository.getInstance().save(this);
	}

	public void setActionPoints(int actionPoints) {
		this.actionPoints = actionPoints;
	}

	public void setHealingSurges(int healingSurges) {
		this.healingSurges = healingSurges;
	}

	public void setHp(int hp) {
		this.hp = hp;
	}

	public void setPcmEncounterView(Pcm4EModuleActivity pcm4eEncounterView) {
		this.pcm4eEncounterView = pcm4eEncounterView;
	}

	public void setTemporaryHp(int temporaryHp) {
		this.temporaryHp = temporaryHp;
	}
}
