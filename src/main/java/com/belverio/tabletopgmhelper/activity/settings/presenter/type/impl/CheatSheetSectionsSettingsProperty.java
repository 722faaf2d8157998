/*
 * Lists cheat-sheet sections as boolean settings that all default to true, read and written
 * through SettingsPropertyHelper.
 */
package com.belverio.tabletopgmhelper.activity.settings.presenter.type.impl;

import android.content.Context;

import app.settings.BooleanSettingsProperty;
import app.settings.SettingsPropertyHelper;
import app.settings.SettingsTextHelper;

public enum CheatSheetSectionsSettingsProperty implements BooleanSettingsProperty {
    YOUR_NOTES,
    DND_4_CLASSES,
    MEANINGFUL_SKILL_CHECKS;

    @Override
    public String getSettingsKey() {
        // Keys come from the constant name, so YOUR_NOTES is stored as your_notes. Renaming a
        // constant changes its key, and values stored under the old key are no longer read.
        return name().toLowerCase();
    }

    @Override
    public boolean getDefaultValue() {
        // Every section reads as true until a value is written.
        return true;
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
