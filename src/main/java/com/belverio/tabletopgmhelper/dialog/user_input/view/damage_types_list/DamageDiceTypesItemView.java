/*
 * Builds one dice damage row. The base class splits the input into a value and a damage type, then
 * calls createContentView so that a DamageDiceUserInputView holding the value sits beside the
 * damage type spinner.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.view.damage_types_list;

import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.dialog.user_input.model.UserInputData;
import com.belverio.tabletopgmhelper.dialog.user_input.view.DamageDiceUserInputView;

public class DamageDiceTypesItemView extends DamageTypesItemView<DamageDiceUserInputView> {

    public DamageDiceTypesItemView(UserInputDialogFragment userInputDialogFragment, String input) {
        super(userInputDialogFragment, input);
    }

    @Override
    protected DamageDiceUserInputView createContentView(UserInputDialogFragment userInputDialogFragment, String input) {
        // Only the value part reaches the dice view, as the second argument of UserInputData, and
        // the base class applies the damage type to the spinner.
        UserInputData rawInputData = new UserInputData(null, input, null);
        return new DamageDiceUserInputView(userInputDialogFragment, rawInputData);
    }
}
