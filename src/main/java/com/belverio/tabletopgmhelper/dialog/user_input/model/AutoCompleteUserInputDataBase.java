/*
 * Exposes an options list and a default option through getters. Its only constructor is protected
 * and passes a null type, content and hint to the base class.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.model;

import java.util.List;

public class AutoCompleteUserInputDataBase extends UserInputData {

    private List<?> options;
    private String defaultOption;

    public String getDefaultOption() {
        return defaultOption;
    }

    public List<?> getOptions() {
        return options;
    }

    protected AutoCompleteUserInputDataBase() {
        super(null, null, null);
    }
}
