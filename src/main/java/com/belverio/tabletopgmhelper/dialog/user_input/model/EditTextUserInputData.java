/*
 * A text input model that adds three settings to the base data: a non-empty flag, a max chars
 * limit and a confirm-on-action-done flag. The Object constructors let numbers or other values
 * serve as initial content, which the base class stores as their String.valueOf text. All three
 * settings are written and read by EditTextUserInputData$$Parcelable.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.model;

import org.parceler.Parcel;

/**
 * Model for text input data, with optional non-empty and length limits.
 */
@Parcel
public class EditTextUserInputData extends UserInputData {
    private boolean requireNonEmpty = false;
    /**
     * Starts at -1 unless a five-argument constructor or setMaxChars replaces it.
     */
    private int maxChars = -1;
    /**
     * No constructor takes this flag, so it starts false until setConfirmDialogOnActionDone is
     * called.
     */
    private boolean confirmDialogOnActionDone;

    /**
     * Overload for content that is not a String: 5 becomes "5", while null leaves the content
     * null.
     */
    public EditTextUserInputData(String type, Object initialContent, String hint, boolean requireNonEmpty, int maxChars) {
        super(type, initialContent, hint);
        this.requireNonEmpty = requireNonEmpty;
        this.maxChars = maxChars;
    }

    public EditTextUserInputData(String type, Object initialContent, String hint) {
        super(type, initialContent, hint);
    }

    public EditTextUserInputData(String type, String initialContent, String hint, boolean requireNonEmpty, int maxChars) {
        super(type, initialContent, hint);
        this.requireNonEmpty = requireNonEmpty;
        this.maxChars = maxChars;
    }

    public EditTextUserInputData(String type, String initialContent, String hint) {
        super(type, initialContent, hint);
    }

    public int getMaxChars() {
        return maxChars;
    }

    public boolean isConfirmDialogOnActionDone() {
        return confirmDialogOnActionDone;
    }

    public boolean isRequireNonEmpty() {
        return requireNonEmpty;
    }

    public void setConfirmDialogOnActionDone(boolean confirmDialogOnActionDone) {
        this.confirmDialogOnActionDone = confirmDialogOnActionDone;
    }


    public void setMaxChars(int maxChars) {
        this.maxChars = maxChars;
    }

    public void setRequireNonEmpty(boolean requireNonEmpty) {
        this.requireNonEmpty = requireNonEmpty;
    }
}
