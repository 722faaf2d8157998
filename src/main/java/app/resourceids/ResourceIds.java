/*
 * Holds two integer resource ids as compile-time constants.
 */
package app.resourceids;

public final class ResourceIds {
  public static final int firstResourceId = 2131165271;
  public static final int secondResourceId = 2131165272;
}
