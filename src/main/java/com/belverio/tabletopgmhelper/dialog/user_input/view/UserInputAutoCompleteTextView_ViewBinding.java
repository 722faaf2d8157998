/*
 * Looks up the auto-complete field and the hint text of a UserInputAutoCompleteTextView in its
 * layout, assigns them to the view's fields, and clears both on unbind.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.ui.AutoCompleteTextView;

public class UserInputAutoCompleteTextView_ViewBinding implements Unbinder {
  private UserInputAutoCompleteTextView target;

  public UserInputAutoCompleteTextView_ViewBinding(UserInputAutoCompleteTextView target,
      View source) {
    this.target = target;

    // The class check is against the raw AutoCompleteTextView type, so the generic String
    // parameter of the field is not verified.
    target.autoCompleteTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.autoCompleteTextView, "field 'autoCompleteTextView'", AutoCompleteTextView.class);
    target.hintTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.hintTextView, "field 'hintTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    UserInputAutoCompleteTextView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling both widget references lets the old views be released after unbind.
    target.autoCompleteTextView = null;
    target.hintTextView = null;
  }
}
