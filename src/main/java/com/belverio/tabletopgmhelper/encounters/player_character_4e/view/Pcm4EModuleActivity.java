/*
 * Runs the encounter screen for a 4e player character, tying hit point, temporary hit point,
 * healing surge, action point, death save and custom resource counters to the character held by
 * Pcm4eEncounterManager. onCreate builds the sliding panel helper and the modal manager, then
 * refreshAllViews reads every value from the manager and the character stats into the views.
 * Buttons either open input dialogs, whose confirmed inputs return through onConfirm and are
 * routed by dialog tag to the apply methods, or open modal fragments and activities keyed by
 * string tags. Short and long rests notify the resource views, reset used powers in the database,
 * and then resume the powers modal.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.activity.settings.presenter.type.impl.Pcm4eViewsSettingsProperty;
import com.belverio.tabletopgmhelper.dialog.info.InfoDialogFragment;
import com.belverio.tabletopgmhelper.dialog.short_rest_4e.ShortRest4eDialogFragment;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDataList;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.dialog.user_input.model.EditTextUserInputData;
import com.belverio.tabletopgmhelper.dialog.user_input.model.NumberUserInputData;
import com.belverio.tabletopgmhelper.encounters.EncounterActivity;
import com.belverio.tabletopgmhelper.encounters.ModuleType;
import com.belverio.tabletopgmhelper.encounters.player_character.view.fragment.RitualListModalFragment;
import com.belverio.tabletopgmhelper.encounters.player_character.view.ui.resource.SolbeLiaView;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.char_sheet.presenter.CharacterSheet4eStatsType;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PowerTaken;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PowerTakenAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.Pcm4eEncounterManager;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type.PowerUsageType;
import com.belverio.tabletopgmhelper.encounters.view.ui.custom_character_resource.model.CustomCharacterResource4e;
import com.belverio.tabletopgmhelper.encounters.view.ui.skills_view.Pcm4eSkillsView;
import com.belverio.tabletopgmhelper.fragment.modal.AbstractModalFragment;
import com.belverio.tabletopgmhelper.note.view.notes_list_fragment.Pcm4eNotesListFragment;
import com.belverio.tabletopgmhelper.ui.AmountControllerView;
import com.belverio.tabletopgmhelper.ui.TitleTextView;
import com.belverio.tabletopgmhelper.ui.effects.EffectListener;
import com.belverio.tabletopgmhelper.ui.effects.EffectsView;
import com.belverio.tabletopgmhelper.ui.effects.create_effect.fragment.CreateEffectBottomSheetDialogFragment;
import com.belverio.tabletopgmhelper.ui.effects.model.Effect;
import com.belverio.tabletopgmhelper.utils.PanelStateHelper;
import com.belverio.tabletopgmhelper.utils.UiUtils;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.fendedex.support.PlayerProperty;
import app.resource.custom.CustomResourceView;
import app.data.AmountControllerProvider;
import app.data.ModalFragmentManager;
import effect.sheet.Pcm4eEffectFactory;
import app.dialog.forms.UserInputCallbackRegistry;
import app.dialog.forms.UserInputLists;
import app.lorvavia.FeatsModalFragment;
import app.lorvavia.FeaturesModalFragment;
import app.lorvavia.EncounterTabsFragment;
import app.lorvavia.PowersModalFragment;
import app.resource.rest.ResourceRestListener;
import app.settings.EncounterSpecificViewHidingSettingsProperty;

import com.annimon.stream.Stream;

import weapon.WeaponBreakdownDialogFragment;

import toast.ToastHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.raizlabs.android.dbflow.sql.language.Update;

/**
 * Serves as the AmountControllerProvider for the screen, exposing five counters in a fixed order:
 * hit points, temporary hit points, action points, healing surges and failed death saving throws.
 */
