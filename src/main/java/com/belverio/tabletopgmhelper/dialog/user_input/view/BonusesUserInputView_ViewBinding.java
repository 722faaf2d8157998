/*
 * Connects a BonusesUserInputView to its inflated layout by setting a click listener on the view
 * with id button that calls manageBonuses, and removes that listener again on unbind.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.view;

import android.view.View;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;

public class BonusesUserInputView_ViewBinding implements Unbinder {
  private BonusesUserInputView target;

  private View buttonView;

  public BonusesUserInputView_ViewBinding(final BonusesUserInputView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id; the description string names
    // the bound method in that error.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.button, "method 'manageBonuses'");
    buttonView = view;
    // The debouncing listener drops clicks that arrive right after one that was just handled, so
    // rapid taps call manageBonuses once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.manageBonuses();
      }
    });
  }

  @Override
  public void unbind() {
    final BonusesUserInputView target = this.target;
    // A second unbind throws instead of passing silently, so the target reference is cleared
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    if (buttonView != null) {
      buttonView.setOnClickListener(null);
      buttonView = null;
    }
  }
}
