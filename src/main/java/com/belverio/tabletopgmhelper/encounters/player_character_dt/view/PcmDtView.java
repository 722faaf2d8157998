/*
 * Drives the player character encounter screen: ButterKnife fills the widget fields, and the
 * PcmDtEncounterManager supplies the character data that refreshView loads into hit points,
 * barrier, wound thresholds, defenses, resources, effects and skills. Buttons open input dialogs
 * tagged with string keys. registerDialogListeners maps those same keys to handlers such as
 * applyDamage or applyShortRest in the UserInputCallbackRegistry, so a dialog's result only
 * arrives if its tag is registered. A sliding-up panel holds management actions, and its state
 * listener swaps the button rows and blocks the main screen while it is expanded. The view also
 * receives UpdateManager callbacks, showing prompts, toasts and a loader until release detaches
 * it.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_dt.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDataList;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.dialog.user_input.model.EditTextUserInputData;
import com.belverio.tabletopgmhelper.dialog.user_input.model.NumberUserInputData;
import com.belverio.tabletopgmhelper.encounters.player_character.view.ui.resource.SolbeLiaView;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.char_sheet.CharacterSheetDtActivity;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.char_sheet.presenter.FendeDexDtStatsType;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PlayerCharacterDt;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.presenter.PcmDtEncounterManager;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.presenter.updater.UpdateManager;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.view.fragment.PerksTakenListModalFragment;
import com.belverio.tabletopgmhelper.encounters.view.ui.custom_character_resource.model.CustomCharacterResourceDt;
import com.belverio.tabletopgmhelper.encounters.view.ui.skills_view.PcmDtSkillsView;
import com.belverio.tabletopgmhelper.fragment.loader.LoaderModalFragment;
import com.belverio.tabletopgmhelper.fragment.modal.AbstractModalFragment;
import com.belverio.tabletopgmhelper.note.view.notes_list_fragment.PcmDtNotesListFragment;
import com.belverio.tabletopgmhelper.ui.AmountControllerView;
import com.belverio.tabletopgmhelper.ui.ExpandController;
import com.belverio.tabletopgmhelper.ui.TitleTextView;
import com.belverio.tabletopgmhelper.ui.effects.EffectsView;
import com.belverio.tabletopgmhelper.utils.PanelStateHelper;
import com.belverio.tabletopgmhelper.utils.TextFormatUtils;
import com.belverio.tabletopgmhelper.utils.UiUtils;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import app.resource.custom.CustomResourceView;
import app.data.ModalFragmentManager;
import effect.sheet.PcmDtEffectFactory;
import app.dialog.forms.TokenReader;
import app.dialog.forms.UserInputCallbackRegistry;
import app.dialog.forms.UserInputLists;
import app.inventory.InventoryModalFragment;
import app.resource.rest.ResourceRestListener;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Serves as the UpdateManager's listener, since startUpdater passes this instance to it, and as
 * the sliding panel's state listener.
 */
public class PcmDtView implements SlidingUpPanelLayout.PanelSlideListener, UpdateManager.UpdateListener {

