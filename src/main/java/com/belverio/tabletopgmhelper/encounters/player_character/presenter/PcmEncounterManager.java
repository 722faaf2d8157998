/*
 * Holds the encounter-time state of one player character (current and temporary hp, class
 * resources, healing surges, spell slots and one-time setup flags) and syncs it with a
 * PcmEncounterView. Because the view is transient and the rest is serializable,
 * setPcmEncounterView must be called before any method that reads or drives the view, and release
 * drops it again. saveEncounter reads the live view values into the fields and stores this manager
 * in the repository. Level-up, feature conversion and coin and feature creation call into the
 * character, the features presenter and resource helpers.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.presenter;

import com.belverio.tabletopgmhelper.encounters.AbstractPcmManager;
import com.belverio.tabletopgmhelper.encounters.EncounterListener;
import com.belverio.tabletopgmhelper.encounters.ModuleType;
import com.belverio.tabletopgmhelper.encounters.player_character.model.CharacterFeatureListItem;
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eAbstractFeature;
import com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info.PlayerClass;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info.PlayerClassType;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info.SpellCasting;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.type.Pcm5eCoinType;
import com.belverio.tabletopgmhelper.encounters.player_character.view.ui.resource.SolbeLiaView;
import com.belverio.tabletopgmhelper.encounters.player_character.view.ui.resource.RestoringResourceView;
import com.belverio.tabletopgmhelper.encounters.view.ui.custom_character_resource.model.CustomCharacterResource5e;
import com.belverio.tabletopgmhelper.encounters.view.ui.custom_character_resource.model.CustomCharacterResource5eAdapter;
import com.belverio.tabletopgmhelper.note.model.Pcm5eNote;
import com.belverio.tabletopgmhelper.note.presenter.NoteType;
import com.belverio.tabletopgmhelper.utils.UiUtils;

import app.encounter.storage.EncounterRepository;
import app.resource.custom.CustomResourceView;

import com.annimon.stream.IntStream;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import resource.CustomResourceCreator;
import com.raizlabs.android.dbflow.sql.language.Select;

public class PcmEncounterManager extends AbstractPcmManager<PlayerCharacter> {

    private static final long serialVersionUID = 4143990071798167069L;

    /**
     * These three flags make setup steps run only once per manager. Each is set only after its
     * step finishes.
     */
    private boolean featuresCreated;
    private boolean coinsCreated;
    private boolean oldFeaturesConverted;
    private int hp;
    private int temporaryHp;

    @Deprecated
    private String otherNotes = "";

    /**
     * Snapshots of the view's resource counters, refreshed on save. Keys with no entry make the
     * getters below return -1.
     */
    private Map<PlayerClassType, Integer> healingSurgesMap = new HashMap<>();
    private Map<String, Integer> classResourcesMap = new HashMap<>();
    /**
     * Either empty, nine MAX_VALUE placeholders from handleCurrentSpellSlots, or one value per
     * spell slot view as of the last save.
     */
    private List<Integer> currentSpellSlotsList = new ArrayList<>();

    private transient PcmEncounterView pcmEncounterView;


    /**
     * Current hp starts at the character's hp and temporary hp at zero.
     */
    public PcmEncounterManager(PlayerCharacter encounter, EncounterListener encounterListener) {
        super(encounter, encounterListener);
        this.hp = encounter.getHp();
        this.temporaryHp = 0;
    }

    private PlayerFeaturesPresenter getNewFeaturesManager() {
        return new PlayerFeaturesPresenter(encounter);
    }

    private void handleCurrentSpellSlots() {
        // Only an empty list is filled, so saved values are never overwritten. Levels 1 to 9 map
        // to indices 0 to 8.
        if (currentSpellSlotsList.size() == 0) {
            IntStream.range(0, 9)
                    .forEach(i -> currentSpellSlotsList.add(Integer.MAX_VALUE));
        } //do nothing, values exist
    }

    /**
     * Invalidates the class resource map so that it contains all updated resources
     */
    private void invalidateClassResourcesMap() {
        // Clearing first drops resources that no longer have a view. The map then holds exactly
        // the keys the view reports now.
        classResourcesMap.clear();

        Map<String, SolbeLiaView> classResourcesView = pcmEncounterView.getClassResourcesView().getResourceViewMap();
        Stream.of(classResourcesView)
                .forEach((entry) -> {
                    final SolbeLiaView resourceView = entry.getValue();
                    classResourcesMap.put(entry.getKey(),
                            resourceView.getAmountControllerView().getCurrent());
                });
    }

    private void invalidateHealingSurgesMap() {
        healingSurgesMap.clear();

        Map<PlayerClassType, SolbeLiaView> healingSurgesView = pcmEncounterView.getHealingSurgesView().getResourceViewMap();
        Stream.of(healingSurgesView)
                .forEach((entry) -> {
                    final SolbeLiaView resourceView = entry.getValue();
                    healingSurgesMap.put(entry.getKey(),
                            resourceView.getAmountControllerView().getCurrent());
                });
    }

    private void saveCurrentSpellSlots() {
        // Rebuilds the list in the views' order, which replaces any MAX_VALUE placeholders with
        // real counts.
        currentSpellSlotsList.clear(); //automatically fixes placeholder list
        Stream.of(pcmEncounterView.getSpellSlotsView().getResourceViews())
                .forEach((RestoringResourceView resourceView) ->
                        currentSpellSlotsList.add(resourceView.getAmountControllerView().getCurrent()));

    }

    /**
     * Method run when player tries to convert old character features
     */
    public void convertOldFeatures() {
        new PlayerFeaturesPresenter(encounter).importCustomFeatures();
        oldFeaturesConverted = true;
    }

    /**
     * Lets the view convert old character features if any exist.
     * If there are none, the flag is simply flipped to true.
     */
    public void convertOldFeaturesIfNeeded() {
        // With no old features in the repository the flag is set at once. Otherwise it stays false
        // until convertOldFeatures or doNotConvertOldFeatures runs after the prompt.
        if (!oldFeaturesConverted) {
            List<CharacterFeatureListItem> oldFeatures = CharacterFeatureListItem.getFromRepo(getEncounterId());
            if (oldFeatures.isEmpty()) {
                oldFeaturesConverted = true;
                return;
            }
            pcmEncounterView.promptFeatureConversion();
        }
    }

    public synchronized void createCoinsIfNeeded() {
        // If createResources throws, coinsCreated stays false, so the next call tries again.
        if (coinsCreated) return;
        CustomResourceCreator helper = new CustomResourceCreator(encounter.getPk());
        helper.createResources(UiUtils.concatArrays((Pcm5eCoinType[]) Pcm5eCoinType.values()));
        coinsCreated = true;
    }

    public void createFeaturesIfNeeded() {
        if (featuresCreated) return;
        PlayerFeaturesPresenter playerFeaturesPresenter = getNewFeaturesManager();
        playerFeaturesPresenter.resetClassFeatures();
        featuresCreated = true;
    }

    public void doNotConvertOldFeatures() {
        oldFeaturesConverted = true;
    }

    public int getClassResourceAmount(String resourceId) {
        Integer amount = classResourcesMap.get(resourceId);
        return amount == null ? -1 : amount;
    }

    /**
     * Reads the live views rather than the saved list. With levels 1 to 3 visible and 4 hidden,
     * only three counts come back, even if later levels are visible.
     */
    public List<Integer> getCurrentSpellSlots() {
        List<Integer> currentSpellSlots = new ArrayList<>();
        Collection<RestoringResourceView> restoringResourceViews = pcmEncounterView.getSpellSlotsView().getResourceViews();
        for (RestoringResourceView resourceView : restoringResourceViews) {
            //stop at the first hidden spell slot level
            if (!resourceView.isViewVisible()) break;
            currentSpellSlots.add(resourceView.getAmountControllerView().getCurrent());
        }
        return currentSpellSlots;
    }

    /**
     * spellSlotLevel must be from 1 up to the list size: 1 reads index 0, and 0 throws
     * IndexOutOfBoundsException.
     */
    public int getCurrentSpellSlotsForLevel(int spellSlotLevel) {
        handleCurrentSpellSlots();
        return currentSpellSlotsList.get(spellSlotLevel - 1); //levels start at 1, list indices at 0
    }

    public List<CustomCharacterResource5e> getCustomCharacterResources() {
        return new Select().from(CustomCharacterResource5e.class).where(CustomCharacterResource5eAdapter.ENCOUNTER_ID.eq(getEncounterId())).queryList();
    }

    @Override
    public ModuleType getEncounterMetadata() {
        return ModuleType.PLAYER_CHARACTER_MANAGER;
    }

    public int getHealingSurgesAmount(PlayerClassType input) {
        Integer amount = healingSurgesMap.get(input);
       return amount == null ? -1 : amount;
    }

    /**
     * Refreshes from the view first, then returns the internal map itself, not a copy.
     */
    public Map<PlayerClassType, Integer> getHealingSurgesMap() {
        invalidateHealingSurgesMap();
        return healingSurgesMap;
    }

    public int getHp() {
        return hp;
    }

    public int getTemporaryHp() {
        return temporaryHp;
    }

    @Override
    public void handleDeprecation() {
        // Moves the old free-text notes into a text note owned by this character, then clears the
        // field and saves so the move happens once.
        if (otherNotes != null && !otherNotes.trim().isEmpty()) {
            Pcm5eNote notes = new Pcm5eNote();
            notes.setTitle("Character Notes");
            notes.setContent(otherNotes);
            notes.setNoteTypeName(NoteType.TEXT.name());
            notes.setOwnerId(encounter.getPk());
            notes.save();
            otherNotes = "";
            EncounterRepository.getInstance().save(this);
        }
    }

    /**
     * Raises max hp by the given amount in both the character and the hp view. After that the
     * character either levels an existing class or gains a new one.
     */
    public void levelUp(PlayerClassType input, int hpIgnoringConstitution, String folderChosen) {
        //Max hp update
        encounter.increaseHpBy(hpIgnoringConstitution);
        pcmEncounterView.getHpView().changeMax(
                hpIgnoringConstitution, true);

        // For a known class the class, its resources, its healing surges and the spell slots are
        // reset. A new class starts with its type's base spellcasting and gets its own view.
        if (encounter.getPlayerClassTypes().contains(input)) {
            encounter.levelUp(input, folderChosen);
            pcmEncounterView.getClassResourcesView().resetClassResources(input);
            pcmEncounterView.getHealingSurgesView().resetTypeResources(input);
            pcmEncounterView.getSpellSlotsView().resetResources();

        } else {
            final PlayerClass playerClass = new PlayerClass();
            playerClass.setClassType(input);
            playerClass.setSpellCasting(input.getBaseSpellCasting());
            playerClass.setSubclass(folderChosen);
            encounter.getPlayerClasses().add(playerClass);

            pcmEncounterView.setupPlayerClassView(encounter, playerClass);
            pcmEncounterView.addPlayerClassView(playerClass);
        }

        pcmEncounterView.refreshView();

        // Any features for this class are shown only after the view has been refreshed.
        List<Pcm5eAbstractFeature> newFeatures = getNewFeaturesManager().getClassFeatures(input);
        if (!newFeatures.isEmpty()) {
            pcmEncounterView.showNewFeatures(newFeatures);
        }
    }

    @Override
    public void migrate() {
        for (PlayerClass playerClass : encounter.getPlayerClasses()) {
            final PlayerClassType classType = playerClass.getClassType();
            // Warlock and monk classes left at SpellCasting.NONE are moved to CLASS_ABILITIES.
            // Other classes and other values are not changed.
            if (((classType == PlayerClassType.WARLOCK) || (classType == PlayerClassType.MONK))
                    && (playerClass.getSpellCasting() == SpellCasting.NONE)) {
                playerClass.setSpellCasting(SpellCasting.CLASS_ABILITIES);
            }
        }
    }

    @Override
    public void release() {
        super.release();
        pcmEncounterView = null;
    }

    /**
     * Every key in amountMap needs a view in the healing-surges map. Each value is added to that
     * view's counter.
     */
    public void restoreHealingSurges(Map<PlayerClassType, Integer> amountMap) {
        for (Map.Entry<PlayerClassType, Integer> healingSurgesTypeEntry : amountMap.entrySet()) {
            SolbeLiaView resourceView =
                    pcmEncounterView.getHealingSurgesView().getResourceViewMap().get(healingSurgesTypeEntry.getKey());
            resourceView.getAmountControllerView().increment(healingSurgesTypeEntry.getValue());
        }
    }

    @Override
    public void saveEncounter() {
        // The superclass save runs before the null check, so it has already happened when the
        // exception is thrown.
        super.saveEncounter();
        if (pcmEncounterView == null) {
            throw new UnsupportedOperationException("pcmEncounterView is null!");
        }

        hp = pcmEncounterView.getHpView().getCurrent();
        temporaryHp = pcmEncounterView.getTemporaryHpView().getCurrent();
        invalidateClassResourcesMap();
        invalidateHealingSurgesMap();

        saveCurrentSpellSlots();

        Stream.of(pcmEncounterView.getSaveableViews())
                .forEach(CustomResourceView::saveAmount);

        // Stored only after every field and custom resource has been updated from the view.
        EncounterRepository.getInstance().save(this);
    }

    public void setPcmEncounterView(PcmEncounterView pcmEncounterView) {
        this.pcmEncounterView = pcmEncounterView;
    }

    /**
     * Mirrors restoreHealingSurges but subtracts each amount. Each key again needs a matching
     * view.
     */
    public void useHealingSurges(Map<PlayerClassType, Integer> amountMap) {

        for (Map.Entry<PlayerClassType, Integer> healingSurgesTypeEntry : amountMap.entrySet()) {
            SolbeLiaView resourceView =
                    pcmEncounterView.getHealingSurgesView().getResourceViewMap().get(healingSurgesTypeEntry.getKey());
            resourceView.getAmountControllerView().decrement(healingSurgesTypeEntry.getValue());
        }
    }

}
