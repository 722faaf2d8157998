/*
 * Defines general boolean settings, each with a storage key, a default and a flag marking it as
 * meant for debug mode only. Values are read and written through SettingsPropertyHelper, and
 * titles and descriptions come from SettingsTextHelper.
 */
package com.belverio.tabletopgmhelper.activity.settings.presenter.type;

import android.content.Context;

import app.settings.BooleanSettingsProperty;
import app.settings.SettingsPropertyHelper;
import app.settings.SettingsTextHelper;

public enum SettingsProperty implements BooleanSettingsProperty {
    LONG_CLICK_ACTION("long_click_action", true, false),
    /**
     * FREQUENT_ADS defaults to off and is the only debug-only constant, while LONG_CLICK_ACTION
     * defaults to on.
     */
    FREQUENT_ADS("frequent_ads", false, true);

    private final String settingsKey;
    private final boolean defaultValue;
    private final boolean debugModeOnly;

    SettingsProperty(String settingsKey, boolean defaultValue, boolean debugModeOnly) {
        this.settingsKey = settingsKey;
        this.defaultValue = defaultValue;
        this.debugModeOnly = debugModeOnly;
    }

    @Override
    public boolean getDefaultValue() {
        return defaultValue;
    }

    @Override
    public String getSettingsKey() {
        return settingsKey;
    }

    /**
     * Only exposes debugModeOnly. Nothing in this enum acts on it, so callers decide whether the
     * setting is shown.
     */
    public boolean isDebugModeOnly() {
        return debugModeOnly;
    }

    @Override
    public String getDescription(Context context) {
        return SettingsTextHelper.getDescriptionText(this, context);
    }

    @Override
    public boolean getSettingsValue() {
        return SettingsPropertyHelper.readSetting(this);
    }

    @Override
    public String getTitle(Context context) {
        return SettingsTextHelper.getTitleText(this, context);
    }

    @Override
    public boolean isAtLeastOneCheck() {
        return false;
    }

    @Override
    public void writeToSettings(boolean enabled) {
        SettingsPropertyHelper.writeSetting(this, enabled);
    }

}