    @BindView(R.id.mainScreenLayout)
    ViewGroup mainScreenLayout;
    @BindView(R.id.mainButtonsLayout)
    ViewGroup mainButtonsLayout;
    @BindView(R.id.panelButtonsLayout)
    ViewGroup panelButtonsLayout;
    @BindView(R.id.barrierAmountControllerView)
    AmountControllerView barrierAmountControllerView;
    @BindView(R.id.defensesLabelLayout)
    ViewGroup defensesLabelLayout;
    @BindView(R.id.defensesLayout)
    ViewGroup defensesLayout;
    @BindView(R.id.blockingView)
    View blockingView;
    @BindView(R.id.empowermentResourceView)
    SolbeLiaView empowermentResourceView;
    @BindView(R.id.teamEmpowermentsResourceView)
    SolbeLiaView teamEmpowermentsResourceView;
    @BindView(R.id.insanityResourceView)
    SolbeLiaView insanityResourceView;
    @BindView(R.id.battlePerkPointsView)
    SolbeLiaView battlePerkPointsView;
    @BindView(R.id.skillPerkPointsView)
    SolbeLiaView skillPerkPointsView;
    @BindView(R.id.skillsView)
    PcmDtSkillsView skillsView;
    @BindView(R.id.slidingUpPanelLayout)
    SlidingUpPanelLayout slidingUpPanelLayout;
    @BindView(R.id.effectsView)
    EffectsView effectsView;
    @BindView(R.id.customCharacterResourcesLayout)
    ViewGroup customCharacterResourcesLayout;
    @BindView(R.id.hpAmountControllerView)
    AmountControllerView hpAmountControllerView;
    @BindView(R.id.woundedValueControllerView)
    AmountControllerView woundedValueControllerView;
    @BindView(R.id.heavilyWoundedValueControllerView)
    AmountControllerView heavilyWoundedValueControllerView;
    /**
     * Nulled by release, so no method that touches the activity may run after that.
     */
    private PcmDtModuleActivity activity;
    private ModalFragmentManager modalManager;
    private PcmDtEncounterManager encounterManager;
    private UserInputCallbackRegistry dialogResultHandler;
    /**
     * Used only through runWhenCollapsed, which defers the rest and custom-resource dialogs.
     */
    private PanelStateHelper taskRunner;
    /**
     * Created lazily by setupDefenses, so repeated refreshes reuse one ExpandController instead of
     * wrapping the same layouts again.
     */
    private ExpandController defensesView;
    /**
     * Created once by startUpdater. release calls detachListener on it.
     */
    private UpdateManager updater;

    public PcmDtView(PcmDtModuleActivity activity,
                     PcmDtEncounterManager encounterManager,
                     UserInputCallbackRegistry callbackRegistry,
                     ModalFragmentManager modalManager,
                     PanelStateHelper taskRunner) {
        this.activity = activity;
        this.encounterManager = encounterManager;
        this.dialogResultHandler = callbackRegistry;
        this.modalManager = modalManager;
        this.taskRunner = taskRunner;
        // Resolves every @BindView field from the activity's current view hierarchy, so the
        // activity layout must already be set when this constructor runs.
        ButterKnife.bind(this, activity);
    }

    private void showCreateCustomResourceDialog() {
        // The tag "create_custom_resource" is the key registered in registerDialogListeners, which
        // routes the submitted values to createCustomResource.
        UserInputDialogFragment.newInstance("Create Custom Character Resource", UserInputLists.customResourceData(null), false).showInDialogHost(activity.getSupportFragmentManager(), "create_custom_resource");
    }

    /**
     * Matches the DialogInterface click listener signature. Both arguments are ignored.
     */
    private void onLongRestConfirmed(DialogInterface dialogInterface, int i) {
        resetForLongRest();
    }

    private void showLongRestDialog() {
        new AlertDialog.Builder(activity)
                .setMessage("Perform long rest?")
                .setPositiveButton(R.string.yes, this::onLongRestConfirmed)
                .setNegativeButton(R.string.no, null)
                .setCancelable(true)
                .create().show();
    }

    /**
     * Wraps showLongRestDialog in runOnUiThread so the AlertDialog is created on the UI thread,
     * whichever thread invokes this callback.
     */
    private void showLongRestDialogOnUiThread() {
        activity.runOnUiThread(this::showLongRestDialog);
    }

    private void showShortRestDialog() {
        // Row order matters: applyShortRest reads the hit points to heal first and the
        // empowerments to spend second.
        UserInputDataList data = new UserInputDataList();
        EditTextUserInputData hpRow = new EditTextUserInputData("numeric_type", null, "Heal Hit Points");
        hpRow.setConfirmDialogOnActionDone(true);
        data.add(hpRow);
        // Passes the current empowerment count along with the row, tying the row to what the
        // character has now.
        data.add(new NumberUserInputData("resource", 0, "Use Empowerments", empowermentResourceView.getCurrent()));
        // The title shows half of max HP using integer division, for example max 25 gives
        // "Empowerment heal: 12".
        UserInputDialogFragment.newInstance(String.format("Perform Short Rest\n(Empowerment heal: %d)", hpAmountControllerView.getMax() / 2), data, true).showInDialogHost(activity.getSupportFragmentManager(), "short_rest_dialog");
    }

