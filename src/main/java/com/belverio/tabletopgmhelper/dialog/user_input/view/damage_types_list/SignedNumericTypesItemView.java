/*
 * Builds one damage row whose value is a signed number. The base class splits the input into value
 * and damage type, and this class supplies a flat signed numeric edit text that holds the value
 * beside the type spinner.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.view.damage_types_list;

import android.text.InputType;

import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.dialog.user_input.model.EditTextUserInputData;
import com.belverio.tabletopgmhelper.dialog.user_input.view.SignedNumericUserInputView;
import com.belverio.tabletopgmhelper.dialog.user_input.view.UserInputFlatSignedNumericEditText;

public class SignedNumericTypesItemView extends DamageTypesItemView<SignedNumericUserInputView> {

    public SignedNumericTypesItemView(UserInputDialogFragment userInputDialogFragment, String input) {
        super(userInputDialogFragment, input);
    }

    @Override
    protected SignedNumericUserInputView createContentView(UserInputDialogFragment userInputDialogFragment, String input) {
        // The value part becomes the initial content of an edit text keyed "signed_numeric_type"
        // with the number input class. The damage type never reaches this view.
        EditTextUserInputData editTextUserInputData = new EditTextUserInputData("signed_numeric_type", input, null, false, InputType.TYPE_CLASS_NUMBER);
        // Returned as a SignedNumericUserInputView, so the base class can nest it and read it like
        // any other content view.
        return new UserInputFlatSignedNumericEditText(userInputDialogFragment, editTextUserInputData);
    }
}
