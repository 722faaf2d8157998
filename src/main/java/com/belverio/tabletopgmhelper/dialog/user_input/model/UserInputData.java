/*
 * The base model for dialog inputs: a type tag, initial content kept as a String and a hint, all
 * settable after construction. Subclasses pass a fixed type tag and add their own settings.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.model;

import org.parceler.Parcel;

/**
 * Base model for the input data of a user input dialog.
 */
@Parcel
public class UserInputData {
    public String type;

    private String initialContent;
    protected String hint;

    /**
     * Object content is turned into text with String.valueOf, so 12 becomes "12". Null is skipped,
     * leaving the field null rather than the text "null".
     */
    public UserInputData(String type, Object initialContent, String hint) {
        this.type = type;
        if (initialContent != null)
            this.initialContent = String.valueOf(initialContent);
        this.hint = hint;
    }

    public UserInputData(String type, String initialContent, String hint) {
        this.type = type;
        this.initialContent = initialContent;
        this.hint = hint;
    }

    public String getHint() {
        return hint;
    }

    public String getInitialContent() {
        return initialContent;
    }

    public String getType() {
        return type;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setInitialContent(String initialContent) {
        this.initialContent = initialContent;
    }

    public void setType(String type) {
        this.type = type;
    }
}
