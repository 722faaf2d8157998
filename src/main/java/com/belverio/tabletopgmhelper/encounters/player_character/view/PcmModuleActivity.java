/*
 * Runs the encounter screen for a player character: hit points, temporary hit points, class
 * resources, hit dice, spell slots, defenses, skills, attacks and effects, plus a sliding panel of
 * management buttons and modal lists. Stored amounts come from the PcmEncounterManager, and
 * refreshAll builds every view from them. Numeric dialogs return through onConfirm, which routes
 * each result by tag to a handler registered in the callback registry. Rest dialogs report back
 * through onDialogResult, and child activities through onActivityResult, keyed by request code.
 * onCreate must build the panel helper and modal manager before refreshAll runs.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.activity.settings.presenter.type.impl.Pcm5eViewsSettingsProperty;
import com.belverio.tabletopgmhelper.dialog.long_rest.LongRestDialogFragment;
import com.belverio.tabletopgmhelper.dialog.short_rest.ShortRestDialogFragment;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.encounters.EncounterManager;
import com.belverio.tabletopgmhelper.encounters.ModuleType;
import com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.presenter.type.CharacterSheet5eStatsType;
import com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.presenter.type.CharacterSheetSavingThrowType;
import com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.view.CharacterSheet5eActivity;
import com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.view.ui.EditableSwitchView;
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eAbstractFeature;
import com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.PcmEncounterManager;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info.PlayerClass;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info.PlayerClassType;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.PcmEncounterView;
import com.belverio.tabletopgmhelper.encounters.player_character.view.features.view.FeaturesActivity;
import com.belverio.tabletopgmhelper.encounters.player_character.view.fragment.FeatListModalFragment;
import com.belverio.tabletopgmhelper.encounters.player_character.view.fragment.FeatureTaken5eListFragment;
import com.belverio.tabletopgmhelper.encounters.player_character.view.fragment.InventoryModalFragment;
import com.belverio.tabletopgmhelper.encounters.player_character.view.fragment.SpellsTakenListModalFragment;
import com.belverio.tabletopgmhelper.encounters.player_character.view.ui.CompactAttacksView;
import com.belverio.tabletopgmhelper.encounters.player_character.view.ui.SpellSavesDCView;
import com.belverio.tabletopgmhelper.encounters.player_character.view.ui.resource.HitDiceResourceView;
import com.belverio.tabletopgmhelper.encounters.player_character.view.ui.resource.SolbeLiaView;
import com.belverio.tabletopgmhelper.encounters.player_character.view.ui.resource.RestoringResourceView;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.BaseRulesElement;
import com.belverio.tabletopgmhelper.encounters.view.ui.custom_character_resource.model.CustomCharacterResource5e;
import com.belverio.tabletopgmhelper.encounters.view.ui.skills_view.Pcm5eSkillsView;
import com.belverio.tabletopgmhelper.fragment.modal.AbstractModalFragment;
import com.belverio.tabletopgmhelper.model.BaseListItem;
import com.belverio.tabletopgmhelper.note.view.notes_list_fragment.Pcm5eNotesListFragment;
import com.belverio.tabletopgmhelper.ui.AmountControllerView;
import com.belverio.tabletopgmhelper.ui.DefaultExpandingLabelView;
import com.belverio.tabletopgmhelper.ui.ExpandController;
import com.belverio.tabletopgmhelper.ui.TitleTextView;
import com.belverio.tabletopgmhelper.ui.effects.EffectListener;
import com.belverio.tabletopgmhelper.ui.effects.EffectsView;
import com.belverio.tabletopgmhelper.ui.effects.create_effect.fragment.CreateEffectBottomSheetDialogFragment;
import com.belverio.tabletopgmhelper.ui.effects.model.Effect;
import com.belverio.tabletopgmhelper.utils.PanelStateHelper;
import com.belverio.tabletopgmhelper.utils.TextFormatUtils;
import com.belverio.tabletopgmhelper.utils.UiUtils;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import com.annimon.stream.IntStream;
import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import app.levelup.LevelUpDialogFragment;
import app.data.ModalFragmentManager;
import app.dialog.forms.UserInputCallbackRegistry;
import app.dialog.forms.UserInputLists;
import app.resource.custom.CustomResourceView;
import ui.resource.ClassResourceContainer;
import ui.resource.ClassResourceResetter;
import ui.resource.ResourceListContainer;
import app.settings.EncounterSpecificViewHidingSettingsProperty;
import app.fendedex.support.PlayerProperty;
import effect.sheet.EffectSheetOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PcmModuleActivity extends BaseInjectedPcmModuleActivity implements UserInputDialogFragment.ConfirmListener, LevelUpDialogFragment.OnLevelUpListener, SlidingUpPanelLayout.PanelSlideListener, PcmEncounterView, ModalFragmentManager.ModalListener, CreateEffectBottomSheetDialogFragment.NewEffectListener, EffectListener {
    @BindView(R.id.effectsView)
    EffectsView effectsView;
    @BindView(R.id.compactAttacksView)
    CompactAttacksView attacksView;
    @BindView(R.id.customCharacterResourcesLayout)
    ViewGroup customCharacterResourcesLayout;
    @BindView(R.id.skillsView)
    Pcm5eSkillsView skillsView;
    @BindView(R.id.temporaryHpAmountControllerView)
    AmountControllerView temporaryHpAmountControllerView;
    @BindView(R.id.hpAmountControllerView)
    AmountControllerView hpAmountControllerView;
    @BindView(R.id.spellSavesDCView)
    SpellSavesDCView spellSavesDCView;
    @BindView(R.id.mainScreenLayout)
    ViewGroup mainScreenLayout;
    @BindView(R.id.panelButtonsLayout)
    ViewGroup panelButtonsLayout;
    @BindView(R.id.slidingUpPanelLayout)
    SlidingUpPanelLayout slidingUpPanelLayout;
    @BindView(R.id.spellSlotsLayout)
    ViewGroup spellSlotsLayout;
    @BindView(R.id.defensesLayout)
    ViewGroup defensesLayout;
    @BindView(R.id.healingSurgesWrapper)
    ViewGroup healingSurgesWrapper;
    @BindView(R.id.classResourcesWrapper)
    ViewGroup classResourcesWrapper;
    @BindView(R.id.spellSlotsWrapper)
    ViewGroup spellSlotsWrapper;
    @BindView(R.id.classResourcesLayout)
    ViewGroup classResourcesLayout;
    @BindView(R.id.mainButtonsLayout)
    ViewGroup mainButtonsLayout;
    @BindView(R.id.blockingView)
    View blockingView;
    @BindView(R.id.classResourcesLabelView)
    DefaultExpandingLabelView classResourcesLabelView;
    @BindView(R.id.hitDiceLabelView)
    DefaultExpandingLabelView hitDiceLabelView;
    /**
     * Maps dialog tags to result handlers. The host is set in onCreate, the handlers are
     * registered by refreshAll, and the registry is cleared in onDestroy.
     */
    private final UserInputCallbackRegistry dialogResults = new UserInputCallbackRegistry();
    /**
     * Hit-dice views keyed by class type. The object is created on first setup and reused by later
     * setups after a clear.
     */
    private ClassResourceResetter healingSurgesViews;
    /**
     * Class resource views grouped by class type. Like the hit-dice container, it is created once
     * and then cleared and refilled on each setup.
     */
    private ClassResourceContainer classResourceViews;
    private ResourceListContainer spellSlotsContainer;
    private ExpandController defensesLabel;
    private PanelStateHelper slidingPanelHelper;
    private ModalFragmentManager modalManager;
    /**
     * Builds the view for one custom resource and appends it to the custom layout. The callback
     * lets the view recompute the class-resources wrapper's visibility.
     */
    private void addCustomCharacterResourceView(CustomCharacterResource5e resource) {
        CustomResourceView resourceView = new CustomResourceView(this, resource, () -> this.updateClassResourcesVisibility());
        customCharacterResourcesLayout.addView(resourceView);
        resourceView.bindResource(dialogResults, false);
    }
    /**
     * Adds one spell-level row. The row is labelled with the 1-based level, given its reset list,
     * and set to the current slot count the manager holds for that level.
     */
    private void addSpellSlotLevelView(int slotsPerLevel, int level, List<Integer> resetList) {
        RestoringResourceView spellSlots = new RestoringResourceView(this, resetList, String.format("Spell level %d", level));
        spellSlots.setLevel(slotsPerLevel);
        spellSlots.getAmountControllerView().applyCurrent(((PcmEncounterManager) encounterManager).getCurrentSpellSlotsForLevel(level), false);
        spellSlotsContainer.addResourceView(spellSlots);
    }
    /**
     * Redraws the attack list from the current character.
     */
    private void updateAttacksView() {
        attacksView.setLabelText("Attacks & Spellcasting");
        attacksView.refreshAttacks((PlayerCharacter) getEncounter2(), false);
    }
    /**
     * Rebuilds the hit-dice section. The container is reused and cleared, then one view is added
     * per class through addPlayerClassView, and the section starts collapsed.
     */
    private void setupHealingSurges() {
        if (healingSurgesViews == null) {
            healingSurgesViews = new ClassResourceResetter();
        } else {
            healingSurgesViews.clear();
        }
        ViewGroup healingSurgesLayout = (ViewGroup) findViewById(R.id.healingSurgesLayout);
        healingSurgesViews.setLayout(healingSurgesLayout);
        for (PlayerClass playerClass : ((PcmEncounterManager) encounterManager).getEncounter().getPlayerClasses()) {
            addPlayerClassView(playerClass);
        }
        ExpandController healingSurgesController = new ExpandController(hitDiceLabelView, healingSurgesLayout);
        healingSurgesController.setInitialState(false);
    }
    /**
     * Rebuilds class resources from scratch. This step comes first so that the visibility check at
     * the end sees both the class views and the reloaded custom views.
     */
    private void setupClassResources() {
        if (classResourceViews == null) {
            classResourceViews = new ClassResourceContainer();
        } else {
            classResourceViews.clear();
        }
        classResourceViews.setLayout((ViewGroup) findViewById(R.id.resourceViews));
        for (PlayerClass playerClass : ((PcmEncounterManager) encounterManager).getEncounter().getPlayerClasses()) {
            setupPlayerClassView(((PcmEncounterManager) encounterManager).getEncounter(), playerClass);
        }
        reloadCustomCharacterResources();
        updateClassResourcesVisibility();
    }
    /**
     * The wrapper is hidden only when there are no class resource views and no custom resource
     * views. A character with one custom resource and no class resources keeps it visible.
     */
    private void updateClassResourcesVisibility() {
        if (classResourceViews.isEmpty() && customCharacterResourcesLayout.getChildCount() == 0) {
            classResourcesWrapper.setVisibility(View.GONE);
        } else {
            classResourcesWrapper.setVisibility(View.VISIBLE);
        }
    }
    private void onConvertFeaturesConfirmed(DialogInterface dialog, int which) {
        ((PcmEncounterManager) encounterManager).convertOldFeatures();
    }
    private void onConvertFeaturesDeclined(DialogInterface dialog, int which) {
        ((PcmEncounterManager) encounterManager).doNotConvertOldFeatures();
    }
    /**
     * Turns a 0-based index into a 1-based spell level. For example, index 0 adds level 1 using
     * spellSlots.get(0).
     */
    private void addSpellSlotLevel(int slotsPerLevel, List<List<Integer>> spellSlots, int i) {
        addSpellSlotLevelView(slotsPerLevel, i + 1, spellSlots.get(i));
    }
    /**
     * The "create_custom_resource" tag must match the handler registered in
     * registerDialogHandlers, or the form result is dropped.
     */
    private void showCreateCustomResourceDialog() {
        UserInputDialogFragment.newInstance("Create Custom Character Resource", UserInputLists.customResourceData(null), false).show(getSupportFragmentManager(), "create_custom_resource");
    }
    private void onClosePanelClicked(View v) {
        modalManager.dismissAll();
    }
    private void showLevelUpDialog() {
        LevelUpDialogFragment.create(((PlayerCharacter) getEncounter2()).getPlayerClasses()).show(getSupportFragmentManager(), "LEVEL_UP_DIALOG");
    }
    /**
     * For each class, computes how many hit dice are missing: max minus current, so a max of 5
     * with 2 current offers 3. It passes half the character level using integer division, so level
     * 7 gives 3.
     */
    private void showLongRestDialog() {
        Map<PlayerClassType, Integer> healingSurges = new HashMap<>();
        for (Map.Entry<PlayerClassType, SolbeLiaView> classEntry : healingSurgesViews.getResourceViews().entrySet()) {
            AmountControllerView amountControllerView = classEntry.getValue().getAmountControllerView();
            int toRestore = amountControllerView.getMax() - amountControllerView.getCurrent();
            healingSurges.put(classEntry.getKey(), toRestore);
        }
        // The tag "long_rest" is what onDialogResult matches to finish the rest.
        LongRestDialogFragment.newInstance(this, healingSurges, ((PcmEncounterManager) encounterManager).getEncounter().getLevel() / 2).show(getSupportFragmentManager(), "long_rest");
    }
    private void showShortRestDialog() {
        // The tag "short_rest_tag" is what onDialogResult matches to finish the rest.
        ShortRestDialogFragment.newInstance(this, ((PcmEncounterManager) encounterManager).getHealingSurgesMap()).show(getSupportFragmentManager(), "short_rest_tag");
    }
    /**
     * Form fields: index 0 is the damage amount, where unparsable text counts as zero, and index 1
     * is the ignore-temporary flag as "true" or "false".
     */
    private void applyDamage(List<String> results) {
        int damageValue = TextFormatUtils.parseIntOrZero(results.get(0));
        boolean ignoreTemporary = Boolean.parseBoolean(results.get(1));
        // Temporary hit points absorb the damage first unless they are ignored.
        if (!ignoreTemporary && temporaryHpAmountControllerView.getCurrent() > 0) {
            int temporaryHp = temporaryHpAmountControllerView.getCurrent();
            temporaryHpAmountControllerView.decrement(damageValue);
            if (temporaryHpAmountControllerView.getCurrent() > 0) return;
            damageValue -= temporaryHp;
        }
        hpAmountControllerView.decrement(damageValue);
    }
    private void createCustomResource(List<String> formData) {
        CustomCharacterResource5e resource = new CustomCharacterResource5e();
        resource.init(formData, ((PlayerCharacter) getEncounter2()).getPk());
        resource.save();
        addCustomCharacterResourceView(resource);
        updateClassResourcesVisibility();
    }
    /**
     * Field 0 is the heal amount, with unparsable text counting as zero.
     */
    private void applyHeal(List<String> results) {
        int healValue = TextFormatUtils.parseIntOrZero(results.get(0));
        hpAmountControllerView.increment(healValue);
    }
    /**
     * Temporary hit points replace the current pool only when the new value is larger; they never
     * add up. With 5 current, an entry of 3 is ignored, while an entry of 8 sets 8.
     */
    private void applyTemporaryHp(List<String> results) {
        int temporaryHp = TextFormatUtils.parseIntOrZero(results.get(0));
        if (temporaryHp > temporaryHpAmountControllerView.getCurrent()) {
            temporaryHpAmountControllerView.setCurrent(temporaryHp);
        }
    }
    /**
     * Rebuilds every character-derived view. The HP max is set before the stored current value is
     * applied, and dialog handlers are registered last.
     */
    private void refreshAll() {
        hpAmountControllerView.setMax(((PlayerCharacter) getEncounter2()).getHp());
        hpAmountControllerView.applyCurrent(((PcmEncounterManager) encounterManager).getHp(), false);
        temporaryHpAmountControllerView.applyCurrent(((PcmEncounterManager) encounterManager).getTemporaryHp(), false);
        setupClassResources();
        setupHealingSurges();
        refreshSpellSlots();
        refreshDefenses();
        updateAttacksView();
        refreshSpellSaves();
        setupSpellSlotsLabel();
        setupEffects();
        refreshSkills();
        registerDialogHandlers();
    }
    /**
     * A long rest restarts effects, refreshes class resources and spell slots, fills HP, clears
     * temporary HP, saves, and notifies each custom resource view.
     */
    private void onLongRestEnded() {
        effectsView.startEncounter();
        classResourceViews.refreshResources();
        spellSlotsContainer.refreshResources();
        hpAmountControllerView.animateToMax();
        temporaryHpAmountControllerView.setCurrent(0);
        ((PcmEncounterManager) encounterManager).saveEncounter();
        Stream.of(getSaveableViews()).forEach(SolbeLiaView::notifyResting);
        Toast.makeText(this, "Long rest ended.", Toast.LENGTH_SHORT).show();
    }
    /**
     * A short rest ends effects and releases class resources, then saves and notifies custom
     * views. HP and spell slots are left unchanged.
     */
    private void onShortRestEnded() {
        effectsView.endEncounter();
        classResourceViews.releaseResources();
        ((PcmEncounterManager) encounterManager).saveEncounter();
        Stream.of(getSaveableViews()).forEach(SolbeLiaView::notifyRest);
        Toast.makeText(this, "Short rest ended.", Toast.LENGTH_SHORT).show();
    }
    /**
     * Clears any existing custom views first, so calling this again does not duplicate them.
     */
    private void reloadCustomCharacterResources() {
        if (customCharacterResourcesLayout.getChildCount() > 0) {
            customCharacterResourcesLayout.removeAllViews();
        }
        Stream.of(((PcmEncounterManager) encounterManager).getCustomCharacterResources()).forEach(this::addCustomCharacterResourceView);
    }
    private void setupEffects() {
        effectsView.setupPresenter(new EffectSheetOptions(), ((PlayerCharacter) getEncounter2()).pk);
    }
    private void setupSpellSlotsLabel() {
        View spellSlotsLabel = findViewById(R.id.spellSlotsExpandingLabelView);
        ExpandController spellSlotsController = new ExpandController(spellSlotsLabel, spellSlotsLayout);
        spellSlotsController.setInitialState(false);
    }
    private void refreshSkills() {
        skillsView.setup(((PlayerCharacter) getEncounter2()));
    }
    private void refreshSpellSaves() {
        spellSavesDCView.populate(((PlayerCharacter) getEncounter2()));
    }
    /**
     * Each tag here must match the tag used when the matching dialog is shown; onConfirm
     * dispatches by that tag.
     */
    private void registerDialogHandlers() {
        dialogResults.register("heal_dialog", this::applyHeal);
        dialogResults.register("temporary_hp_dialog", this::applyTemporaryHp);
        dialogResults.register("damage_dialog", this::applyDamage);
        dialogResults.register("create_custom_resource", this::createCustomResource);
    }
    private void setPanelState(SlidingUpPanelLayout.PanelState state) {
        slidingUpPanelLayout.setPanelState(state);
    }
    private void showNumericInputDialog(String title, String tag, String defaultValue, String numericType) {
        UserInputDialogFragment.builder(getSupportFragmentManager()).setup(title, tag, defaultValue, numericType).show();
    }
    /**
     * Clears the view before the modal manager shows the fragment.
     */
    private void showModal(AbstractModalFragment fragment, String tag) {
        clearView();
        modalManager.showModal(fragment, tag);
    }
    /**
     * Defers the action to the panel helper, which runs it only once the sliding panel is
     * collapsed. The panel buttons rely on this to open dialogs after the panel closes.
     */
    private void queueAction(Runnable action) {
        slidingPanelHelper.runWhenCollapsed(action);
    }
    @OnClick
    public void onItemsButtonClick() {
        // Request code 402 makes onActivityResult resume the inventory modal and refresh defenses
        // and skills.
        startActivityForResult(ItemsActivity.newIntent(this, ((PlayerCharacter) getEncounter2()).getPk()), 402);
    }
    @OnClick
    public void onLevelUpButtonClick() {
        queueAction(this::showLevelUpDialog);
    }
    @OnClick
    public void onShortRestButtonClick() {
        queueAction(this::showShortRestDialog);
    }
    public List<Integer> getCurrentSpellSlots2() {
        return ((PcmEncounterManager) encounterManager).getCurrentSpellSlots();
    }
    @Override
    public void addPlayerClassView(PlayerClass playerClass) {
        // Creates this class's hit-dice view and sets its level from the class level.
        HitDiceResourceView healingSurgesView = new HitDiceResourceView(this, playerClass.getClassType(), dialogResults);
        healingSurgesView.setLevel(playerClass.getLevel());
        int healingSurgesAmount = ((PcmEncounterManager) encounterManager).getHealingSurgesAmount(playerClass.getClassType());
        // A stored amount of -1 means nothing has been saved for this class, so the view starts
        // full. Any other value restores the saved count.
        if (healingSurgesAmount != -1) {
            healingSurgesView.getAmountControllerView().applyCurrent(healingSurgesAmount, false);
        } else {
            healingSurgesView.getAmountControllerView().setToMax(false);
        }
        healingSurgesViews.putResourceView(playerClass.getClassType(), healingSurgesView);
    }
    @Override
    public void setupPlayerClassView(PlayerCharacter encounter, PlayerClass playerClass) {
        // The class type supplies its own resource views. A null result means the class has none,
        // and nothing is added.
        List<SolbeLiaView> resourceViews = playerClass.getClassType().getResourceViews(this, dialogResults, playerClass.getLevel(), encounter);
        if (resourceViews != null) {
            for (SolbeLiaView resourceView : resourceViews) {
                // Same -1 convention as hit dice: with no saved amount the view starts at max,
                // otherwise it restores the stored value by resource view id.
                if (((PcmEncounterManager) encounterManager).getClassResourceAmount(resourceView.getResourceViewId()) != -1) {
                    resourceView.getAmountControllerView().applyCurrent(((PcmEncounterManager) encounterManager).getClassResourceAmount(resourceView.getResourceViewId()), false);
                } else {
                    resourceView.getAmountControllerView().setToMax(false);
                }
                classResourceViews.addResourceView(resourceView, playerClass.getClassType());
            }
        }
    }
    /**
     * Returns -1 when no warlock resource views exist. Otherwise returns the current count of the
     * first warlock view.
     */
    public int getWarlockPactSlots() {
        List<SolbeLiaView> warlockSlots = classResourceViews.getResourceViewsByClass().get(PlayerClassType.WARLOCK);
        if (warlockSlots == null || warlockSlots.size() <= 0) {
            return -1;
        }
        return warlockSlots.get(0).getAmountControllerView().getCurrent();
    }
    @Override
    public ClassResourceContainer getClassResourcesView() {
        return classResourceViews;
    }
    /**
     * The expand controller is created only on the first call and starts collapsed. Later calls
     * only rewrite the values.
     */
    public void refreshDefenses() {
        if (defensesLabel == null) {
            View defensesLabelLayout = findViewById(R.id.defensesLabelLayout);
            defensesLabel = new ExpandController(defensesLabelLayout, defensesLayout);
            defensesLabel.setInitialState(false);
        }
        // Armor class plus every saving throw type, in that order. Each property supplies the id
        // of its view inside the defenses layout.
        List<PlayerProperty> playerStats = new ArrayList<>();
        playerStats.add(CharacterSheet5eStatsType.ARMOR_CLASS);
        playerStats.addAll(Arrays.asList(CharacterSheetSavingThrowType.values()));
        for (PlayerProperty action : playerStats) {
            TitleTextView titleTextView = (TitleTextView) defensesLayout.findViewById(action.getViewId());
            titleTextView.setTitle(action.getTitle());
            titleTextView.setText(action.getValue((PlayerCharacter) getEncounter2()));
            // Only saving throw views are editable switches. The cast requires that the armor
            // class view is never an EditableSwitchView.
            if (titleTextView instanceof EditableSwitchView) {
                ((EditableSwitchView) titleTextView).setEditableValue(((CharacterSheetSavingThrowType) action).isChecked((PlayerCharacter) getEncounter2()));
                ((EditableSwitchView) titleTextView).setAccessor((CharacterSheetSavingThrowType) action);
            }
        }
    }
    /**
     * Creates the spell-slot container once, bound to the layout, then rebuilds its rows through
     * refreshView.
     */
    public void refreshSpellSlots() {
        if (spellSlotsContainer == null) {
            spellSlotsContainer = new ResourceListContainer();
            spellSlotsContainer.setLayout(spellSlotsLayout);
        }
        refreshView();
    }
    public PcmEncounterManager createPcmEncounterManager(PlayerCharacter encounter) {
        return new PcmEncounterManager(encounter, this);
    }
    @Override
    public ResourceListContainer getSpellSlotsView() {
        return spellSlotsContainer;
    }
    @Override
    public void showNewFeatures(List<Pcm5eAbstractFeature> newFeatures) {
        // Joins the feature names with newlines, one per line in the message.
        String message = Stream.of(newFeatures).map(BaseRulesElement::getName).collect(Collectors.joining("\n"));
        new AlertDialog.Builder(this)
                .setTitle("New Features")
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .create()
                .show();
    }
    @Override
    public AmountControllerView getHpView() {
        return hpAmountControllerView;
    }
    /**
     * Every child of the custom layout is cast to CustomResourceView. In this file, that layout is
     * only filled by addCustomCharacterResourceView.
     */
    @Override
    public List<CustomResourceView> getSaveableViews() {
        List<CustomResourceView> result = new ArrayList<>();
        int childCount = customCharacterResourcesLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            result.add((CustomResourceView) customCharacterResourcesLayout.getChildAt(i));
        }
        return result;
    }
    @Override
    public void onEffectAdded(Effect effect) {
        effectsView.onEffectSelected(effect);
    }
    /**
     * Both rest tags collapse the panel before finishing the rest. The superclass sees every tag,
     * including these two.
     */
    @Override
    public void onDialogResult(String tag) {
        if (tag.equals("short_rest_tag")) {
            setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            onShortRestEnded();
        } else if (tag.equals("long_rest")) {
            setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            onLongRestEnded();
        }
        super.onDialogResult(tag);
    }
    @Override
    public void onPanelSlide(View panel, float slideOffset) {
    }
    @Override
    public AmountControllerView getTemporaryHpView() {
        return temporaryHpAmountControllerView;
    }
    @Override
    public void onEffectRemoved(Effect effect) {
        effectsView.updateEffect(effect);
    }
    @Override
    public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
        if (newState.equals(SlidingUpPanelLayout.PanelState.EXPANDED)) {
            clearView();
            blockingView.setVisibility(View.VISIBLE);
            mainButtonsLayout.setVisibility(View.INVISIBLE);
            panelButtonsLayout.setVisibility(View.VISIBLE);
            slidingUpPanelLayout.setTouchEnabled(false);
            View currentFocus = getCurrentFocus();
            if (currentFocus != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        } else if (newState.equals(SlidingUpPanelLayout.PanelState.COLLAPSED)) {
            blockingView.setVisibility(View.GONE);
            mainButtonsLayout.setVisibility(View.VISIBLE);
            panelButtonsLayout.setVisibility(View.INVISIBLE);
            slidingUpPanelLayout.setTouchEnabled(true);
        } else if (newState.equals(SlidingUpPanelLayout.PanelState.DRAGGING) && previousState.equals(SlidingUpPanelLayout.PanelState.EXPANDED)) {
            slidingUpPanelLayout.setTouchEnabled(true);
        }
    }
    /**
     * Bonuses are invalidated first so that defenses, spell saves and skills recompute from the
     * current character.
     */
    public void refreshAfterBonusChange() {
        ((PlayerCharacter) getEncounter2()).invalidateBonuses();
        refreshDefenses();
        refreshSpellSaves();
        refreshSkills();
    }
    @Override
    public void onModalDismissed(String tag) {
        modalManager.resumeModal(tag);
    }
    @Override
    public ModuleType getModuleType() {
        return ModuleType.PLAYER_CHARACTER_MANAGER;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Code 300 comes from the character sheet. The character is reloaded through the
            // manager, the spellbook and features modals are resumed, and then every view built
            // from the character is rebuilt.
            if (requestCode == 300) {
                ((PcmEncounterManager) encounterManager).reloadPlayerCharacter();
                modalManager.resumeModal("spellbook_modal");
                modalManager.resumeModal("features_modal");
                hpAmountControllerView.setMax(((PlayerCharacter) getEncounter2()).getHp());
                classResourceViews.updateCharacter((PlayerCharacter) getEncounter2());
                refreshDefenses();
                updateAttacksView();
                refreshSpellSlots();
                refreshSpellSaves();
                setupClassResources();
                setupHealingSurges();
                refreshSkills();
            } else if (requestCode == 400) {
                modalManager.resumeModal("spellbook_modal");
            } else if (requestCode == 401) {
                modalManager.resumeModal("feats_modal");
            } else if (requestCode == 402) {
                modalManager.resumeModal("inventory_modal");
                refreshDefenses();
                refreshSkills();
            } else if (requestCode == 404) {
                modalManager.resumeModal("features_modal");
            }
        }
    }
    @OnClick
    public void onAddCustomCharacterResourceListItem() {
        queueAction(this::showCreateCustomResourceDialog);
    }
    /**
     * Back first collapses an expanded panel, then dismisses an active modal. Only when neither
     * applies does it fall through to the default behavior.
     */
    @Override
    public void onBackPressed() {
        if (slidingUpPanelLayout.getPanelState().equals(SlidingUpPanelLayout.PanelState.EXPANDED)) {
            setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else {
            if (!modalManager.dismissActive()) {
                super.onBackPressed();
            }
        }
    }
    @OnClick
    public void onCharacterNotesListItem() {
        setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        showModal(Pcm5eNotesListFragment.newInstance(((PlayerCharacter) getEncounter2()).getPk()), "notes_modal");
    }
    @OnClick
    public void onCharacterSheetButtonClick() {
        startActivityForResult(CharacterSheet5eActivity.createIntent(this, ((PcmEncounterManager) encounterManager).getEncounter()), 300);
    }
    @OnClick
    public void onClosePanelButtonClick() {
        setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }
    @Override
    protected List<EncounterSpecificViewHidingSettingsProperty> getVisibilityResolvers() {
        return UiUtils.concatArrays(new EncounterSpecificViewHidingSettingsProperty[][]{Pcm5eViewsSettingsProperty.values()});
    }
    /**
     * The registry host is set before any dialog can report back. The panel helper must exist
     * before the modal manager that wraps it, and saved modal state is restored before the views
     * are built.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        dialogResults.setHost(getSupportFragmentManager());
        ((PcmEncounterManager) encounterManager).reloadPlayerCharacter();
        ((PcmEncounterManager) encounterManager).setPcmEncounterView(this);
        slidingUpPanelLayout.addPanelSlideListener(this);
        View closeModalsButton = findViewById(R.id.closeModalsButton);
        slidingPanelHelper = new PanelStateHelper(slidingUpPanelLayout, (TextView) findViewById(R.id.slidingTextView), closeModalsButton);
        modalManager = new ModalFragmentManager(getSupportFragmentManager(), slidingPanelHelper);
        modalManager.restoreState(savedInstanceState);
        closeModalsButton.setOnClickListener(this::onClosePanelClicked);
        // The coin, feature and conversion checks run only after every view exists.
        // promptFeatureConversion may be called back during the last check.
        refreshAll();
        ((PcmEncounterManager) encounterManager).createCoinsIfNeeded();
        ((PcmEncounterManager) encounterManager).createFeaturesIfNeeded();
        ((PcmEncounterManager) encounterManager).convertOldFeaturesIfNeeded();
    }
    /**
     * When the character has damage modifiers text, it is shown on a second line under the dialog
     * title.
     */
    @OnClick
    public void onDamageButton() {
        String modifiersWarning = ((PlayerCharacter) getEncounter2()).getCharacterSheetInfo().getDamageModifiersText();
        String text = TextFormatUtils.isBlank(modifiersWarning)
                ? "Damage your character"
                : "Damage your character" + '\n' + modifiersWarning;
        UserInputDialogFragment.newInstance(text, UserInputLists.damageData()).show(getSupportFragmentManager(), "damage_dialog");
    }
    /**
     * Releases the registry, both resource containers and the panel helper before the superclass
     * teardown.
     */
    @Override
    protected void onDestroy() {
        dialogResults.clear();
        classResourceViews.clear();
        healingSurgesViews.clear();
        slidingPanelHelper.release();
        super.onDestroy();
    }
    @OnClick
    public void onFeatsButtonClick() {
        startActivityForResult(FeatsActivity.createIntent(this, ((PlayerCharacter) getEncounter2()).getPk()), 401);
    }
    @OnClick
    public void onFeaturesButtonClick() {
        startActivityForResult(FeaturesActivity.Companion.newIntent(this, ((PlayerCharacter) getEncounter2()).getPk()), 404);
    }
    @OnClick
    public void onHealButton() {
        showNumericInputDialog("Heal your character for:", "heal_dialog", "Hit points", "numeric_type");
    }
    /**
     * The manager applies the level change. The class-resources wrapper is only ever shown here,
     * never hidden, and the encounter is saved last.
     */
    @Override
    public void onLevelUp(PlayerClassType type, int newLevel, String subclassInner) {
        ((PcmEncounterManager) encounterManager).levelUp(type, newLevel, subclassInner);
        if (!classResourceViews.isEmpty()) {
            classResourcesWrapper.setVisibility(View.VISIBLE);
        }
        ((PcmEncounterManager) encounterManager).saveEncounter();
    }
    @OnClick
    public void onLongRestButtonClick() {
        queueAction(this::showLongRestDialog);
    }
    @OnClick
    public void onManageCharacterViewClick() {
        setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    }
    /**
     * The panel always reopens collapsed whenever the activity resumes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }
    /**
     * The modal manager's state goes into the same bundle that onCreate later passes to
     * restoreState.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        modalManager.saveState(outState);
    }
    @Override
    public void onConfirm(String tag, List<String> formData) {
        dialogResults.dispatchInputs(tag, formData);
    }
    @OnClick
    public void onSpellsButtonClick() {
        startActivityForResult(SpellsActivity.createIntent(this, ((PlayerCharacter) getEncounter2()).getPk()), 400);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_pcm_encounter;
    }
    /**
     * Invalidates the panel helper's task and clears the view whenever the activity stops.
     */
    @Override
    protected void onStop() {
        super.onStop();
        slidingPanelHelper.invalidateTask();
        clearView();
    }
    /**
     * Levels are 1-based, so level 3 takes the third row. This relies on refreshView having added
     * the rows in order from level 1.
     */
    public void useSpellSlot(int level) {
        RestoringResourceView spellSlot = (RestoringResourceView) spellSlotsContainer.getResourceViews().get(level - 1);
        spellSlot.getAmountControllerView().decrementOne();
    }
    @OnClick
    public void onTemporaryHpButton() {
        showNumericInputDialog("Apply temporary hit points:", "temporary_hp_dialog", "Temporary hit points", "numeric_type");
    }
    /**
     * Spends one use from the first warlock resource view, the same view that getWarlockPactSlots
     * reads.
     */
    public void useWarlockSlot() {
        List<SolbeLiaView> pactSlots = classResourceViews.getResourceViewsByClass().get(PlayerClassType.WARLOCK);
        SolbeLiaView pactSlot = pactSlots.get(0);
        pactSlot.getAmountControllerView().decrementOne();
    }
    /**
     * The four "Your …" buttons collapse the panel and open a modal under the tag that
     * onActivityResult later resumes.
     */
    @OnClick
    public void onYourFeatsButtonClick() {
        setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        modalManager.showModal(FeatListModalFragment.newInstance(((PlayerCharacter) getEncounter2()).getPk()), "feats_modal");
    }
    @OnClick
    public void onYourFeaturesButtonClick() {
        setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        modalManager.showModal(FeatureTaken5eListFragment.newInstance(((PlayerCharacter) getEncounter2()).getPk()), "features_modal");
    }
    @OnClick
    public void onYourItemsButtonClick() {
        setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        modalManager.showModal(InventoryModalFragment.newInstance(((PlayerCharacter) getEncounter2()).getPk()), "inventory_modal");
    }
    @OnClick
    public void onYourSpellsButtonClick() {
        setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        modalManager.showModal(SpellsTakenListModalFragment.newInstance(((PlayerCharacter) getEncounter2()).getPk()), "spellbook_modal");
    }
    @Override
    public void onModalDataChanged(String title, String message) {
        modalManager.notifyDataChanged(title, message);
    }
    @Override
    public ClassResourceResetter getHealingSurgesView() {
        return healingSurgesViews;
    }
    /**
     * The dialog cannot be cancelled, so the user must pick yes or no. The choice calls
     * convertOldFeatures or doNotConvertOldFeatures.
     */
    @Override
    public void promptFeatureConversion() {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.convert_old_features_title)
                .setMessage(R.string.convert_old_features_message)
                .setPositiveButton(R.string.yes, this::onConvertFeaturesConfirmed)
                .setNegativeButton(R.string.no, this::onConvertFeaturesDeclined)
                .setCancelable(false)
                .create()
                .show();
    }
    @Override
    public void onEffectCreated() {
        effectsView.refreshEffects();
    }
    @Override
    public EncounterManager createManager(BaseListItem listItem) {
        return createPcmEncounterManager(((PlayerCharacter) listItem));
    }
    /**
     * Clears all rows, then adds nine rows for spell levels 1 to 9 only for spellcasters;
     * otherwise the section is hidden. The spell slot list must hold at least nine entries, and
     * each row gets the spellcasting level.
     */
    @Override
    public void refreshView() {
        spellSlotsContainer.clearResourceViews();
        if (((PlayerCharacter) getEncounter2()).isSpellCasting()) {
            List<List<Integer>> spellSlots = ((PlayerCharacter) getEncounter2()).getSpellCasting().getSpellSlots();
            int spellCastingLevel = ((PlayerCharacter) getEncounter2()).getSpellCastingLevel();
            IntStream.range(0, 9).forEach(index -> this.addSpellSlotLevel(spellCastingLevel, spellSlots, index));
            spellSlotsWrapper.setVisibility(View.VISIBLE);
        } else {
            spellSlotsWrapper.setVisibility(View.GONE);
        }
    }
    /**
     * Passes the per-class hit dice amounts to the manager.
     */
    public void restoreHealingSurges2(Map<PlayerClassType, Integer> healingSurges) {
        ((PcmEncounterManager)encounterManager).restoreHealingSurges(healingSurges);
    }
    /**
     * Records the spent hit dice with the manager, then adds the rolled hit points to the HP view.
     */
    public void useHealingSurges2(Map<PlayerClassType, Integer> healingSurges, int hp) {
        ((PcmEncounterManager) encounterManager).useHealingSurges(healingSurges);
        hpAmountControllerView.increment(hp);
    }
    @Override
    public void onEncounterWon() {
    }
    @Override
    public void onEncounterLost() {
    }
}
