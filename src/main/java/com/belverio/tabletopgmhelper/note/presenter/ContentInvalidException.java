/*
 * Checked exception that reports invalid content with a message supplied by the caller.
 */
package com.belverio.tabletopgmhelper.note.presenter;

public final class ContentInvalidException extends Exception
{

    public ContentInvalidException(String message)
    {
        super(message);
    }
}
