/*
 * Text input that inflates the long-text layout. All input behaviour comes from UserInputEditText.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.view;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.dialog.user_input.model.EditTextUserInputData;

public class UserInputLongTextEditText extends UserInputEditText {

    public UserInputLongTextEditText(UserInputDialogFragment fragment, EditTextUserInputData data) {
        super(fragment, data);
    }

    /**
     * Only calls the parent and adds nothing.
     */
    @Override
    protected void initViews(UserInputDialogFragment fragment) {
        super.initViews(fragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_long_text_user_input_edit_text;
    }
}
