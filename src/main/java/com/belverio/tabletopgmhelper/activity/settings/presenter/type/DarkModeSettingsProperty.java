/*
 * Stores two boolean settings that control night mode and applies them to AppCompat. Each constant
 * reads and writes its value through SettingsPropertyHelper under its key and gets its texts from
 * SettingsTextHelper. handleDarkMode combines both stored values into one default night mode,
 * while isDarkMode checks the mode the given context is actually showing.
 */
package com.belverio.tabletopgmhelper.activity.settings.presenter.type;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import androidx.appcompat.app.AppCompatDelegate;

import app.settings.BooleanSettingsProperty;
import app.settings.SettingsPropertyHelper;
import app.settings.SettingsTextHelper;

public enum DarkModeSettingsProperty implements BooleanSettingsProperty {
    FOLLOW_SYSTEM_MODE("follow_system_mode", true),
    DARK_MODE("dark_mode", false);

    private final String settingsKey;
    private final boolean defaultValue;

    DarkModeSettingsProperty(String settingsKey, boolean defaultValue) {
        this.settingsKey = settingsKey;
        this.defaultValue = defaultValue;
    }

    @Override
    public boolean getDefaultValue() {
        return defaultValue;
    }

    @Override
    public String getSettingsKey() {
        return settingsKey;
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

    /**
     * True on Android 10 (API 29, Q) and later. Below that, handleDarkMode ignores
     * FOLLOW_SYSTEM_MODE even when it is stored as true.
     */
    public static boolean canFollowSystem() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static void handleDarkMode() {
        int followSystemMode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM;
        int darkMode = AppCompatDelegate.MODE_NIGHT_YES;
        int lightMode = AppCompatDelegate.MODE_NIGHT_NO;
        // FOLLOW_SYSTEM_MODE takes precedence over DARK_MODE. With the defaults (true, false), API
        // 29 and later get follow-system mode, and older devices get light mode.
        AppCompatDelegate.setDefaultNightMode(canFollowSystem() && FOLLOW_SYSTEM_MODE.getSettingsValue() ? followSystemMode : DARK_MODE.getSettingsValue() ? darkMode : lightMode);
    }

    public static boolean isDarkMode(Context context) {
        // Masks uiMode down to its night bits, so this reports the resolved mode, for example dark
        // while following a dark system theme, rather than the stored settings.
        return ((context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES);
    }

}
