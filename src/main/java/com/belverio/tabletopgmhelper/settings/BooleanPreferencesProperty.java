/*
 * Maps each boolean setting to its preferences key and a default value, reading and writing
 * through the preferences object obtained from Injector on each call.
 */
package com.belverio.tabletopgmhelper.settings;

import injector.Injector;

public enum BooleanPreferencesProperty {
    INTRODUCTION_SEEN("tutorial_seen", false),
    PERIODIC_ADS_DISABLER_INFO_SEEN("periodic_ads_disabler_info_seen", false),
    DT_ACTIVATED("dt_activated", false),
    ARMOR_4E_CATEGORY_UPDATED("armor_4e_category_updated", false),
    ITEMS_5E_UPDATED("items_5e_updated", false),
    ARTIFICER_5E_SPELLS_ADDED("artificer_5e_spells_added", false),
    PARTICIPANTS_SAVED("participants_saved", false),
    ;

    private final String settingsKey;
    private final boolean defaultValue;

    BooleanPreferencesProperty(
        String settingsKey,
        boolean defaultValue
    ) {
        this.settingsKey = settingsKey;
        this.defaultValue = defaultValue;
    }

    public String getSettingsKey() {
        return settingsKey;
    }

    /**
     * defaultValue is passed as the fallback to getBoolean; every constant here uses false.
     */
    public Boolean getSettingsValue() {
        return Injector.getPreferences().getBoolean(getSettingsKey(), defaultValue);
    }

    public void writeToSettings(Boolean newValue) {
        Injector.getPreferences().putBoolean(getSettingsKey(), newValue);
    }
}
