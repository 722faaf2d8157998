package com.belverio.tabletopgmhelper.dialog.user_input.model;

/**
 * Model for the check box type of the input data.
 */
public class CheckBoxUserInputData extends UserInputData {
    public CheckBoxUserInputData(boolean checked, String hint) {
        // The checked state is stored as the text "true" or "false".
        super("check_box", Boolean.toString(checked), hint);
    }
}
