/*
 * Maps each long setting to its preferences key and a default of 0L. It uses the same read, write,
 * increment and decrement pattern as the integer settings, but on long values.
 */
package com.belverio.tabletopgmhelper.settings;

import injector.Injector;

public enum LongPreferencesProperty {
    PERIODIC_AD_SEEN_DATE("ad_seen_date", 0L),
    AD_FAILED_DATE("ad_failed_date", 0L),
    PERIODIC_ADS_DISABLED_DATE("periodic_ads_disabled", 0L),
    PERIODIC_AD_REQUESTED_DATE("periodic_ad_requested", 0L),
    PERIODIC_AD_GRACE_PROVIDED("periodic_ad_grace_provided", 0L),
    ;

    private final String settingsKey;
    private final long defaultValue;

    LongPreferencesProperty(
        String settingsKey,
        long defaultValue
    ) {
        this.settingsKey = settingsKey;
        this.defaultValue = defaultValue;
    }

    public void decrement() {
        // A stored 10 becomes 9; with nothing stored, the fallback 0L gives -1.
        writeToSettings(getSettingsValue() - 1);
    }

    public String getSettingsKey() {
        return settingsKey;
    }

    public void increment() {
        writeToSettings(getSettingsValue() + 1);
    }

    public Long getSettingsValue() {
        // defaultValue is the fallback passed to getLong.
        return Injector.getPreferences().getLong(getSettingsKey(), defaultValue);
    }

    public void writeToSettings(Long newValue) {
        Injector.getPreferences().putLong(getSettingsKey(), newValue);
    }
}
