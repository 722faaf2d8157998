/*
 * ButterKnife binder that finds the EditText and its TextInputLayout by id in the source view and
 * stores them in the target. unbind nulls both.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.view;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import com.belverio.tabletopgmhelper.R;

public class UserInputEditText_ViewBinding implements Unbinder {
  private UserInputEditText target;

  public UserInputEditText_ViewBinding(UserInputEditText target, View source) {
    this.target = target;
    target.dialogEditText = Utils.findRequiredViewAsType(source, R.id.dialogEditText, "field 'dialogEditText'", EditText.class);
    target.dialogTextInputLayout = Utils.findRequiredViewAsType(source, R.id.dialogTextInputLayout, "field 'dialogTextInputLayout'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    UserInputEditText target = this.target;
    // The target is cleared after the first unbind, so calling it twice throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.dialogEditText = null;
    target.dialogTextInputLayout = null;
  }
}
