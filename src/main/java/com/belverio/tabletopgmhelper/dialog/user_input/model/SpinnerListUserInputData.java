/*
 * A delimited list input of type "spinner_list" that also carries the options to choose from. The
 * caller gives the separator and the validation message.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.model;

import java.util.List;

/**
 * Model for the spinner list type of the input data.
 */
public class SpinnerListUserInputData extends DelimitedUserInputData {
    private List<?> options;

    public SpinnerListUserInputData(String initialContent, String hint, List<?> options, String separator, String validationMessage) {
        // The short form allows duplicates and keeps the parent's selection limit of 1.
        super(initialContent, hint, separator, validationMessage, "spinner_list", true);
        this.options = options;
    }

    public SpinnerListUserInputData(String initialContent, String hint, List<?> options, String separator, String validationMessage, boolean allowDuplicates, int selectionLimit) {
        super(initialContent, hint, separator, validationMessage, "spinner_list", allowDuplicates, selectionLimit);
        this.options = options;
    }

    public List<?> getOptions() {
        return options;
    }
}
