/*
 * Reads and writes a single-key boolean setting through the store from Injector.getSettings(). A
 * read returns the property's default when no value is stored.
 */
package app.settings;

import injector.Injector;

/**
 * Helper class for working with settings
 */
public final class SettingsPropertyHelper {

    public static boolean readSetting(BooleanSettingsProperty settingsProperty) {
        return Injector.getSettings().getBoolean(settingsProperty.getSettingsKey(),settingsProperty.getDefaultValue());
    }

    public static void writeSetting(BooleanSettingsProperty settingsProperty, boolean value) {
        Injector.getSettings().putBoolean(settingsProperty.getSettingsKey(),value);
    }
}
