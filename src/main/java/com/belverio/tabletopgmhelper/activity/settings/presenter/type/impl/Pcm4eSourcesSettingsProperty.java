/*
 * Lists sourcebook groups as indexed boolean settings, where each constant holds a separate value
 * per index. Keys, reads and writes are delegated to SettingsIndexHelper. All constants default to
 * true and report isAtLeastOneCheck as true.
 */
package com.belverio.tabletopgmhelper.activity.settings.presenter.type.impl;

import android.content.Context;

import app.settings.IndexedSettingsProperty;
import app.settings.SettingsIndexHelper;
import app.settings.SettingsTextHelper;

public enum Pcm4eSourcesSettingsProperty implements IndexedSettingsProperty {
    CORE,
    BASIC_SUPPLEMENTS,
    PLAYER_ESSENTIALS,
    DRAGON_MAGAZINES,
    DUNGEON_MAGAZINES,
    NEVERWINTER_SETTING,
    EBERRON_SETTING,
    DARK_SUN_SETTING,
    ADVENTURES;

    @Override
    public String getSettingsKey() {
        // The base key is the lowercased constant name, so DARK_SUN_SETTING becomes
        // dark_sun_setting.
        return name().toLowerCase();
    }

    @Override
    public boolean getDefaultValue() {
        return true;
    }

    @Override
    public String getDescription(Context context) {
        return SettingsTextHelper.getDescriptionText(this, context);
    }

    @Override
    public String getSettingsKey(int settingsIndex) {
        return SettingsIndexHelper.getIndexedSettingsKey(this, settingsIndex);
    }

    @Override
    public boolean getSettingsValue(int countIndex) {
        // countIndex is passed unchanged to SettingsIndexHelper, just as writeToSettings passes
        // it.
        return SettingsIndexHelper.readIndexedSetting(this, countIndex);
    }

    @Override
    public String getTitle(Context context) {
        return SettingsTextHelper.getTitleText(this, context);
    }

    @Override
    public boolean isAtLeastOneCheck() {
        return true;
    }

    @Override
    public void writeToSettings(boolean enabled, int countIndex) {
        SettingsIndexHelper.writeIndexedSetting(this, enabled, countIndex);
    }

}
