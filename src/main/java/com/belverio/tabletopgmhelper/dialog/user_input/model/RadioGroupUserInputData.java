/*
 * A radio group input of type "radio_group" that holds a list of RadioOption entries. Its initial
 * content may be any object and is stored as text.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.model;

import java.util.List;

public class RadioGroupUserInputData extends UserInputData {
    private final List<RadioOption> options;

    public RadioGroupUserInputData(Object initialContent, String hint, List<RadioOption> options) {
        super("radio_group", initialContent, hint);
        this.options = options;
    }

    public List<RadioOption> getOptions() {
        return options;
    }
}
