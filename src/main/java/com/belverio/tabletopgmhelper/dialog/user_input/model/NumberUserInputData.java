/*
 * An input model that holds a fixed int value beside the base type, content and hint; the value
 * cannot change after construction.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.model;

public class NumberUserInputData extends UserInputData {
    private final int value;

    public NumberUserInputData(String type, Object initialContent, String hint, int value) {
        super(type, initialContent, hint);
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
