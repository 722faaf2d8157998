/*
 * A spinner input of type "spinner" that holds two lists, the option values and their labels, both
 * stored as given.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.model;

import java.util.List;

/**
 * Model for the spinner type of the input data.
 */
public class SpinnerUserInputData extends UserInputData {
    private List<?> options;
    private List<?> labels;

    public SpinnerUserInputData(String initialContent, String hint, List<?> options, List<?> labels) {
        super("spinner", initialContent, hint);
        this.options = options;
        this.labels = labels;
    }

    /**
     * Object overload: non-null content is stored as its String.valueOf text, so an Integer 3
     * becomes "3".
     */
    public SpinnerUserInputData(Object initialContent, String hint, List<?> options, List<?> labels) {
        super("spinner", initialContent, hint);
        this.options = options;
        this.labels = labels;
    }


    public List<?> getLabels() {
        return labels;
    }

    public List<?> getOptions() {
        return options;
    }
}
