/*
 * Builds the list of damage rows whose value is a signed number. The shared list base turns each
 * stored string into a SignedNumericTypesItemView, and each row is read back as its value-and-type
 * string.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.view.damage_types_list;

import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.dialog.user_input.model.DamageTypesUserInputData;

public class SignedNumericTypesItemList extends DamageTypesItemList<DamageTypesUserInputData, SignedNumericTypesItemView> {

    public SignedNumericTypesItemList(UserInputDialogFragment userInputDialogFragment, DamageTypesUserInputData rawInputData) {
        super(userInputDialogFragment, rawInputData);
    }

    /**
     * The raw input data is ignored, and each row comes from its text alone.
     */
    @Override
    protected SignedNumericTypesItemView createItemView(DamageTypesUserInputData rawInputData, UserInputDialogFragment userInputDialogFragment, String text) {
        return new SignedNumericTypesItemView(userInputDialogFragment, text);
    }
}
