package app.settings;

/**
 * Interface for boolean settings stored under a single key
 */
public interface BooleanSettingsProperty extends SettingsProperty2 {

    /**
     * Unindexed counterpart of the indexed accessors, with one key for one value.
     */
    boolean getSettingsValue();
    void writeToSettings(boolean value);
}
