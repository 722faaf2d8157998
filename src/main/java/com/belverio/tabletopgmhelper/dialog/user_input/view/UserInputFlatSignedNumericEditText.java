/*
 * Signed numeric input that only swaps in the flat signed numeric layout. It overrides nothing
 * else, so all reading and checking come from SignedNumericUserInputView.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.view;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.dialog.user_input.model.EditTextUserInputData;

public class UserInputFlatSignedNumericEditText extends SignedNumericUserInputView {

    public UserInputFlatSignedNumericEditText(UserInputDialogFragment fragment, EditTextUserInputData data) {
        super(fragment, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_flat_signed_numeric_user_input_edit_text;
    }
}
