/*
 * Builds per-index settings keys, and reads and writes boolean values under them through the store
 * from Injector.getSettings().
 */
package app.settings;

import injector.Injector;

/**
 * Helper class for SettingsProperties with multiple key into settings (based on index)
 */
public final class SettingsIndexHelper {

    /**
     * Appends an underscore and the index, so key "hide" with index 2 gives "hide_2".
     */
    public static String getIndexedSettingsKey(IndexedSettingsProperty settingsProperty, int index) {
        return settingsProperty.getSettingsKey() + "_" + String.valueOf(index);
    }

    /**
     * Falls back to the property's default when nothing is stored under that index's key.
     */
    public static boolean readIndexedSetting(IndexedSettingsProperty property, int index) {
        return Injector.getSettings().getBoolean(property.getSettingsKey(index),property.getDefaultValue());
    }

    public static void writeIndexedSetting(IndexedSettingsProperty property, boolean value, int index) {
        Injector.getSettings().putBoolean(property.getSettingsKey(index),value);
    }

}