    private void healHitPoints(List<String> values) {
        // The single value comes from the one-field "heal_dialog" built in onHealButton.
        int value = TextFormatUtils.parseIntOrZero(values.get(0));
        hpAmountControllerView.increment(value);
    }

    private void addBarrier(List<String> values) {
        int value = TextFormatUtils.parseIntOrZero(values.get(0));
        barrierAmountControllerView.increment(value);
    }

    /**
     * values.get(0) is the damage amount, and values.get(1) is the ignore-barrier flag as the text
     * "true" or "false".
     */
    private void applyDamage(List<String> values) {
        int value = TextFormatUtils.parseIntOrZero(values.get(0));
        boolean ignoreBarrier = Boolean.parseBoolean(values.get(1));
        // Barrier absorbs damage first; only the overflow reaches hit points
        if (!ignoreBarrier && barrierAmountControllerView.getCurrent() > 0) {
            // The barrier is captured before decrementing so the overflow can be worked out from
            // the old value.
            int barrier = barrierAmountControllerView.getCurrent();
            barrierAmountControllerView.decrement(value);
            // Example: barrier 5 and damage 3 leave 2, which is still positive, so HP is
            // untouched.
            if (barrierAmountControllerView.getCurrent() > 0) {
                return;
            }
            // Example: barrier 5 and damage 8 leave no barrier, so HP takes 8 - 5 = 3. When damage
            // equals the barrier, HP is decremented by 0.
            value -= barrier;
        }
        hpAmountControllerView.decrement(value);
    }

    private void createCustomResource(List<String> values) {
        CustomCharacterResourceDt resource = new CustomCharacterResourceDt();
        // Links the new resource to the current encounter's primary key before it is saved.
        resource.init(values, encounterManager.getEncounter().getPk());
        resource.save();
        // Appends the view for the new resource without rebuilding the others.
        addCustomResourceView(resource);
    }

    private void applyShortRest(List<String> values) {
        // Reads the tokens in the order showShortRestDialog added its rows: HP to heal, then
        // empowerments to spend.
        TokenReader reader = new TokenReader(values);
        hpAmountControllerView.increment(reader.nextInt());
        empowermentResourceView.getAmountControllerView().decrement(reader.nextInt());
        // Runs the short-rest hooks on resources and effects after HP and empowerments are
        // applied.
        notifyRest();
    }

    private void setupResourceViews() {
        setupEmpowermentsView();
        setupTeamEmpowermentsView();
        {
            // Perk point counters have no upper bound. Their values are loaded by
            // updatePerkPoints.
            battlePerkPointsView.setupRemoveAddIcons();
            AmountControllerView controller = battlePerkPointsView.getAmountControllerView();
            controller.setNoMax(true);
            battlePerkPointsView.setName("Battle Perk Points");
        }
        {
            skillPerkPointsView.setupRemoveAddIcons();
            AmountControllerView controller = skillPerkPointsView.getAmountControllerView();
            controller.setNoMax(true);
            skillPerkPointsView.setName("Skill Perk Points");
        }
        updatePerkPoints();
        {
            insanityResourceView.setupRemoveAddIcons();
            insanityResourceView.setName("Insanity Points");
            AmountControllerView controller = insanityResourceView.getAmountControllerView();
            controller.setNoMax(true);
            controller.applyCurrent(encounterManager.getInsanityPoints(), false);
        }
        // Clears the old custom views first, because refreshView can run again after the character
        // sheet returns and would otherwise duplicate them.
        if (customCharacterResourcesLayout.getChildCount() > 0) {
            customCharacterResourcesLayout.removeAllViews();
        }
        Stream.of(encounterManager.getCustomCharacterResources()).forEach(this::addCustomResourceView);
    }

