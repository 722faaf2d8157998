/*
 * Runs the screen for a player-character DT encounter. When the base class has produced an
 * encounterManager, onCreate wires a sliding-panel helper, a modal fragment manager and a
 * PcmDtView, which all share these objects. It then links the view and the manager, refreshes the
 * view and registers its dialog listeners. Later effect, dialog-input and activity-result
 * callbacks are forwarded to pcmDtView or to the input registry. Back closes an expanded panel
 * first, then the active modal, and only then leaves the screen.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_dt.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.encounters.EncounterActivity;
import com.belverio.tabletopgmhelper.encounters.ModuleType;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PlayerCharacterDt;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.presenter.PcmDtEncounterManager;
import com.belverio.tabletopgmhelper.ui.effects.create_effect.fragment.CreateEffectBottomSheetDialogFragment;
import com.belverio.tabletopgmhelper.ui.effects.EffectListener;
import com.belverio.tabletopgmhelper.ui.effects.model.Effect;
import com.belverio.tabletopgmhelper.utils.PanelStateHelper;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;

import java.util.List;

import app.dialog.forms.UserInputCallbackRegistry;
import app.data.ModalFragmentManager;

public class PcmDtModuleActivity extends
    EncounterActivity<PlayerCharacterDt, PcmDtEncounterManager> implements
    UserInputDialogFragment.ConfirmListener,
    CreateEffectBottomSheetDialogFragment.NewEffectListener, EffectListener {

  /**
   * Routes confirmed user-input dialog values by callback key. Its host fragment manager is set in
   * onCreate.
   */
  private final UserInputCallbackRegistry messageDisplay = new UserInputCallbackRegistry();
  private ModalFragmentManager panelController;
  private PanelStateHelper panelHolder;
  /**
   * Stays null when there is no encounter manager, which is why onDestroy and onResume check it.
   */
  private PcmDtView pcmDtView;


  private void onCloseModalsClicked(View v) {
    panelController.dismissAll();
  }

  private void setPanelState(PanelState state) {
    pcmDtView.getSlidingPanel().setPanelState(state);
  }

  @Override
  public void onEffectAdded(Effect effect) {
    pcmDtView.getEffectsView().onEffectSelected(effect);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_pcm_dt_encounter;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (pcmDtView != null) {
      pcmDtView.release();
    }
  }

  @Override
  public ModuleType getModuleType() {
    return ModuleType.PLAYER_CHARACTER_MANAGER_DT;
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (pcmDtView != null) {
      // Each resume starts with the sliding panel collapsed.
      setPanelState(PanelState.COLLAPSED);
    }
  }

  @Override
  public void onEffectCreated() {
    pcmDtView.getEffectsView().refreshEffects();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only successful results are passed on, and the view acts on them by request code.
    if (resultCode == RESULT_OK) {
      pcmDtView.onActivityResultReceived(requestCode, data);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupToolbar();
    // When there is no manager, all of the setup below is skipped and the panel, modal and view
    // fields stay null.
    if (encounterManager != null) {
      View view = findViewById(R.id.closeModalsButton);
      this.panelHolder = new PanelStateHelper(
          (SlidingUpPanelLayout) findViewById(R.id.slidingUpPanelLayout),
          (TextView) findViewById(R.id.slidingTextView),
          view);
      panelController = new ModalFragmentManager(getSupportFragmentManager(), panelHolder);
      // savedInstanceState is null on first launch. On recreation it gives the modal manager its
      // earlier state.
      panelController.restoreState(savedInstanceState);
      view.setOnClickListener(this::onCloseModalsClicked);
      // The view receives the same registry, modal manager and panel helper, so it and this
      // activity act on the same state.
      pcmDtView = new PcmDtView(this, encounterManager, messageDisplay, panelController,
          panelHolder);
      messageDisplay.setHost(getSupportFragmentManager());
      // The manager and the view each hold a reference to the other after this call.
      encounterManager.setPcmDtView(pcmDtView);
      pcmDtView.getSlidingPanel()
          .addPanelSlideListener(pcmDtView);
      pcmDtView.refreshView();
      pcmDtView.registerDialogListeners();
      // This runs last, once the view is wired and refreshed.
      encounterManager.createCoinsIfNeeded();
    }
  }

  @Override
  public void onBackPressed() {
    // Back has three steps: an expanded panel collapses first, then the active modal is dismissed,
    // and the activity goes back only when dismissActive reports false. With the panel expanded
    // and a modal open, it takes three presses to leave.
    if (pcmDtView.getSlidingPanel()
        .getPanelState()
        .equals(PanelState.EXPANDED)) {
      setPanelState(PanelState.COLLAPSED);
    } else if (!panelController.dismissActive()) {
      super.onBackPressed();
    }
  }

  @Override
  public void onEffectRemoved(Effect effect) {
    pcmDtView.getEffectsView().updateEffect(effect);
  }

  @Override
  public void onEncounterWon() {

  }

  @Override
  public void onEncounterLost() {

  }

  @Override
  public PcmDtEncounterManager createManager(PlayerCharacterDt encounter) {
    return new PcmDtEncounterManager(encounter, this);
  }

  @Override
  public void onConfirm(String callback, List<String> values) {
    // Each confirmed dialog passes its callback key and values to the registry, which dispatches
    // them.
    messageDisplay.dispatchInputs(callback, values);
  }

  public void refreshBonuses() {
    // The encounter's bonuses are cleared first, so setupDefenses reads fresh values.
    getEncounter2().invalidateBonuses();
    pcmDtView.setupDefenses();
  }
}
