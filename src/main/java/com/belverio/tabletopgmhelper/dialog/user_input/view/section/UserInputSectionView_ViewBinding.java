/*
 * Binds the section view's fields: the parent binding fills the inherited fields first, then the
 * hint text and label row are found in the inflated source view by id.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.view.section;

import butterknife.internal.Utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.user_input.view.MultiUserInputView_ViewBinding;

public class UserInputSectionView_ViewBinding extends MultiUserInputView_ViewBinding {
    private UserInputSectionView target;

    public UserInputSectionView_ViewBinding(UserInputSectionView target, View source) {
        super(target, source);

        this.target = target;

        // A required lookup throws if the id is missing or the view has the wrong type, naming the
        // field in the message.
        target.hintTextView = Utils.findRequiredViewAsType(source, R.id.hintTextView, "field 'hintTextView'", TextView.class);
        target.labelLayout = Utils.findRequiredViewAsType(source, R.id.labelLayout, "field 'labelLayout'", ViewGroup.class);
    }
}
