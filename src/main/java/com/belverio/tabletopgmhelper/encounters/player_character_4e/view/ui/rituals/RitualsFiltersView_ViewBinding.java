/*
 * Connects RitualsFiltersView's spinner and category-layout fields to views in its layout by id,
 * and sends filter-button taps through a debouncing listener to onFilterButtonClick. unbind nulls
 * the fields and removes the listener, and it throws if called a second time.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.rituals;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;

public class RitualsFiltersView_ViewBinding implements Unbinder {
  private RitualsFiltersView target;

  /**
   * Keeps the filter button so unbind can remove its listener.
   */
  private View view;

  public RitualsFiltersView_ViewBinding(final RitualsFiltersView target, View source) {
    this.target = target;

    View view;
    target.typeSpinner = Utils.findRequiredViewAsType(source, R.id.ritualTypeSpinner, "field 'typeSpinner'", Spinner.class);
    target.levelSpinner = Utils.findRequiredViewAsType(source, R.id.levelSpinner, "field 'levelSpinner'", Spinner.class);
    target.keySkillSpinner = Utils.findRequiredViewAsType(source, R.id.keySkillSpinner, "field 'keySkillSpinner'", Spinner.class);
    target.categorySpinner = Utils.findRequiredViewAsType(source, R.id.categorySpinner, "field 'categorySpinner'", Spinner.class);
    target.categoryLayout = Utils.findRequiredViewAsType(source, R.id.categoryLayout, "field 'categoryLayout'", ViewGroup.class);
    // The button has no field of its own; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.filterButton, "method 'onFilterButtonClick'");
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onFilterButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    RitualsFiltersView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeSpinner = null;
    target.levelSpinner = null;
    target.keySkillSpinner = null;
    target.categorySpinner = null;
    target.categoryLayout = null;

    this.view.setOnClickListener(null);
    this.view = null;
  }
}
