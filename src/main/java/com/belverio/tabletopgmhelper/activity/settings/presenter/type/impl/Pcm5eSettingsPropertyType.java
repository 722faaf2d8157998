/*
 * Holds indexed boolean settings for the 5e player character manager, with one constant,
 * MAX_ATTUNED_ITEMS. The enum body supplies defaults and delegates keys, reads and writes to
 * SettingsIndexHelper and texts to SettingsTextHelper. The constant overrides these methods with
 * the same delegation but its own default.
 */
package com.belverio.tabletopgmhelper.activity.settings.presenter.type.impl;

import android.content.Context;

import app.settings.IndexedSettingsProperty;
import app.settings.SettingsIndexHelper;
import app.settings.SettingsTextHelper;

public enum Pcm5eSettingsPropertyType implements IndexedSettingsProperty {
    /**
     * The constant body overrides the enum's methods, but its calls match the enum-level ones, so
     * only getDefaultValue differs in effect.
     */
    MAX_ATTUNED_ITEMS {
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
        public void writeToSettings(boolean enabled, int countIndex) {
            SettingsIndexHelper.writeIndexedSetting(this, enabled, countIndex);
        }

    },;

    @Override
    public String getSettingsKey() {
        // This is not overridden by the constant, so MAX_ATTUNED_ITEMS is keyed max_attuned_items.
        return name().toLowerCase();
    }

    @Override
    public boolean getDefaultValue() {
        return false;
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
        // This is also inherited by MAX_ATTUNED_ITEMS, which therefore reports false.
        return false;
    }

    @Override
    public void writeToSettings(boolean enabled, int countIndex) {
        SettingsIndexHelper.writeIndexedSetting(this, enabled, countIndex);
    }

}