public class Pcm4EModuleActivity extends EncounterActivity<PlayerCharacter4e, Pcm4eEncounterManager>
        implements UserInputDialogFragment.ConfirmListener, SlidingUpPanelLayout.PanelSlideListener,
                   AmountControllerProvider, ModalFragmentManager.ModalListener, CreateEffectBottomSheetDialogFragment.NewEffectListener, EffectListener {
    /**
     * Request codes for startActivityForResult. onActivityResult maps each code to the modal it
     * must resume, and REFRESH_MODAL_DATA, used by the character sheet, also reloads the character
     * and redraws every view.
     */
    private static final int REFRESH_MODAL_DATA = 1;
    private static final int REFRESH_POWERS_MODAL_DATA = 2;
    private static final int REFRESH_FEATS_MODAL_DATA = 3;
    private static final int REFRESH_INVENTORY_MODAL_DATA = 4;
    private static final int REFRESH_FEATURES_MODAL_DATA = 5;
    private static final int REFRESH_RITUALS_MODAL_DATA = 6;

    @BindView(R.id.mainButtonsLayout)
    ViewGroup mainButtonsLayout;

    @BindView(R.id.panelButtonsLayout)
    ViewGroup panelButtonsLayout;

    @BindView(R.id.hpAmountControllerView)
    AmountControllerView hpAmountControllerView;

    @BindView(R.id.temporaryHpAmountControllerView)
    AmountControllerView temporaryHpAmountControllerView;

    @BindView(R.id.mainScreenLayout)
    ViewGroup mainScreenLayout;

    @BindView(R.id.blockingView)
    View blockingView;

    /**
     * Its amount controller is the fourth amount view, whose current value the heal, temporary hit
     * point and short rest dialogs receive as the surges available.
     */
    @BindView(R.id.healingSurgesResourceView)
    SolbeLiaView healingSurgesResourceView;

    @BindView(R.id.actionPointsResourceView)
    SolbeLiaView actionPointsResourceView;

    @BindView(R.id.failedDeathSavingThrowsResourceView)
    SolbeLiaView failedDeathSavingThrowsResourceView;

    /**
     * Holds one CustomResourceView per custom resource. getPowerList casts every child, so only
     * CustomResourceView instances may be added here.
     */
    @BindView(R.id.customCharacterResourcesLayout)
    ViewGroup customCharacterResourcesLayout;

    @BindView(R.id.defensesLayout)
    ViewGroup defensesLayout;

    @BindView(R.id.hsValueControllerView)
    AmountControllerView hsValueControllerView;

    @BindView(R.id.bloodiedValueControllerView)
    AmountControllerView bloodiedValueControllerView;

    @BindView(R.id.effectsView)
    EffectsView effectsView;

    @BindView(R.id.skillsView)
    Pcm4eSkillsView skillsView;

    @BindView(R.id.slidingUpPanelLayout)
    SlidingUpPanelLayout slidingUpPanelLayout;

    /**
     * Created in onCreate only when an encounter manager exists, which is why onStop and onDestroy
     * check it for null.
     */
    private PanelStateHelper slidingPanelController;

    /**
     * Tracks modal fragments by string tags such as "powers_modal". Its state is saved in
     * onSaveInstanceState and restored in onCreate.
     */
    private ModalFragmentManager modalManager;

    /**
     * Maps dialog tags to the handlers that consume confirmed inputs. The handlers are registered
     * in onCreate and the registry is cleared in onDestroy.
     */
    private final UserInputCallbackRegistry dialogResults = new UserInputCallbackRegistry();

    private int getHsValue() {
        return CharacterSheet4eStatsType.HS_VALUE.getIntegerValue(getEncounter2());
    }

    private int getHealingSurgesMax() {
        return CharacterSheet4eStatsType.HEALING_SURGES.getIntegerValue(getEncounter2());
    }

    /**
     * For an HS value of 7 this yields "(HS value: 7)", which is appended to the heal and
     * temporary hit point dialog titles.
     */
    @SuppressLint("DefaultLocale")
    private String getHsValueText() {
        return String.format("(HS value: %d)", getHsValue());
    }

    private void setupSkills() {
        skillsView.setup(getEncounter2());
    }

    /**
     * Each of the four defense types supplies the id of its TitleTextView inside defensesLayout,
     * plus a title and a value computed from the character. The layout must therefore contain a
     * view for each id.
     */
    private void refreshDefenses() {
        List<CharacterSheet4eStatsType> defenseTypes = Arrays.asList(CharacterSheet4eStatsType.ARMOR_CLASS, CharacterSheet4eStatsType.FORTITUDE, CharacterSheet4eStatsType.REFLEX, CharacterSheet4eStatsType.WILL);
        for (PlayerProperty type : defenseTypes) {
            TitleTextView view = defensesLayout.findViewById(type.getViewId());
            view.setTitle(type.getTitle());
            view.setText(type.getValue(getEncounter2()));
        }
    }

    @Override
    public Pcm4eEncounterManager createManager(PlayerCharacter4e encounter) {
        return new Pcm4eEncounterManager(encounter, this);
    }

    /**
     * Bonuses are invalidated first so that defenses and skills redraw from recomputed values.
     */
    public void onCharacterUpdated() {
        getEncounter2().invalidateBonuses();
        refreshDefenses();
        setupSkills();
    }

    /**
     * Collapses the panel, spends the surges, adds the healed hit points, drops temporary hit
     * points to 0, and notifies the death save view and every custom resource of a short rest. For
     * example, spending 2 surges and healing 14 turns 6 surges and 10 hit points into 4 and 24,
     * within whatever limits the controllers apply. Encounter powers are reset in the database
     * before the powers modal is resumed; the effects view then ends the encounter.
     */
    public void applyShortRest(int surgesSpent, int hpHealed) {
        setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        healingSurgesResourceView.getAmountControllerView().decrement(surgesSpent);
        hpAmountControllerView.increment(hpHealed);
        temporaryHpAmountControllerView.setCurrent(0);
        failedDeathSavingThrowsResourceView.notifyRest();
        Stream.of(getPowerList()).forEach(SolbeLiaView::notifyRest);
        refreshPowersOfType(PowerUsageType.ENCOUNTER);

        ToastHelper.makeText(this, "Short rest ended\nEncounter powers refreshed.")
                   .show();
        modalManager.resumeModal("powers_modal");
        effectsView.endEncounter();
    }

    @Override
    public AmountControllerView getFirstAmountView() {
        return hpAmountControllerView;
    }

    /**
     * Despite the name, this returns the custom resource views in layout order. Both rest methods
     * notify every one of them.
     */
    @Override
    public List<CustomResourceView> getPowerList() {
        List<CustomResourceView> powerList = new ArrayList<>();
        int customResourceAmount = customCharacterResourcesLayout.getChildCount();
        for (int i = 0; i < customResourceAmount; i++) {
            CustomResourceView resourceView = (CustomResourceView) customCharacterResourcesLayout.getChildAt(i);
            powerList.add(resourceView);
        }
        return powerList;
    }

    @Override
    public void onEffectAdded(Effect effect) {
        effectsView.onEffectSelected(effect);
    }

    /**
     * The "long_rest" tag comes from the question dialog opened by onLongRestButtonClick, and the
     * weapon breakdown tag resumes the powers modal. The superclass handler runs for every result,
     * including both handled ones.
     */
    @Override
    public void onDialogResult(String result) {
        if (result.equals("long_rest")) {
            setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
            applyLongRest();
        } else if (result.equals("weapon_breakdown_dialog")) {
            modalManager.resumeModal("powers_modal");
        }
        super.onDialogResult(result);
    }

    @Override
    public AmountControllerView getSecondAmountView() {
        return temporaryHpAmountControllerView;
    }

    @Override
    public void onEffectRemoved(Effect effect) {
        effectsView.updateEffect(effect);
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {}

    /**
     * Expanding clears the view, shows the blocking view and the panel buttons, disables touch on
     * the panel so it cannot be dragged shut, and hides the soft keyboard. Collapsing reverses
     * each of these steps. A drag that starts from the expanded state re-enables touch.
     */
    @Override
    public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
        if (newState.equals(SlidingUpPanelLayout.PanelState.EXPANDED)) {
            clearView();
            blockingView.setVisibility(View.VISIBLE);
            mainButtonsLayout.setVisibility(View.INVISIBLE);
            panelButtonsLayout.setVisibility(View.VISIBLE);
            slidingUpPanelLayout.setTouchEnabled(false);

            // Only a focused view provides a window token to hide the keyboard from. With no
            // focus, this step is skipped.
            View focusedView = getCurrentFocus();
            if(focusedView != null) {
                InputMethodManager imm =
                        (InputMethodManager) getSystemService(
                                INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
            }
        } else
            if (newState.equals(SlidingUpPanelLayout.PanelState.COLLAPSED)) {
            blockingView.setVisibility(View.GONE);
            mainButtonsLayout.setVisibility(View.VISIBLE);
            panelButtonsLayout.setVisibility(View.INVISIBLE);
            slidingUpPanelLayout.setTouchEnabled(true);
        } else if (newState.equals(SlidingUpPanelLayout.PanelState.DRAGGING) && previousState.equals(SlidingUpPanelLayout.PanelState.EXPANDED)) {
            slidingUpPanelLayout.setTouchEnabled(true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pcm4e_encounter;
    }

    @Override
    public void onModalDismissed(String key) {
        modalManager.resumeModal(key);
    }

    @Override
    public AmountControllerView getThirdAmountView() {
        return actionPointsResourceView.getAmountControllerView();
    }

    @Override
    public Bundle getSavedState() {
        Bundle args = new Bundle();
        args.putInt("player_character_id", getEncounter2().getPk());
        return args;
    }

    @Override
    public ModuleType getModuleType() {
        return ModuleType.PLAYER_CHARACTER_MANAGER_4E;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REFRESH_MODAL_DATA:
                    encounterManager.reloadPlayerCharacter();
                    // The gap is measured against the view's old max, before refreshAllViews
                    // replaces it. So if max hit points rise from 30 to 35, current hit points go
                    // from 20 to 25. A lower or equal max leaves current hit points untouched.
                    int maxHp = CharacterSheet4eStatsType.MAX_HIT_POINTS.getIntegerValue(getEncounter2());
                    if (hpAmountControllerView.getMax() < maxHp) {
                        int hpIncrement = maxHp - hpAmountControllerView.getMax();
                        encounterManager.setHp(encounterManager.getHp() + hpIncrement);
                    }
                    modalManager.resumeModal("features_modal");
                    modalManager.resumeModal("powers_modal");
                    modalManager.resumeModal("feats_modal");
                    refreshAllViews();
                    break;
                case REFRESH_INVENTORY_MODAL_DATA:
                    modalManager.resumeModal("inventory_modal");
                    refreshDefenses();
                    break;
                case REFRESH_POWERS_MODAL_DATA:
                    modalManager.resumeModal("powers_modal");
                    break;
                case REFRESH_FEATURES_MODAL_DATA:
                    modalManager.resumeModal("features_modal");
                    break;
                case REFRESH_FEATS_MODAL_DATA:
                    modalManager.resumeModal("feats_modal");
                    break;
                case REFRESH_RITUALS_MODAL_DATA:
                    modalManager.resumeModal("rituals_modal");
                default:
                    break;
            }
        }
    }

    @OnClick
    public void onAddCustomCharacterResourceListItem() {
        runOnPanelReady(this::showCreateResourceDialog);
    }

    @OnClick
    public void onAllFeatsButtonClick() {
        Intent intent = FeatsActivity.createIntent(this, getEncounter2().getPk());
        startActivityForResult(intent, REFRESH_FEATS_MODAL_DATA);
    }

    @OnClick
    public void onAllFeaturesButtonClick() {
        Intent intent = FeaturesActivity.createIntent(this, getEncounter2().getPk());
        startActivityForResult(intent, REFRESH_FEATURES_MODAL_DATA);
    }

    @OnClick
    public void onAllPowersButtonClick() {
        Intent intent = PowersActivity.createIntent(this, getEncounter2().getPk());
        startActivityForResult(intent, REFRESH_POWERS_MODAL_DATA);
    }

    @OnClick
    public void onAllRitualsButtonClick() {
        Intent intent = RitualsActivity.createIntent(this, getEncounter2().getPk());
        startActivityForResult(intent, REFRESH_RITUALS_MODAL_DATA);
    }

    @Override
    public void onBackPressed() {
        // Back first collapses an expanded panel, then dismisses the active modal. Only when
        // dismissActive returns false does the activity handle back itself.
        if (slidingUpPanelLayout.getPanelState().equals(SlidingUpPanelLayout.PanelState.EXPANDED)) {
            setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        } else
            if(!modalManager.dismissActive()) {
                super.onBackPressed();
            }
    }

    @OnClick
    public void onCharacterNotesListItem() {
        setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        showModal(Pcm4eNotesListFragment.newInstance(getEncounter2().getPk()), "notes_modal");
    }

    @OnClick
    public void onCharacterSheetButton() {
        startActivityForResult(CharacterSheet4eActivity.createIntent(this, getEncounter2()), REFRESH_MODAL_DATA);
    }

    @OnClick
    public void onClosePanelButtonClick() {
        setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Everything in the guarded block depends on the inherited encounter manager. When it is
        // null, the screen sets up only its toolbar.
        super.onCreate(savedInstanceState);

        setupToolbar();

        if (encounterManager != null) {
            // The registry gets its host before refreshAllViews binds the custom resource views to
            // it.
            dialogResults.setHost(getSupportFragmentManager());
            View closeModalsButton = findViewById(R.id.closeModalsButton);
            slidingPanelController = new PanelStateHelper(slidingUpPanelLayout, (TextView) findViewById(R.id.slidingTextView), closeModalsButton);
            modalManager = new ModalFragmentManager(getSupportFragmentManager(), slidingPanelController);
            // savedInstanceState is null on first launch, and restoreState receives it in either
            // case.
            modalManager.restoreState(savedInstanceState);
            closeModalsButton.setOnClickListener(this::onCloseModalsClick);

            encounterManager.setPcmEncounterView(this);
            slidingUpPanelLayout.addPanelSlideListener(this);

            refreshAllViews();
            registerDialogListeners();

            getEncounter2().updateAllClassFeatures();
            encounterManager.createCoinsIfNeeded();
        }
    }

    @OnClick
    public void onDamageButton() {
        // Confirmed inputs go to applyDamage under the "damage_dialog" key. That handler reads the
        // amount at index 0 and a boolean at index 1.
        UserInputDataList inputList = UserInputLists.damageData();
        UserInputDialogFragment.newInstance("Damage your character", inputList).show(getSupportFragmentManager(), "damage_dialog");
    }

    @Override
    protected void onDestroy() {
        dialogResults.clear();
        if (slidingPanelController != null) {
            slidingPanelController.release();
        }
        super.onDestroy();
    }

    @OnClick
    public void onHealButton() {
        // Inputs reach applyHealing in the order they are added: the healed hit points first, then
        // the surge count. The surge field starts at 0 and is given the current surge count.
        UserInputDataList inputList = new UserInputDataList();
        EditTextUserInputData editHpData = new EditTextUserInputData("numeric_type", null, "Hit points healed");
        editHpData.setConfirmDialogOnActionDone(true);
        inputList.add(editHpData);
        NumberUserInputData spentHealingSurges = new NumberUserInputData("resource", 0, "Use Healing Surges", getFourthAmountView().getCurrent());
        inputList.add(spentHealingSurges);

        UserInputDialogFragment.newInstance("Heal your character\n" + getHsValueText(), inputList)
                               .show(getSupportFragmentManager(), "heal_dialog");
    }

    @OnClick
    public void onInventoryButtonClick() {
        setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        showModal(EncounterTabsFragment.newInstance(getEncounter2().getPk()), "inventory_modal");
    }

    @OnClick
    public void onItemsButton() {
        Intent intent = ItemsActivity.createIntent(this, getEncounter2().getPk());
        startActivityForResult(intent, REFRESH_INVENTORY_MODAL_DATA);
    }

    @OnClick
    public void onLongRestButtonClick() {
        // The answer comes back through onDialogResult under the result tag "long_rest", which
        // starts applyLongRest.
        InfoDialogFragment.createDialogHelper(getSupportFragmentManager()).setMessage("Perform extended rest?").setDialogType("question_dialog").setResultTag("long_rest").setIcon(R.drawable.ic_help_circle_grey_48dp).show();
    }

    @OnClick
    public void onManageCharacterViewClick() {
        setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    }

    @Override
    protected void onResume() {
        // Each return to the foreground collapses the panel, so the screen always resumes in its
        // main state.
        super.onResume();
        setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // modalManager is null when onCreate skipped setup, in which case no modal state is saved.
        super.onSaveInstanceState(outState);
        if (modalManager != null) {
            modalManager.saveState(outState);
        }
    }

    @OnClick
    public void onShortRestButtonClick() {
        runOnPanelReady(this::showShortRestDialog);
    }

    @Override
    protected void onStop() {
        // Calls invalidateTask on the panel helper and clears the view whenever the activity
        // stops. The null check covers the case where setup never ran.
        super.onStop();
        if (slidingPanelController != null) {
            slidingPanelController.invalidateTask();
        }
        clearView();
    }

    @OnClick
    public void onTemporaryHpButton() {
        // Uses the same input layout as the heal dialog, so applyTemporaryHp reads the amount at
        // index 0 and the surges at index 1.
        UserInputDataList inputList = new UserInputDataList();
        EditTextUserInputData tempHpData = new EditTextUserInputData("numeric_type", null, "Temporary hit points");
        tempHpData.setConfirmDialogOnActionDone(true);
        inputList.add(tempHpData);
        NumberUserInputData spentHealingSurges = new NumberUserInputData("resource", 0, "Use Healing Surges", getFourthAmountView().getCurrent());
        inputList.add(spentHealingSurges);
        UserInputDialogFragment.newInstance("Apply temporary hit points\n" + getHsValueText(), inputList)
                               .show(getSupportFragmentManager(), "temporary_hp_dialog");
    }

    @OnClick
    public void onWeaponsBreakdownButtonClick() {
        runOnPanelReady(this::showWeaponBreakdown);
    }

    @OnClick
    public void onYourFeatsButtonClick() {
        setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        showModal(FeatsModalFragment.newInstance(getEncounter2().getPk()), "feats_modal");
    }

    @OnClick
    public void onYourFeaturesButtonClick() {
        setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        showModal(FeaturesModalFragment.newInstance(getEncounter2().getPk()), "features_modal");
    }

    @OnClick
    public void onYourPowersButtonClick() {
        setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        showModal(PowersModalFragment.newInstance(getEncounter2().getPk()), "powers_modal");
    }

    @OnClick
    public void onYourRitualsButtonClick() {
        setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        showModal(RitualListModalFragment.newInstance(getEncounter2().getPk()), "rituals_modal");
    }

    @Override
    public void onEncounterLost() {
    }

    @Override
    public void onEncounterWon() {
    }

    @Override
    protected List<EncounterSpecificViewHidingSettingsProperty> getVisibilityResolvers() {
        return UiUtils.concatArrays(Pcm4eViewsSettingsProperty.values());
    }

    @Override
    public void onEffectCreated() {
        effectsView.refreshEffects();
    }

    @Override
    public AmountControllerView getFourthAmountView() {
        return healingSurgesResourceView.getAmountControllerView();
    }

    @Override
    public AmountControllerView getFifthAmountView() {
        return failedDeathSavingThrowsResourceView.getAmountControllerView();
    }

    private void showCreateResourceDialog() {
        UserInputDataList inputDataList = UserInputLists.customResourceData(null);
        UserInputDialogFragment.newInstance("Create Custom Character Resource", inputDataList, false)
                               .show(getSupportFragmentManager(), "create_custom_resource");
    }

    private void onCloseModalsClick(View button) {
        // Dismisses every modal at once, unlike back, which dismisses only the active one.
        modalManager.dismissAll();
    }

    private void showShortRestDialog() {
        // The dialog receives the surges left and the HS value. Its outcome is applied through
        // applyShortRest.
        ShortRest4eDialogFragment.newInstance(getFourthAmountView().getCurrent(), getHsValue())
                                 .show(getSupportFragmentManager(), "short_rest_tag");
    }

    private void showWeaponBreakdown() {
        WeaponBreakdownDialogFragment.newInstance(getEncounter2().getPk()).show(getSupportFragmentManager(), "weapon_breakdown_dialog");
    }

    /**
     * For example, at -3 hit points a heal of 5 becomes an increment of 8, ending at 5. Surges are
     * spent only when the second input is not the string "0".
     */
    private void applyHealing(List<String> inputs) {
        int healedHp = Integer.parseInt(inputs.get(0));
        int currentHp = hpAmountControllerView.getCurrent();
        // Healing a character below 0 hit points starts counting from 0
        if (currentHp < 0) {
            healedHp += -currentHp;
        }
        hpAmountControllerView.increment(healedHp);
        String usedSurges = inputs.get(1);
        if (!usedSurges.equals("0")) {
            AmountControllerView surgesViewOld = getFourthAmountView();
            surgesViewOld.decrement(Integer.parseInt(usedSurges));
        }
    }

    private void applyTemporaryHp(List<String> inputs) {
        // Temporary hit points do not stack: a new value replaces the current one only if it is
        // larger. So 8 over 5 gives 8, while 3 over 5 keeps 5. Surge spending follows the same
        // rule as in applyHealing.
        int healedHp = Integer.parseInt(inputs.get(0));
        if (healedHp > temporaryHpAmountControllerView.getCurrent()) {
            temporaryHpAmountControllerView.setCurrent(healedHp);
        }
        String usedSurges = inputs.get(1);
        if (!usedSurges.equals("0")) {
            AmountControllerView surgesViewOld = getFourthAmountView();
            surgesViewOld.decrement(Integer.parseInt(usedSurges));
        }
    }

    /**
     * When the boolean at index 1 is true, damage skips temporary hit points and goes straight to
     * hit points. For example, with 5 temporary hit points, 3 damage leaves 2 and returns early,
     * while 8 damage empties them and the remaining 3 is taken from hit points.
     */
    private void applyDamage(List<String> inputs) {
        int damageDealt = Integer.parseInt(inputs.get(0));
        boolean damageThroughImmunity = Boolean.parseBoolean(inputs.get(1));
        // Temporary hit points absorb the damage first
        if (!damageThroughImmunity && temporaryHpAmountControllerView.getCurrent() > 0) {
            int temporaryHp = temporaryHpAmountControllerView.getCurrent();
            temporaryHpAmountControllerView.decrement(damageDealt);
            if (temporaryHpAmountControllerView.getCurrent() > 0) {
                return;
            }
            // Subtracts the value saved before the decrement, so only the part the temporary hit
            // points could not absorb carries over.
            damageDealt -= temporaryHp;
        }
        hpAmountControllerView.decrement(damageDealt);
    }

    private void createCustomResource(List<String> inputs) {
        // The resource is saved first, then added as a view and bound to the registry, just like
        // those loaded by refreshCustomResources.
        CustomCharacterResource4e resource = new CustomCharacterResource4e();
        resource.init(inputs, getEncounter2().getPk());
        resource.save();
        addCustomResourceView(resource);
    }

    /**
     * Runs after setup in onCreate and again after the character sheet returns, rereading every
     * view from the manager and the character.
     */
    private void refreshAllViews() {
        hpAmountControllerView.setMax(CharacterSheet4eStatsType.MAX_HIT_POINTS.getIntegerValue(getEncounter2()));
        // The minimum is the negative bloodied value, so with a bloodied value of 15, hit points
        // can fall to -15.
        hpAmountControllerView.setMin(-encounterManager.getEncounter().getBloodiedValue());
        hpAmountControllerView.applyCurrent(encounterManager.getHp(), false);
        bloodiedValueControllerView.setNoMax(true);
        hsValueControllerView.setNoMax(true);
        refreshHpControllers();
        temporaryHpAmountControllerView.applyCurrent(encounterManager.getTemporaryHp(), false);
        setupHealingSurgesView();
        setupActionPointsView();
        setupDeathSavesView();
        refreshCustomResources();
        refreshDefenses();
        effectsView.setup(new Pcm4eEffectFactory(), getEncounter2().getPk());
        setupSkills();
    }

    /**
     * Unlike the short rest, this uses notifyResting, also resets action points, and refreshes
     * daily as well as encounter powers. Effects start an encounter instead of ending one.
     */
    private void applyLongRest() {
        healingSurgesResourceView.notifyResting();
        hpAmountControllerView.animateToMax();
        temporaryHpAmountControllerView.setCurrent(0);
        actionPointsResourceView.notifyResting();
        failedDeathSavingThrowsResourceView.notifyResting();
        Stream.of(getPowerList()).forEach(SolbeLiaView::notifyResting);
        refreshPowersOfType(PowerUsageType.ENCOUNTER);
        refreshPowersOfType(PowerUsageType.DAILY);
        ToastHelper.makeText(this, "Extended rest ended\nEncounter and daily powers refreshed.")
                   .show();
        modalManager.resumeModal("powers_modal");
        effectsView.startEncounter();
    }

    /**
     * Action points have no maximum. A long rest sets them to 1, and a short rest leaves them
     * unchanged.
     */
    private void setupActionPointsView() {
        actionPointsResourceView.setupRemoveAddIcons();
        final AmountControllerView amountController = actionPointsResourceView.getAmountControllerView();
        amountController.setNoMax(true);
        amountController.setName("Action Points");
        amountController.applyCurrent(encounterManager.getActionPoints(), false);
        actionPointsResourceView.setRestListener(new ResourceRestListener() {
            @Override
            public void onShortRest(SolbeLiaView resourceView) {

            }

            @Override
            public void onLongRest(SolbeLiaView resourceView) {
                amountController.setCurrent(1);
            }
        });
        actionPointsResourceView.setIcon(R.drawable.speed_1);
    }

    private void refreshCustomResources() {
        // Clearing first keeps repeated refreshAllViews calls from duplicating resource views.
        if (customCharacterResourcesLayout.getChildCount() > 0) {
            customCharacterResourcesLayout.removeAllViews();
        }
        Stream.of(encounterManager.getCustomCharacterResources()).forEach(this::addCustomResourceView);
    }

    /**
     * Failed death saves are capped at 3, and both short and long rests reset them to 0.
     */
    private void setupDeathSavesView() {
        failedDeathSavingThrowsResourceView.setupRemoveAddIcons();
        final AmountControllerView amountController = failedDeathSavingThrowsResourceView.getAmountControllerView();
        amountController.setMax(3);
        amountController.setName("Failed Death Saving Throws");
        amountController.applyCurrent(encounterManager.getFailedDeathSavingThrows(), false);
        failedDeathSavingThrowsResourceView.setRestListener(new ResourceRestListener() {
            @Override
            public void onShortRest(SolbeLiaView resourceView) {
                amountController.setCurrent(0);
            }

            @Override
            public void onLongRest(SolbeLiaView resourceView) {
                onShortRest(resourceView);
            }
        });
        failedDeathSavingThrowsResourceView.setIcon(R.drawable.death_3);
    }

    /**
     * The maximum comes from the HEALING_SURGES stat and is set before the stored count is
     * applied. A long rest animates the count to the maximum. A short rest leaves it alone, since
     * applyShortRest subtracts the surges spent.
     */
    private void setupHealingSurgesView() {
        final AmountControllerView amountController = healingSurgesResourceView.getAmountControllerView();
        amountController.setName("Healing Surges");
        amountController.setMax(getHealingSurgesMax());
        amountController.applyCurrent(encounterManager.getHealingSurges(), false);
        healingSurgesResourceView.setupRemoveAddIcons();
        healingSurgesResourceView.setRestListener(new ResourceRestListener() {
            @Override
            public void onShortRest(SolbeLiaView resourceView) {

            }

            @Override
            public void onLongRest(SolbeLiaView resourceView) {
                amountController.animateToMax();
            }
        });
        healingSurgesResourceView.setIcon(R.drawable.heart_3);
    }

    // Marks the character's used powers of the given usage type as unused again
    private void refreshPowersOfType(PowerUsageType usageType) {
        // Only rows for this character's pk, with the given usage name, that are currently marked
        // used are set to unused, all in a single update statement.
        new Update<>(PowerTaken.class).set(PowerTakenAdapter.usedProperty.eq(false))
                                            .where(PowerTakenAdapter.encounterIdProperty.eq(getEncounter2().getPk()))
                                            .and(PowerTakenAdapter.powerUsageProperty.eq(usageType.getName()))
                                            .and(PowerTakenAdapter.usedProperty.eq(true))
                                            .execute();
    }

    private void registerDialogListeners() {
        // Keys match the tags each dialog is shown with. onConfirm finds the handler by that key,
        // so renaming a tag in only one place would leave confirmed inputs unhandled.
        dialogResults.register("heal_dialog", this::applyHealing);
        dialogResults.register("temporary_hp_dialog", this::applyTemporaryHp);
        dialogResults.register("damage_dialog", this::applyDamage);
        dialogResults.register("create_custom_resource", this::createCustomResource);
    }

    private void addCustomResourceView(CustomCharacterResource4e resource) {
        // The view is added to the layout before it is bound to the shared dialog registry.
        CustomResourceView resourceView = new CustomResourceView(Pcm4EModuleActivity.this, resource, null);
        customCharacterResourcesLayout.addView(resourceView);
        resourceView.bindResource(dialogResults, true);
    }

    /**
     * Bloodied and HS values are shown without a maximum, which refreshAllViews sets through
     * setNoMax.
     */
    private void refreshHpControllers() {
        bloodiedValueControllerView.applyCurrent(encounterManager.getEncounter().getBloodiedValue(), false);
        hsValueControllerView.applyCurrent(getHsValue(), false);
    }

    private void setPanelState(SlidingUpPanelLayout.PanelState state) {
        slidingUpPanelLayout.setPanelState(state);
    }

    private void showModal(AbstractModalFragment fragment, String tag) {
        // Clears the view before the modal manager shows the fragment under its tag.
        clearView();
        modalManager.showModal(fragment, tag);
    }

    private void runOnPanelReady(Runnable onReady) {
        // Hands the action to the panel helper's runWhenCollapsed, which panel buttons use to open
        // their dialogs.
        slidingPanelController.runWhenCollapsed(onReady);
    }


    @Override
    public void onConfirm(String key, List<String> inputs) {
        // Every confirmed input dialog arrives here. The registry calls the handler registered
        // under the dialog's key with the inputs in field order.
        dialogResults.dispatchInputs(key, inputs);
    }

    @Override
    public void onModalDataChanged(String key, String data) {
        // Forwards the data change to the modal manager, which matches the modal by key.
        modalManager.notifyDataChanged(key, data);
    }
}
