/*
 * Makes the inherited edit-text field a whole-number entry that allows a leading minus sign;
 * getInput takes the parent's raw text, maps blank to "0" and rejects anything Integer.parseInt
 * cannot read.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.view;

import android.text.InputFilter;
import android.text.method.DigitsKeyListener;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDataException;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputErrorException;
import com.belverio.tabletopgmhelper.dialog.user_input.model.EditTextUserInputData;

public class SignedNumericUserInputView extends UserInputEditText {
    public SignedNumericUserInputView(UserInputDialogFragment dialogFragment, EditTextUserInputData data) {
        super(dialogFragment, data);
    }

    @Override
    protected void initViews(UserInputDialogFragment dialogFragment) {
        super.initViews(dialogFragment);
        int maxChars = data.getMaxChars();
        // With no configured limit the field holds 6 characters, e.g. "999999" or "-99999", which
        // always fit in an int.
        if (maxChars == -1) {
            maxChars = 6;
        }
        dialogEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxChars)});
        // Signed, non-decimal listener: only digits and a minus sign can be typed.
        dialogEditText.setKeyListener(DigitsKeyListener.getInstance(true, false));
        dialogEditText.setSelectAllOnFocus(true);
    }

    @Override
    public String getInput() throws UserInputDataException, UserInputErrorException {
        String textFieldInput = super.getInput();
        // Blank or whitespace-only text counts as 0; otherwise the untrimmed text is parsed, and a
        // lone "-" or a number past int range under a larger configured limit raises a data error
        // naming the field's hint.
        if (textFieldInput.trim().isEmpty()) {
            return "0";
        }
        try {
            Integer.parseInt(textFieldInput);
        } catch (NumberFormatException e) {
            throw new UserInputDataException(String.format("%s field needs to be a number!", dialogTextInputLayout.getHint()));
        }
        return textFieldInput;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_signed_numeric_user_input_edit_text;
    }
}
