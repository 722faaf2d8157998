/*
 * Connects PowerFiltersListView's four view fields and its filter button to the views with
 * matching ids in its layout, failing on a missing view or a wrong type. Button clicks pass
 * through a debouncing listener to onFilterButtonClick. The button is kept in a field so unbind
 * can detach that listener. unbind may run once: it nulls the target's fields and the button
 * reference, and a second call throws IllegalStateException.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.powers;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.ui.AutoCompleteTextView;

public class PowerFiltersListView_ViewBinding implements Unbinder {
  private PowerFiltersListView target;

  private View filterButtonView;

  public PowerFiltersListView_ViewBinding(final PowerFiltersListView target, View source) {
    this.target = target;

    View view;
    target.levelFilterView = Utils.findRequiredViewAsType(source, R.id.levelFilterView, "field 'levelFilterView'", LevelFilterView.class);
    // Only the raw AutoCompleteTextView class can be checked here; the Class4e element type is not
    // verified.
    target.classAutoCompleteTextView = Utils.findRequiredViewAsType(source, R.id.autoCompleteTextView, "field 'classAutoCompleteTextView'", AutoCompleteTextView.class);
    target.classTypeSpinner = Utils.findRequiredViewAsType(source, R.id.classTypeSpinner, "field 'classTypeSpinner'", Spinner.class);
    target.skillSpinner = Utils.findRequiredViewAsType(source, R.id.skillSpinner, "field 'skillSpinner'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.filterButton, "method 'onFilterButtonClick'");
    filterButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onFilterButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    PowerFiltersListView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.levelFilterView = null;
    target.classAutoCompleteTextView = null;
    target.classTypeSpinner = null;
    target.skillSpinner = null;

    // Detaching the listener stops clicks from reaching the view after it is unbound.
    filterButtonView.setOnClickListener(null);
    filterButtonView = null;
  }
}
