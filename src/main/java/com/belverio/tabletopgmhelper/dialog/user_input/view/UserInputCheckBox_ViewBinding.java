/*
 * ButterKnife binder that finds the hint text and the checkbox by id in the source view and stores
 * them in the target's fields. unbind nulls those fields again.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belverio.tabletopgmhelper.R;

public class UserInputCheckBox_ViewBinding implements Unbinder {
  private UserInputCheckBox target;

  public UserInputCheckBox_ViewBinding(UserInputCheckBox target, View source) {
    this.target = target;
    target.hintTextView = Utils.findRequiredViewAsType(source, R.id.hintTextView, "field 'hintTextView'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    UserInputCheckBox target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.hintTextView = null;
    target.checkBox = null;
  }
}
