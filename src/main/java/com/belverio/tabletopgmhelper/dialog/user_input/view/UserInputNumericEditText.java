/*
 * Whole-number text input. initViews caps the length, accepts digits only and selects all text on
 * focus. getInput turns blank text into "0" and rejects text that does not parse as an int.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.view;

import android.text.InputFilter;
import android.text.method.DigitsKeyListener;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDataException;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputErrorException;
import com.belverio.tabletopgmhelper.dialog.user_input.model.EditTextUserInputData;

public class UserInputNumericEditText extends UserInputEditText {

    public UserInputNumericEditText(UserInputDialogFragment fragment, EditTextUserInputData data) {
        super(fragment, data);
    }

    @Override
    protected void initViews(UserInputDialogFragment fragment) {
        super.initViews(fragment);
        int editViewMaxLength = data.getMaxChars();
        // A max of -1 is replaced by a 6-character cap.
        if (editViewMaxLength == -1) {
            editViewMaxLength = 6;
        }
        dialogEditText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(editViewMaxLength)});
        // With both sign and decimal set to false, the key listener accepts only the digits 0 to
        // 9.
        dialogEditText.setKeyListener(DigitsKeyListener.getInstance(false, false));
        dialogEditText.setSelectAllOnFocus(true);
    }

    @Override
    public String getInput() throws UserInputDataException, UserInputErrorException {
        String inputText = super.getInput();
        // super.getInput has already thrown if a value is required and the text is blank, so this
        // line only turns optional blanks into "0".
        if (inputText.trim().isEmpty()) return "0";
        // parseInt only checks the text, and the original text is returned, so "007" comes back as
        // "007". Six digits always fit in an int. A larger getMaxChars can let "99999999999"
        // through, which overflows and becomes a data exception.
        try {
            Integer.parseInt(inputText);
        } catch (NumberFormatException ex) {
            throw new UserInputDataException(
                    String.format("%s field needs to be a number!", dialogTextInputLayout.getHint()));
        }
        return inputText;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_numeric_user_input_edit_text;
    }
}
