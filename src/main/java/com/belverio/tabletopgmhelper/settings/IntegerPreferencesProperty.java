/*
 * Maps each integer setting to its preferences key and a default of 0, reading and writing through
 * the preferences object obtained from Injector. increment and decrement are built on
 * getSettingsValue and writeToSettings, so they step from the default when nothing is stored yet.
 */
package com.belverio.tabletopgmhelper.settings;

import injector.Injector;

public enum IntegerPreferencesProperty {
    WHATS_NEW_VERSION_SEEN("whats_new_version_seen", 0),
    WHATS_NEW_VERSION_PCM("pcm_whats_new_version", 0),
    WHATS_NEW_VERSION_PCM4E("pcm4e_whats_new_version", 0),
    WHATS_NEW_VERSION_PCMDT("pcmdt_whats_new_version", 0),
    WHATS_NEW_VERSION_IT("it_whats_new_version", 0),
    WHATS_NEW_VERSION_TD("td_whats_new_version", 0),
    WHATS_NEW_VERSION_SC("sc_whats_new_version", 0),
    NOTES_PCM5e_LAYOUT_MANAGER("notes_pcm5e_layout_manager", 0),
    NOTES_PCM4e_LAYOUT_MANAGER("notes_pcm4e_layout_manager", 0),
    NOTES_PCMDT_LAYOUT_MANAGER("notes_pcmdt_layout_manager", 0),
    NOTES_CS_LAYOUT_MANAGER("notes_cheat_sheet_layout_manager", 0),
    ICONS_VERSION("icons_version", 0),
    SPELLS_5E_UPDATED_VERSION("spells_5e_updated_version", 0),
    MAGIC_ITEMS_5E_UPDATED_VERSION("magic_items_5e_updated_version", 0),
    FEATS_5E_UPDATED_VERSION("feats_5e_updated_version", 0),
    ;

    private final String settingsKey;
    private final int defaultValue;

    IntegerPreferencesProperty(
        String settingsKey,
        int defaultValue
    ) {
        this.settingsKey = settingsKey;
        this.defaultValue = defaultValue;
    }

    public void decrement() {
        // Reads the value, then writes it back one lower: a stored 3 becomes 2, and with nothing
        // stored the fallback 0 gives -1.
        writeToSettings(getSettingsValue() - 1);
    }

    public String getSettingsKey() {
        return settingsKey;
    }

    public void increment() {
        // The sum is plain int arithmetic, so Integer.MAX_VALUE plus 1 wraps to Integer.MIN_VALUE.
        writeToSettings(getSettingsValue() + 1);
    }

    public Integer getSettingsValue() {
        // defaultValue is the fallback handed to getInt; every constant here uses 0.
        return Injector.getPreferences().getInt(getSettingsKey(), defaultValue);
    }

    public void writeToSettings(Integer newValue) {
        Injector.getPreferences().putInt(getSettingsKey(), newValue);
    }
}
