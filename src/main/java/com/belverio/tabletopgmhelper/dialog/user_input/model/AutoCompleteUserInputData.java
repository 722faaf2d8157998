/*
 * Holds the settings for an input of type "auto_complete": the options to suggest, a default
 * option and whether custom values are allowed. The type tag is fixed here, and the content and
 * hint go to the base class.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.model;

import java.util.List;

/**
 * Model for the auto complete type of the input data.
 */
public class AutoCompleteUserInputData extends UserInputData {
    private List<?> options;

    private boolean allowCustom;
    private String defaultOption;

    public AutoCompleteUserInputData(String initialContent, String hint, List<?> options, String defaultOption, boolean allowCustom) {
        super("auto_complete", initialContent, hint);
        // The caller's list is stored by reference, so later changes to it are seen through
        // getOptions.
        this.options = options;
        this.defaultOption = defaultOption;
        this.allowCustom = allowCustom;
    }

    public String getDefaultOption() {
        return defaultOption;
    }

    public List<?> getOptions() {
        return options;
    }

    public boolean isAllowCustom() {
        return allowCustom;
    }
}
