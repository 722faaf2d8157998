/*
 * Accepts log messages and discards them; log does nothing.
 */
package com.belverio.tabletopgmhelper.utils;

public class NoopLogger {
    public static void log(String message) {
    }
}
