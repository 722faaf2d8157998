/*
 * Stores the rules for a list-valued input: the separator that joins the values in the content
 * string, a selection limit, a duplicates flag and a validation message. Both constructors first
 * pass the type, content and hint to the base class. They differ only in whether the caller gives
 * the selection limit or leaves it at 1.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.model;

/**
 * Model for input data whose content is a list of values joined by a separator.
 */
public class DelimitedUserInputData extends UserInputData {
    private String separator;
    /**
     * Stays 1 unless the seven-argument constructor sets it; DamageTypesUserInputData passes 0
     * here.
     */
    private int selectionLimit = 1;
    private final String validationMessage;
    private final boolean allowDuplicates;

    public DelimitedUserInputData(String initialContent, String hint, String separator, String validationMessage, String type, boolean allowDuplicates) {
        super(type, initialContent, hint);
        this.separator = separator;
        this.validationMessage = validationMessage;
        this.allowDuplicates = allowDuplicates;
    }

    public DelimitedUserInputData(String initialContent, String hint, String separator, String validationMessage, String type, boolean allowDuplicates, int selectionLimit) {
        super(type, initialContent, hint);
        this.separator = separator;
        this.validationMessage = validationMessage;
        this.allowDuplicates = allowDuplicates;
        this.selectionLimit = selectionLimit;
    }

    public String getSeparator() {
        return separator;
    }

    public int getSelectionLimit() {
        return selectionLimit;
    }

    public String getValidationMessage() {
        return validationMessage;
    }

    public boolean isAllowDuplicates() {
        return allowDuplicates;
    }


}
