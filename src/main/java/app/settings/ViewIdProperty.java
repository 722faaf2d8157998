package app.settings;

/**
 * View id property
 */
public interface ViewIdProperty {
    /**
     * Looked up in the encounter activity; an id that is not found shows an error dialog.
     */
    int getViewId();
}
