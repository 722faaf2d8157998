package com.belverio.tabletopgmhelper.dialog.user_input;

/**
 * Use when there is logic error - the user only gets a generic error message.
 */
public class UserInputErrorException extends Exception {
    /**
     * Unlike UserInputDataException, this message is never shown to the user directly.
     */
    public UserInputErrorException(String message) {
        super(message);
    }
}
