/*
 * Points LevelFilterView's two spinner fields at the views with matching ids in the inflated
 * layout, and fails if either view is missing or is not a Spinner. unbind clears both fields and
 * may run only once.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.powers;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;

public class LevelFilterView_ViewBinding implements Unbinder {
  private LevelFilterView target;

  public LevelFilterView_ViewBinding(LevelFilterView target, View source) {
    this.target = target;

    target.levelSpinner = Utils.findRequiredViewAsType(source, R.id.levelSpinner, "field 'levelSpinner'", Spinner.class);
    target.relationSpinner = Utils.findRequiredViewAsType(source, R.id.relationSpinner, "field 'relationSpinner'", Spinner.class);
  }

  @Override
  public void unbind() {
    LevelFilterView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so a repeated unbind hits the check above and throws.
    this.target = null;

    target.levelSpinner = null;
    target.relationSpinner = null;
  }
}
