/*
 * Checked exception with no message, signalling that content is empty.
 */
package com.belverio.tabletopgmhelper.note.presenter;

public final class ContentEmptyException extends Exception {
}
