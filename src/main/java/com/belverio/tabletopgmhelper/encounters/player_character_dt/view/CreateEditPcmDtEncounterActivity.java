/*
 * Creates or edits a player-character DT encounter. The form binder fills the class spinner with
 * ClassDtV1 class names, and persistItem stores the chosen name as the player class after the base
 * class has persisted the shared fields. After post-create, an UpdateManager checks whether the
 * database needs updating, with this activity as its listener. The activity asks the user to
 * confirm, shows a modal loader while the updaters run, and offers retry or ignore for failures.
 * When the update completes it rebinds the spinner. The listener is detached on destroy.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_dt.view;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.CreateEditDataException;
import com.belverio.tabletopgmhelper.encounters.ModuleType;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.model.ClassDtV1;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PlayerCharacterDt;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.presenter.updater.UpdateManager;
import com.belverio.tabletopgmhelper.encounters.view.AbstractCreatePcmEncounterActivity;
import com.belverio.tabletopgmhelper.encounters.view.CreateEditDataActivity;
import com.belverio.tabletopgmhelper.fragment.loader.LoaderModalFragment;
import com.belverio.tabletopgmhelper.utils.UiUtils;

import com.annimon.stream.Stream;

import java.util.List;

public class CreateEditPcmDtEncounterActivity extends AbstractCreatePcmEncounterActivity<PlayerCharacterDt> implements
    UpdateManager.UpdateListener {

  /**
   * Assigned by the view-binding class from the layout id, then read by bindSpecificData and
   * persistItem.
   */
  @BindView(R.id.pickClassSpinner)
  Spinner pickClassSpinner;

  /**
   * Null until onPostCreate builds it, so update callbacks can only arrive after that point.
   */
  private UpdateManager updater;

  @Override
  public int getSpecificDataLayoutId() {
    return R.layout.create_pcmdt_encounter_data;
  }

  @Override
  public CreateEditDataActivity<PlayerCharacterDt>.DataFormBinder createFormBinder() {
    return new ClassSpinnerSetup();
  }

  @Override
  public ModuleType getModuleType() {
    return ModuleType.PLAYER_CHARACTER_MANAGER_DT;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    updater.detachListener();
  }

  @Override
  protected void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    updater = new UpdateManager(this);
    // The outcome of the check comes back later through the listener methods below, not as a
    // return value.
    updater.startUpdate(this);
  }

  @Override
  public void onUpdateAvailable() {
    // The dialog cannot be cancelled, so the user must choose. Yes shows the loader and runs all
    // updaters, whose results come back through the callbacks. No leaves the database and the
    // spinner as they are.
    new AlertDialog.Builder(this)
        .setMessage("Database update is needed.\nIt requires internet connection (obviously).\nProceed now?")
        .setPositiveButton(R.string.yes, (dialog, which) -> {
          // showIfNotShowing keeps a second loader from being stacked over one that is already
          // open.
          LoaderModalFragment.newInstance("Updating database...\nPlease wait")
              .showIfNotShowing(this);
          updater.runAll();
        })
        .setNegativeButton(R.string.no, null)
        .setCancelable(false)
        .create()
        .show();
  }

  @Override
  public void onNoNetwork() {
  }

  @Override
  public void onVersionsError() {
    UiUtils.showToast(this, "Error when checking if database should be updated");
    // The loader is dismissed here because this error may arrive while it is still showing.
    LoaderModalFragment.dismissLoader(this);
  }

  @Override
  public void onUpdatesFailed(List<String> failedUpdaters) {
    // For example, failed updaters ["a", "b"] give the header line followed by "a\nb".
    String message = "Following updaters failed to update database:\n" +
        Stream.of(failedUpdaters)
            .collect(com.annimon.stream.Collectors.joining("\n"));
    // Try again retries only the failed updaters and leaves the loader up for the next callback,
    // while Ignore dismisses it.
    new AlertDialog.Builder(this).setMessage(message).setPositiveButton("Try again", (dialog, which) -> updater.retryFailed())
        .setNegativeButton("Ignore", (dialog, which) -> LoaderModalFragment.dismissLoader(this))
        .create()
        .show();
  }

  @Override
  public void onUpdateError() {
    UiUtils.showToast(this, "Internal error when updating the database!");
    LoaderModalFragment.dismissLoader(this);
  }

  @Override
  public void onUpdateComplete() {
    UiUtils.showToast(this, "Database updated successfully!");
    LoaderModalFragment.dismissLoader(this);
    // Rebinding replaces the spinner adapter, so class names from the updated data become
    // selectable.
    formBinder.bindSpecificData();
  }

  @Override
  public String getIconDialogTag() {
    throw new UnsupportedOperationException();
  }

  @Override
  public PlayerCharacterDt createItem() {
    return new PlayerCharacterDt();
  }

  @Override
  public void persistItem(PlayerCharacterDt playerCharacterManager) throws CreateEditDataException {
    // The shared fields are stored first, then the selected class. The cast holds because the
    // adapter is built from String class names.
    super.persistItem(playerCharacterManager);
    playerCharacterManager.setPlayerClass((String)pickClassSpinner.getSelectedItem());
  }

  /**
   * Handed to the base activity through createFormBinder, and called again from onUpdateComplete.
   */
  private class ClassSpinnerSetup extends CreateEditDataActivity<PlayerCharacterDt>.DataFormBinder {

    @Override
    public void bindSpecificData() {
      // A new adapter is built from ClassDtV1.getClassNames on every call, not cached.
      ArrayAdapter<String> adapter = UiUtils
          .createListAdapter(CreateEditPcmDtEncounterActivity.this, ClassDtV1.getClassNames());
      pickClassSpinner.setAdapter(adapter);
    }
  }
}
