/*
 * Lets the user hide individual views on the 5e player character manager encounter screen, with
 * one boolean per view and per index. Each constant binds a view id to a fixed title, and all
 * default to true. resolveVisibility passes the encounter activity and index to
 * ViewVisibilityHelper, which applies the stored value to that view.
 */
package com.belverio.tabletopgmhelper.activity.settings.presenter.type.impl;

import android.content.Context;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.EncounterActivity;
import com.belverio.tabletopgmhelper.encounters.ModuleType;

import app.settings.EncounterSpecificViewHidingSettingsProperty;
import app.settings.SettingsIndexHelper;
import app.settings.ViewVisibilityHelper;
import app.settings.SettingsTextHelper;

public enum Pcm5eViewsSettingsProperty implements EncounterSpecificViewHidingSettingsProperty {
    SPELLBOOK(R.id.spellbookListItem, "Spellbook"),
    /**
     * This shares its name and view id with the 4e enum, so only the module suffix in
     * getSettingsKey separates the two keys.
     */
    CREATE_CUSTOM_CHARACTER_RESOURCE(R.id.addCustomCharacterResourceListItem, "Create Custom Character Resource"),
    EFFECTS(R.id.effectsView, "Effects");

    private final int viewId;
    private final String title;

    Pcm5eViewsSettingsProperty(int viewId, String title) {
        this.viewId = viewId;
        this.title = title;
    }

    @Override
    public String getSettingsKey() {
        // Suffixes the lowercased name with the 5e manager's abbreviation, for example effects_
        // followed by that abbreviation.
        return name().toLowerCase() + "_" + ModuleType.PLAYER_CHARACTER_MANAGER.getModuleAbbreviation();
    }

    @Override
    public String getTitle(Context context) {
        // Returns the fixed title and ignores the context, while the description still comes from
        // SettingsTextHelper.
        return title;
    }

    @Override
    public int getViewId() {
        return viewId;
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
    public boolean isAtLeastOneCheck() {
        return false;
    }

    @Override
    public void resolveVisibility(EncounterActivity encounterActivity, int countIndex) {
        // Needs the activity whose layout holds viewId, and countIndex picks which stored copy
        // decides visibility.
        ViewVisibilityHelper.applyVisibility(this, encounterActivity, countIndex);
    }

    @Override
    public void writeToSettings(boolean enabled, int countIndex) {
        SettingsIndexHelper.writeIndexedSetting(this, enabled, countIndex);
    }

}
