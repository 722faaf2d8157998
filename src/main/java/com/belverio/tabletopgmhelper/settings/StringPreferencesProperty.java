/*
 * Maps each string setting to its preferences key and default, reading and writing the text
 * through the preferences object from Injector. Unlike the numeric settings, it offers only a read
 * and a write.
 */
package com.belverio.tabletopgmhelper.settings;

import injector.Injector;

public enum StringPreferencesProperty {
    TIPS_SHOWN("tips_shown", ""),
    LAST_CHARACTER("last_character", ""),
    LAST_SPELLS_5E_CLASS("last_spells_5e_class", ""),
    ;

    private final String settingsKey;
    private final String defaultValue;

    StringPreferencesProperty(
        String settingsKey,
        String defaultValue
    ) {
        this.settingsKey = settingsKey;
        this.defaultValue = defaultValue;
    }

    public String getSettingsKey() {
        return settingsKey;
    }

    public String getSettingsValue() {
        // The constant's defaultValue is the fallback passed to getString.
        return Injector.getPreferences().getString(getSettingsKey(), defaultValue);
    }

    public void writeToSettings(String newValue) {
        Injector.getPreferences().putString(getSettingsKey(), newValue);
    }
}
