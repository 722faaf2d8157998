/*
 * Builds the list of damage rows whose value is a dice input. The shared list base turns each
 * stored element string into a DamageDiceTypesItemView, and DamageTypesItemList reads each row
 * back as its combined value-and-type string.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.view.damage_types_list;

import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.dialog.user_input.model.DamageTypesUserInputData;

public class DamageDiceTypesItemList extends DamageTypesItemList<DamageTypesUserInputData, DamageDiceTypesItemView> {

    public DamageDiceTypesItemList(UserInputDialogFragment userInputDialogFragment, DamageTypesUserInputData rawInputData) {
        super(userInputDialogFragment, rawInputData);
    }

    /**
     * The raw input data is not used here, and each row is built from its element string alone.
     */
    @Override
    protected DamageDiceTypesItemView createItemView(DamageTypesUserInputData rawInputData, UserInputDialogFragment userInputDialogFragment, String element) {
        return new DamageDiceTypesItemView(userInputDialogFragment, element);
    }
}
