/*
 * Sets up the inherited edit-text field as single-line text entry with an optional length cap and
 * a Done keyboard action, inflated from its own short-text layout.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.view;

import android.text.InputFilter;
import android.view.inputmethod.EditorInfo;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.dialog.user_input.model.EditTextUserInputData;

public class ShortTextUserInputView extends UserInputEditText {
    public ShortTextUserInputView(UserInputDialogFragment dialogFragment, EditTextUserInputData data) {
        super(dialogFragment, data);
    }

    @Override
    protected void initViews(UserInputDialogFragment dialogFragment) {
        super.initViews(dialogFragment);
        int maxChars = this.data.getMaxChars();
        // A max of -1 means no cap; any other value, e.g. 20, cuts typed or pasted text at 20
        // characters.
        if (maxChars != -1) {
            dialogEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxChars)});
        }
        dialogEditText.setSingleLine();
        // Single-line plus IME_ACTION_DONE makes Enter send the Done action instead of adding a
        // newline.
        dialogEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_short_text_user_input_edit_text;
    }
}
