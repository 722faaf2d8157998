/*
 * One radio choice: the label goes into the base hint, type and content stay null, and the wrapped
 * input is kept as given.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.model;

public class RadioOption extends UserInputData {
    private final UserInputData option;

    public RadioOption(String label, UserInputData option) {
        super(null, null, label);
        this.option = option;
    }

    public UserInputData getOption() {
        return option;
    }
}
