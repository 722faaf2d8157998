/*
 * Binds PowersFiltersView's button bar and filter list by id, checking each view's type. unbind
 * nulls both fields and may run only once.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.powers;

import butterknife.internal.Utils;

import android.view.View;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;

public class PowersFiltersView_ViewBinding implements Unbinder {
  private PowersFiltersView target;

  public PowersFiltersView_ViewBinding(PowersFiltersView target, View source) {
    this.target = target;

    target.powerTypesButtonsView = Utils.findRequiredViewAsType(source, R.id.singlePowerButtonsView, "field 'powerTypesButtonsView'", PowerTypesButtonsView.class);
    target.powerFiltersListView = Utils.findRequiredViewAsType(source, R.id.filtersListView, "field 'powerFiltersListView'", PowerFiltersListView.class);
  }

  @Override
  public void unbind() {
    PowersFiltersView target = this.target;
    // This check makes a second unbind throw instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.powerTypesButtonsView = null;
    target.powerFiltersListView = null;
  }
}
