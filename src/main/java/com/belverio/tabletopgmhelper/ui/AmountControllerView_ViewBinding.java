/*
 * Wires the three text views of AmountControllerView to their ids in the view tree passed in as
 * source, in the ButterKnife binding style. unbind() clears those fields again, and it may run
 * only once per binding.
 */
package com.belverio.tabletopgmhelper.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.belverio.tabletopgmhelper.R;

public class AmountControllerView_ViewBinding implements Unbinder {
  private AmountControllerView target;

  public AmountControllerView_ViewBinding(AmountControllerView target, View source) {
    this.target = target;

    // Throws if the view is missing or has a different type; the string names the field in that
    // error.
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.currentAmountTextView = Utils.findRequiredViewAsType(source, R.id.currentAmountTextView, "field 'currentAmountTextView'", TextView.class);
    target.maxAmountTextView = Utils.findRequiredViewAsType(source, R.id.maxAmountTextView, "field 'maxAmountTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    AmountControllerView target = this.target;
    // A second unbind on the same binding throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.currentAmountTextView = null;
    target.maxAmountTextView = null;
  }
}
