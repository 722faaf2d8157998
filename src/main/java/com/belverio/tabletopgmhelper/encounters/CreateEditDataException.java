/*
 * Checked exception that carries only a message string, with no cause.
 */
package com.belverio.tabletopgmhelper.encounters;

public class CreateEditDataException extends Exception {
    public CreateEditDataException(String message) {
        super(message);
    }
}
