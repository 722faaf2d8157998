/*
 * Looks up the spinner and the hint text of a SpinnerUserInputView in its layout, assigns them to
 * the view's fields, and clears both on unbind.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.view;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;

public class SpinnerUserInputView_ViewBinding implements Unbinder {
  private SpinnerUserInputView target;

  public SpinnerUserInputView_ViewBinding(SpinnerUserInputView target, View source) {
    this.target = target;

    // Throws if the view found under this id is not an AppCompatSpinner, so the layout must use
    // that class.
    target.spinner = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", AppCompatSpinner.class);
    target.hintTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.hintTextView, "field 'hintTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SpinnerUserInputView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields after the target reference is cleared keeps the old widgets from being
    // reachable through the view.
    target.spinner = null;
    target.hintTextView = null;
  }
}
