/*
 * Fills the four bound view fields of a UserInputBonusSpinner by looking up each id under the
 * given root view and casting it; unbind clears them again.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.view.bonus_spinner;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.belverio.tabletopgmhelper.R;

public class UserInputBonusSpinner_ViewBinding implements Unbinder {
    private UserInputBonusSpinner target;

    public UserInputBonusSpinner_ViewBinding(UserInputBonusSpinner target, View view) {
        this.target = target;
        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message.
        target.dialogEditText = Utils.findRequiredViewAsType(view, R.id.dialogEditText, "field 'dialogEditText'", EditText.class);
        target.hintTextView = Utils.findRequiredViewAsType(view, R.id.hintTextView, "field 'hintTextView'", TextView.class);
        target.dialogTextInputLayout = Utils.findRequiredViewAsType(view, R.id.dialogTextInputLayout, "field 'dialogTextInputLayout'", TextInputLayout.class);
        target.spinner = Utils.findRequiredViewAsType(view, R.id.spinner, "field 'spinner'", Spinner.class);
    }

    @Override
    public void unbind() {
        UserInputBonusSpinner target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialogEditText = null;
        target.hintTextView = null;
        target.dialogTextInputLayout = null;
        target.spinner = null;
    }
}
