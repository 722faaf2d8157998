/*
 * Holds two fixed integer resource identifiers as compile-time constants.
 */
package app.resources;

public final class ResourceIds {
    public static final int resourceIdFirst = 2131165269;
    public static final int resourceIdSecond = 2131165299;
}
