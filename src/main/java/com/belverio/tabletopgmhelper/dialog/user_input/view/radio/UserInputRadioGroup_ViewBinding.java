/*
 * Fills UserInputRadioGroup's hint text and radio container fields by looking up their ids in the
 * source view. If a view is missing or has the wrong type, the lookup fails and names the field.
 * unbind only clears the target.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.view.radio;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belverio.tabletopgmhelper.R;

public class UserInputRadioGroup_ViewBinding implements Unbinder {
    private UserInputRadioGroup target;

    public UserInputRadioGroup_ViewBinding(UserInputRadioGroup target, View source) {
        this.target = target;

        target.hintTextView = Utils.findRequiredViewAsType(source, R.id.hintTextView, "field 'hintTextView'", TextView.class);
        target.radioGroupLayout = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroupLayout'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        target = null;
    }

}
