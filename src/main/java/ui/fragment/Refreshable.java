/*
 * Marks an object that can be told to refresh through one call.
 */
package ui.fragment;

public interface Refreshable {
    void refresh();
}
