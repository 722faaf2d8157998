/*
 * Lists 5e sourcebooks as indexed boolean settings, each holding one value per index through
 * SettingsIndexHelper, with titles and descriptions from SettingsTextHelper. Every source defaults
 * to true.
 */
package com.belverio.tabletopgmhelper.activity.settings.presenter.type.impl;

import android.content.Context;

import app.settings.IndexedSettingsProperty;
import app.settings.SettingsIndexHelper;
import app.settings.SettingsTextHelper;

public enum Pcm5eSourcesSettingsProperty implements IndexedSettingsProperty {
    PLAYERS_HANDBOOK,
    XANATHARS_GUIDE_TO_EVERYTHING,
    ELEMENTAL_EVIL_PLAYERS_COMPANION,
    SWORD_COAST_ADVENTURERS_GUIDE,
    FIZBANS_TREASURY_OF_DRAGONS,
    TASHAS_CAULDRON_OF_EVERYTHING;

    @Override
    public String getSettingsKey() {
        // The base key is the lowercased constant name, so reordering constants keeps their keys
        // but renaming one moves it to a new key.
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
        return SettingsIndexHelper.readIndexedSetting(this, countIndex);
    }

    @Override
    public String getTitle(Context context) {
        return SettingsTextHelper.getTitleText(this, context);
    }

    @Override
    public boolean isAtLeastOneCheck() {
        // Returns true for every source, as the 4e source list does, while the view and
        // cheat-sheet settings return false.
        return true;
    }

    @Override
    public void writeToSettings(boolean enabled, int countIndex) {
        SettingsIndexHelper.writeIndexedSetting(this, enabled, countIndex);
    }

}