    private void setupEmpowermentsView() {
        empowermentResourceView.setupRemoveAddIcons();
        empowermentResourceView.setName("Empowerments");
        AmountControllerView controller = empowermentResourceView.getAmountControllerView();
        controller.setNoMax(true);
        controller.applyCurrent(encounterManager.getEmpowermentPoints(), false);
        // The short-rest hook leaves empowerments unchanged. The long-rest hook resets the count
        // to exactly 1, whatever it was.
        empowermentResourceView.setRestListener(new ResourceRestListener() {
            @Override
            public void onShortRest(SolbeLiaView caller) {
            }

            @Override
            public void onLongRest(SolbeLiaView caller) {
                caller.getAmountControllerView().setCurrent(1);
            }
        });
    }

    /**
     * Called from setupResourceViews and again when the perks activity returns, so both counters
     * follow the reloaded character.
     */
    private void updatePerkPoints() {
        battlePerkPointsView.getAmountControllerView().applyCurrent(encounterManager.getBattlePerkPoints(), false);
        skillPerkPointsView.getAmountControllerView().applyCurrent(encounterManager.getSkillPerkPoints(),false);
    }

    private void setupTeamEmpowermentsView() {
            teamEmpowermentsResourceView.setupRemoveAddIcons();
            teamEmpowermentsResourceView.setName("Team Empowerments");
            AmountControllerView controller = teamEmpowermentsResourceView.getAmountControllerView();
            controller.setNoMax(true);
            controller.applyCurrent(encounterManager.getTeamEmpowerments(), false);
            // Team empowerments reset to 0 on a long rest and are unchanged on a short rest.
            teamEmpowermentsResourceView.setRestListener(new ResourceRestListener() {
                @Override
                public void onShortRest(SolbeLiaView caller) {
                }

                @Override
                public void onLongRest(SolbeLiaView caller) {
                    caller.getAmountControllerView().setCurrent(0);
                }
            });
    }

    private void showModal(AbstractModalFragment fragment, String fragmentTag) {
        // Clears the activity's view state before the modal manager shows the fragment.
        activity.clearView();
        modalManager.showModal(fragment, fragmentTag);
    }


    private void addCustomResourceView(CustomCharacterResourceDt resource) {
        // getCustomResourceViews casts every child of this layout to CustomResourceView, so only
        // views of that type may be added here.
        CustomResourceView custom = new CustomResourceView(activity, resource, null);
        customCharacterResourcesLayout.addView(custom);
        // Binds after the view has been added to the layout, passing the shared callback registry.
        custom.bindResource(dialogResultHandler, false);
    }

    private List<FendeDexDtStatsType> getDefenseStatTypes() {
        // Fixed list of four defense stats. setupDefenses uses each one's view id to find its
        // TitleTextView.
        return Arrays.asList(FendeDexDtStatsType.PHYSICAL_DEFENSE, FendeDexDtStatsType.PHYSICAL_RESISTANCE,
                FendeDexDtStatsType.MAGIC_DEFENSE, FendeDexDtStatsType.MAGIC_RESISTANCE);
    }

    @Override
    public void onUpdateError() {
        UiUtils.showToast(activity, "Internal error when updating the database!");
        // Dismisses the loader that onUpdateAvailable showed, so the screen is usable again.
        LoaderModalFragment.dismissLoader(activity);
    }

