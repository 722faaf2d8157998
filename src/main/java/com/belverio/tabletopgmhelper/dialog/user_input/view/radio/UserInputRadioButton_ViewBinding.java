/*
 * Fills UserInputRadioButton's radio button and container fields by looking up their ids in the
 * source view. If a view is missing or has the wrong type, the lookup fails and names the field.
 * unbind only clears the stored target.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.view.radio;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belverio.tabletopgmhelper.R;

public class UserInputRadioButton_ViewBinding implements Unbinder {
    private UserInputRadioButton target;

    public UserInputRadioButton_ViewBinding(UserInputRadioButton target, View source) {
        this.target = target;

        target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", RadioButton.class);
        target.containerLayout = Utils.findRequiredViewAsType(source, R.id.containerLayout, "field 'containerLayout'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        target = null;
    }

}
