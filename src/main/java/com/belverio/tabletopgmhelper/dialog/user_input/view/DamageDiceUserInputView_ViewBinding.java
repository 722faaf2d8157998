/*
 * Looks up the multiplier field, the dice field and the hint text of a DamageDiceUserInputView in
 * its layout, assigns them to the view's fields, and clears them again on unbind.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;

public class DamageDiceUserInputView_ViewBinding implements Unbinder {
  private DamageDiceUserInputView target;

  public DamageDiceUserInputView_ViewBinding(DamageDiceUserInputView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or if the view found is not of the given
    // class, so a layout mismatch fails here and not later on first use.
    target.multiplierEditText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.multiplierEditText, "field 'multiplierEditText'", EditText.class);
    target.diceEditText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.diceEditText, "field 'diceEditText'", EditText.class);
    target.hintTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.hintTextView, "field 'hintTextView'", TextView.class);

  }

  @Override
  public void unbind() {
    DamageDiceUserInputView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields after the target reference is cleared keeps the view from holding the old
    // widgets past unbind.
    target.multiplierEditText = null;
    target.diceEditText = null;
    target.hintTextView = null;

  }
}
