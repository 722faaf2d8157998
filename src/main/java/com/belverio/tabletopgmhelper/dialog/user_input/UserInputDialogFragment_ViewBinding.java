/*
 * Binds the input container of a UserInputDialogFragment by id, after the parent binding has
 * filled the base dialog's fields. A missing or mistyped userInputsLayout view makes the lookup
 * throw.
 */
package com.belverio.tabletopgmhelper.dialog.user_input;

import butterknife.internal.Utils;

import android.view.View;
import android.view.ViewGroup;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.GenericDialogFragment_ViewBinding;

public class UserInputDialogFragment_ViewBinding extends GenericDialogFragment_ViewBinding {

    private UserInputDialogFragment target;

    public UserInputDialogFragment_ViewBinding(UserInputDialogFragment target, View source) {
        super(target, source);
        this.target = target;

        target.userInputsLayout = Utils.findRequiredViewAsType(source, R.id.userInputsLayout, "field 'userInputsLayout'", ViewGroup.class);
    }

}
