/*
 * Shows a tower defense encounter screen: a list of sides, round and points counters, and buttons
 * to advance the round or spend a helper. The inherited encounterManager holds the encounter
 * state; each button handler calls it, then refreshes the views from its getters. The manager is
 * built with this activity, so it can call back on a win or loss; either opens a dialog whose
 * action makes onDialogResult finish the activity. Short clicks run their action only when no
 * long-click hint is shown, while long clicks always run it.
 */
package com.belverio.tabletopgmhelper.encounters.tower_defense.view;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.info.InfoDialogFragment;
import com.belverio.tabletopgmhelper.encounters.EncounterActivity;
import com.belverio.tabletopgmhelper.encounters.ModuleType;
import com.belverio.tabletopgmhelper.encounters.tower_defense.model.TowerDefenseEncounter;
import com.belverio.tabletopgmhelper.encounters.tower_defense.presenter.TdEncounterManager;
import com.belverio.tabletopgmhelper.encounters.tower_defense.presenter.exception.NoMoreHelpersException;
import com.belverio.tabletopgmhelper.encounters.tower_defense.view.adapter.TdSidesAdapter;
import com.belverio.tabletopgmhelper.utils.LongClickUtils;

public class TdModuleActivity extends EncounterActivity<TowerDefenseEncounter, TdEncounterManager> {

  @BindView(R.id.towerDefenseEncounterRecyclerView)
  RecyclerView towerDefenseEncounterRecyclerView;

  @BindView(R.id.roundTextView)
  TextView roundTextView;

  @BindView(R.id.pointsTextView)
  TextView pointsTextView;

  @BindView(R.id.useHelperButton)
  Button useHelperButton;

  TdSidesAdapter sidesAdapter;

  @Override
  public int getLayoutId() {
    return R.layout.activity_tower_defense_encounter;
  }

  @Override
  public ModuleType getModuleType() {
    return ModuleType.TOWER_DEFENSE;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The bound views and encounterManager are used right after this call, so they must be ready
    // once it returns.
    super.onCreate(savedInstanceState);
    towerDefenseEncounterRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    towerDefenseEncounterRecyclerView.setNestedScrollingEnabled(false);
    setupSidesList();
    // Counters and the helper label start from the manager's values before any button is pressed.
    updateCounters();
    updateHelperButton(encounterManager.getRemainingHelpers());
  }

  private void setupSidesList() {
    // Sides are read once here; later rounds refresh the rows through resetAllHolders rather than
    // by building a new adapter.
    sidesAdapter = new TdSidesAdapter(this.encounterManager.getSides());
    towerDefenseEncounterRecyclerView.setAdapter(sidesAdapter);
  }

  private void updateCounters() {
    // Both counters use String.format with the default locale, so round 3 with 12 points shows
    // "Round 3" and "Remaining points: 12".
    pointsTextView.setText(String.format("Remaining points: %d", encounterManager.getCurrentPoints()));
    roundTextView.setText(String.format("Round %d", encounterManager.getRound()));
  }

  @Override
  public void onEncounterLost() {
    InfoDialogFragment.builder(getSupportFragmentManager()).
        message("Players failed Tower Defense!").
        tag("info_dialog_action").
        icon(R.drawable.ic_error_48dp).
        action("encounter_over").
        show();
  }

  @Override
  public void onEncounterWon() {
    InfoDialogFragment.builder(getSupportFragmentManager()).
        message("Tower Defense won by players!").
        tag("info_dialog_action").
        icon(R.drawable.ic_check_circle_48dp).
        action("encounter_over").
        show();
  }

  @Override
  public void onDialogResult(String tag) {
    super.onDialogResult(tag);
    switch (tag) {
      // "encounter_over" is the action set on the won and lost dialogs; any other tag only reaches
      // the base handler.
      case "encounter_over":
        finish();
        break;
    }
  }

  @OnClick(R.id.nextRoundButton)
  public void onNextRoundButtonClick() {
    // The action only runs when no long-click hint was shown instead
    boolean showHint = LongClickUtils.showLongClickHint(this);
    if (!showHint) {
      advanceRound();
    }
  }

  @OnClick(R.id.useHelperButton)
  public void onUseHelperButtonClick() {
    boolean showHint = LongClickUtils.showLongClickHint(this);
    if (!showHint) {
      useHelper();
    }
  }

  @OnLongClick(R.id.nextRoundButton)
  public boolean onNextRoundButtonLongClick() {
    advanceRound();
    // Returning true consumes the long press, so no click follows it.
    return true;
  }

  @OnLongClick(R.id.useHelperButton)
  public boolean onUseHelperButtonLongClick() {
    useHelper();
    return true;
  }

  public void updateHelperButton(int helpersCount) {
    useHelperButton.setText(String.format("Use helper (%d left)", helpersCount));
    // Only disables: with 2 helpers left the label reads "Use helper (2 left)" and the button
    // keeps whatever enabled state it had.
    if (helpersCount <= 0) {
      useHelperButton.setEnabled(false);
    }
  }

  @Override
  public TdEncounterManager createManager(TowerDefenseEncounter encounter) {
    return new TdEncounterManager(encounter, this);
  }

  public void advanceRound() {
    // The manager moves to the next round first, so the row reset and the counters read the new
    // round's values.
    encounterManager.nextRound();
    sidesAdapter.resetAllHolders();
    updateCounters();
  }

  public void useHelper() {
    try {
      // The manager returns the count left after spending one, or throws when none remain, and the
      // throw skips the button update.
      int remainingHelpers = encounterManager.useHelper();
      updateHelperButton(remainingHelpers);
    } catch (NoMoreHelpersException e) {
      InfoDialogFragment.builder(getSupportFragmentManager())
          .message("No more helpers!")
          .tag("info_dialog_no_action")
          .show();
    }
  }
}
