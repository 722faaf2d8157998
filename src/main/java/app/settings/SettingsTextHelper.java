/*
 * Looks up a setting's title and description as string resources whose names are a fixed prefix
 * plus the settings key. For example, key "hide" gives "settings_title_hide" and
 * "settings_description_hide".
 */
package app.settings;

import android.content.Context;

import com.belverio.tabletopgmhelper.utils.ResourceUtils;

/**
 * Helper class for loading settings titles and descriptions from string resources
 */
public final class SettingsTextHelper {

    public static String getDescriptionText(SettingsProperty2 settingsProperty, Context ctx) {
        return ResourceUtils.getStringByName(ctx,"settings_description_"+settingsProperty.getSettingsKey());
    }

    public static String getTitleText(SettingsProperty2 settingsProperty, Context ctx) {
        return ResourceUtils.getStringByName(ctx,"settings_title_"+settingsProperty.getSettingsKey());
    }

}
