/*
 * Shared list base for damage rows. It narrows the generic UserInputViewList so that every item is
 * a DamageTypesItemView, and reads an item's input as that view's combined value-and-type string.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.view.damage_types_list;

import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDataException;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputErrorException;
import com.belverio.tabletopgmhelper.dialog.user_input.model.DamageTypesUserInputData;
import com.belverio.tabletopgmhelper.dialog.user_input.view.UserInputViewList;

public abstract class DamageTypesItemList<D extends DamageTypesUserInputData, V extends DamageTypesItemView> extends UserInputViewList<D, V> {

    public DamageTypesItemList(UserInputDialogFragment userInputDialogFragment, D rawInputData) {
        super(userInputDialogFragment, rawInputData);
    }

    /**
     * Delegates straight to the row, so exceptions thrown by the row's nested content view pass
     * through to the list's caller.
     */
    @Override
    protected String readItemInput(V item) throws UserInputDataException, UserInputErrorException {
        return item.getInput();
    }
}
