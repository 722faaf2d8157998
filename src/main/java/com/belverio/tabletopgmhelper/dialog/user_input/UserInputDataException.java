package com.belverio.tabletopgmhelper.dialog.user_input;

/**
 * Use this exception for user error - when input is incorrect. In this case,
 * user is informed about problem and asked to fix it.
 */
public class UserInputDataException extends Exception {
    /**
     * This message is shown to the user as is. A null message means no dialog is shown.
     */
    public UserInputDataException(String message) {
        super(message);
    }
}
