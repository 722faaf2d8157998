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

    // Fills the target's package-private fields from the layout's spinner and hintTextView ids.
    target.spinner = a2.c_2.d(source, R.id.spinner, "field 'spinner'", AppCompatSpinner.class);
    target.hintTextView = a2.c_2.d(source, R.id.hintTextView, "field 'hintTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SpinnerUserInputView target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spinner = null;
    target.hintTextView = null;
  }
}