    @Override
    public void onUpdatesFailed(List<String> failedUpdaters) {
        // Lists each failed updater's name on its own line.
        String msg = "Following updaters failed to update database:\n" + Stream.of(failedUpdaters).collect(Collectors.joining("\n"));
        new AlertDialog.Builder(activity)
                .setMessage(msg)
                .setPositiveButton("Try again", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Retries only the failed updaters. The loader stays visible until a later
                        // callback dismisses it.
                        updater.retryFailed();
                    }
                })
                .setNegativeButton("Ignore", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        LoaderModalFragment.dismissLoader(activity);
                    }
                })
                .create().show();
    }

    @Override
    public void onNoNetwork() {
    }

    @Override
    public void onVersionsError() {
        UiUtils.showToast(activity, "Error when checking if database should be updated");
        LoaderModalFragment.dismissLoader(activity);
    }

    @Override
    public void onUpdateAvailable() {
        // The dialog is not cancelable, so the user must choose Yes or No.
        new AlertDialog.Builder(activity)
                .setMessage("Database update is needed.\nIt requires internet connection (obviously).\nProceed now?")
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Shows the loader before runAll. Completion, error and failure callbacks
                        // are the places that dismiss it.
                        LoaderModalFragment.newInstance("Updating database...\nPlease wait").showIfNotShowing(activity);
                        updater.runAll();
                    }
                })
                .setNegativeButton(R.string.no, null)
                .setCancelable(false)
                .create().show();
    }

    @Override
    public void onUpdateComplete() {
        UiUtils.showToast(activity, "Database updated successfully!");
        LoaderModalFragment.dismissLoader(activity);
    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {

    }

    @Override
    public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
        // While the panel is expanded, the blocking view covers the main screen, the panel buttons
        // replace the main ones, and panel touch is disabled so it closes through
        // onClosePanelButtonClick.
        if (newState.equals(SlidingUpPanelLayout.PanelState.EXPANDED)) {
            activity.clearView();
            blockingView.setVisibility(View.VISIBLE);
            mainButtonsLayout.setVisibility(View.INVISIBLE);
            panelButtonsLayout.setVisibility(View.VISIBLE);
            slidingUpPanelLayout.setTouchEnabled(false);
            // Hides the soft keyboard if a view still has focus, since the panel now covers the
            // input.
            View currentlyFocusedView = activity.getCurrentFocus();
            if (currentlyFocusedView != null) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(currentlyFocusedView.getWindowToken(), 0);
            }
        } else if (newState.equals(SlidingUpPanelLayout.PanelState.COLLAPSED)) {
            blockingView.setVisibility(View.GONE);
            mainButtonsLayout.setVisibility(View.VISIBLE);
            panelButtonsLayout.setVisibility(View.INVISIBLE);
            slidingUpPanelLayout.setTouchEnabled(true);
        } else if (newState.equals(SlidingUpPanelLayout.PanelState.DRAGGING)) {
            // Re-enables touch when the panel leaves the expanded state by dragging.
            if (previousState.equals(SlidingUpPanelLayout.PanelState.EXPANDED)) {
                slidingUpPanelLayout.setTouchEnabled(true);
            }
        }
    }

    public void refreshView() {
        {
            // HP range is -total/2 to total. For total 30, min is -15, wounded is 15 and heavily
            // wounded is 30/4 = 7. For total 31, min is -15, because Java integer division
            // truncates toward zero.
            int hpTotal = FendeDexDtStatsType.TOTAL_HP.getIntegerValue(encounterManager.getEncounter());
            hpAmountControllerView.setMax(hpTotal);
            hpAmountControllerView.setMin(-hpTotal / 2);
            hpAmountControllerView.applyCurrent(encounterManager.getHp(), false);
            barrierAmountControllerView.setNoMax(true);
            barrierAmountControllerView.applyCurrent(encounterManager.getBarrier(), false);
            woundedValueControllerView.setNoMax(true);
            heavilyWoundedValueControllerView.setNoMax(true);
            woundedValueControllerView.applyCurrent(hpTotal / 2, false);
            heavilyWoundedValueControllerView.applyCurrent(hpTotal / 4, false);

        }
        setupDefenses();
        setupResourceViews();
        // Only the first refresh creates the updater. Later refreshes leave the running one alone.
        startUpdater();
        effectsView.setup(new PcmDtEffectFactory(), ((PlayerCharacterDt) encounterManager.getEncounter()).pk);
        skillsView.setup((PlayerCharacterDt) encounterManager.getEncounter());
    }

    public void onActivityResultReceived(int resultCode, Intent data) {
        // Result code 1 triggers a full reload and rebuild of every section.
        if (resultCode == 1) {
            encounterManager.reloadPlayerCharacter();
            refreshView();
        } else if (resultCode == 2) {
            encounterManager.reloadPlayerCharacter();
            modalManager.resumeModal("perks_modal");
            updatePerkPoints();
        }
    }

    public void resetForLongRest() {
        // A long rest restores HP to max and removes all barrier, then lets each resource, effect
        // and custom resource run its long-rest behaviour.
        hpAmountControllerView.animateToMax();
        barrierAmountControllerView.setCurrent(0);
        empowermentResourceView.notifyResting();
        teamEmpowermentsResourceView.notifyResting();
        insanityResourceView.notifyResting();
        effectsView.onLongRest();
        Stream.of(getCustomResourceViews()).forEach(SolbeLiaView::notifyResting);
    }

    /**
     * Short-rest counterpart of resetForLongRest. HP and empowerment changes are applied
     * separately by applyShortRest.
     */
    public void notifyRest() {
        empowermentResourceView.notifyRest();
        teamEmpowermentsResourceView.notifyRest();
        insanityResourceView.notifyRest();
        effectsView.onShortRest();
        Stream.of(getCustomResourceViews()).forEach(SolbeLiaView::notifyRest);
    }

    public void setupDefenses() {
        // The ExpandController starts collapsed and is only built once.
        if (defensesView == null) {
            defensesView = new ExpandController(defensesLabelLayout, defensesLayout);
            defensesView.setInitialState(false);
        }
        // Binds each defense's TitleTextView to the current character and to the callback
        // registry.
        for (FendeDexDtStatsType type : getDefenseStatTypes()) {
            ((TitleTextView) activity.findViewById(type.getViewId())).bind(type, (PlayerCharacterDt) encounterManager.getEncounter(), dialogResultHandler);
        }
    }

    /**
     * Must run before any of these dialogs return results. Each key matches a tag used when the
     * dialog is shown.
     */
    public void registerDialogListeners() {
        dialogResultHandler.register("heal_dialog", this::healHitPoints);
        dialogResultHandler.register("barrier_dialog", this::addBarrier);
        dialogResultHandler.register("damage_dialog", this::applyDamage);
        dialogResultHandler.register("create_custom_resource", this::createCustomResource);
        dialogResultHandler.register("short_rest_dialog", this::applyShortRest);

    }

    public void release() {
        // Drops references to the activity and helpers so they are not held after the screen goes
        // away.
        activity = null;
        modalManager = null;
        encounterManager = null;
        dialogResultHandler = null;
        taskRunner = null;
        // Stops UpdateManager callbacks from reaching this view. It relies on startUpdater having
        // created the updater.
        updater.detachListener();
    }

    public void startUpdater() {
        // The null guard keeps one UpdateManager per view.
        if (updater == null) {
            updater = new UpdateManager(this);
            updater.startUpdate(activity);
        }
    }

    @OnClick
    public void onAddCustomCharacterResourceListItem() {
        // Shows the dialog only once the panel is collapsed, through the PanelStateHelper.
        taskRunner.runWhenCollapsed(()->showCreateCustomResourceDialog());
    }

    @OnClick
    public void onAllPerksClick() {
        slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        // Collapses the panel first, then launches the perks screen with request code 2.
        activity.startActivityForResult(PerksActivity.createIntent(activity, encounterManager.getEncounter().getPk()), 2);
    }

    @OnClick
    public void onBarrierButton() {
        // Uses the "barrier_dialog" tag, so the result reaches addBarrier.
        UserInputDialogFragment.builder(activity.getSupportFragmentManager()).withSingleInput("Apply barrier to your character:", "barrier_dialog", "Barrier points", "numeric_type").show();
    }

    @OnClick
    public void onCharacterNotesListItem() {
        slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        showModal(PcmDtNotesListFragment.newInstance(encounterManager.getEncounter().getPk()), "nodes_modal");
    }

    @OnClick
    public void onCharacterSheetButton() {
        // Launches the character sheet with request code 1.
        activity.startActivityForResult(CharacterSheetDtActivity.createIntent(activity, encounterManager.getEncounter()), 1);
    }

    @OnClick
    public void onClosePanelButtonClick() {
        slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    @OnClick
    public void onDamageButton() {
        // The damage dialog's values arrive at applyDamage as amount, then ignore-barrier flag.
        UserInputDialogFragment.newInstance("Damage your character", UserInputLists.damageData()).showInDialogHost(activity.getSupportFragmentManager(), "damage_dialog");
    }

    @OnClick
    public void onHealButton() {
        UserInputDialogFragment.builder(activity.getSupportFragmentManager()).withSingleInput("Heal your character for:", "heal_dialog", "Hit points", "numeric_type").show();
    }

    @OnClick
    public void onInventoryViewClick() {
        slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        showModal(InventoryModalFragment.newInstance(encounterManager.getEncounter().getPk()), "inventory_modal");
    }

    @OnClick
    public void onLongRestButton() {
        // Defers until the panel is collapsed, then posts the confirmation to the UI thread.
        taskRunner.runWhenCollapsed(this::showLongRestDialogOnUiThread);
    }

    @OnClick
    public void onManageCharacterViewClick() {
        slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
    }

    @OnClick
    public void onPerksButtonClick() {
        // Uses the same "perks_modal" tag that onActivityResultReceived resumes.
        showModal(PerksTakenListModalFragment.newInstance(encounterManager.getEncounter().getPk()), "perks_modal");
    }

    @OnClick
    public void onReduceBarrierButton() {
        int oldValue = barrierAmountControllerView.getCurrent();
        // Halves with integer division: 7 becomes 3 and the toast reports 4. A barrier of 1
        // becomes 0.
        int newValue = oldValue / 2;
        barrierAmountControllerView.setCurrent(newValue);
        UiUtils.showToast(activity, String.format("Barrier points reduced by %d", oldValue - newValue));
    }

    @OnClick
    public void onShortRestButton() {
        taskRunner.runWhenCollapsed(this::showShortRestDialog);
    }

    @OnClick
    public void onYourPerksClick() {
        slidingUpPanelLayout.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        // Same modal as onPerksButtonClick, but it first collapses the panel it was opened from.
        showModal(PerksTakenListModalFragment.newInstance(encounterManager.getEncounter().getPk()), "perks_modal");
    }

    public SolbeLiaView getBattlePerkPointsView() {
        return battlePerkPointsView;
    }

    public List<CustomResourceView> getCustomResourceViews() {
        List<CustomResourceView> result = new ArrayList<>();
        // Builds a fresh list on each call from the current children of the layout, in layout
        // order.
        for (int i = 0, n = customCharacterResourcesLayout.getChildCount(); i < n; i++) {
            result.add((CustomResourceView) customCharacterResourcesLayout.getChildAt(i));
        }
        return result;
    }

    public EffectsView getEffectsView() {
        return effectsView;
    }

    public SolbeLiaView getEmpowermentView() {
        return empowermentResourceView;
    }

    public AmountControllerView getBarrierView() {
        return barrierAmountControllerView;
    }

    public AmountControllerView getHpView() { return hpAmountControllerView; }

    public SolbeLiaView getInsanityView() {
        return insanityResourceView;
    }

    public SolbeLiaView getSkillPerkPointsView() { return skillPerkPointsView; }

    public SlidingUpPanelLayout getSlidingPanel() {
        return slidingUpPanelLayout;
    }

    public SolbeLiaView getTeamEmpowermentsView() {
        return teamEmpowermentsResourceView;
    }
}
