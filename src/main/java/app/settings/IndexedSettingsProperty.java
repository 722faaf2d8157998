/*
 * Settings property keeping one boolean per index, each under its own key.
 */
package app.settings;

public interface IndexedSettingsProperty extends SettingsProperty2 {

    boolean getSettingsValue(int index);
    void writeToSettings(boolean value, int index);
    String getSettingsKey(int index);
}
