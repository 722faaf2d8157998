/*
 * Describes one boolean setting: its key, its default value, and its title and description text.
 */
package app.settings;

import android.content.Context;

/**
 * Settings property interface
 */
public interface SettingsProperty2 {
    String getTitle(Context ctx);
    String getDescription(Context ctx);
    String getSettingsKey();
    boolean getDefaultValue();
    boolean isAtLeastOneCheck();
}
