/*
 * Shows a "what's new" dialog once per content version: a version number from integer resources is
 * compared with the last value stored in preferences, and after the dialog is shown the newer
 * value is stored so it does not appear again. This covers the whole app and, separately, each
 * encounter module.
 */
package com.belverio.tabletopgmhelper.utils;

import androidx.appcompat.app.AppCompatActivity;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.EncounterActivity;
import com.belverio.tabletopgmhelper.encounters.ModuleType;
import com.belverio.tabletopgmhelper.settings.IntegerPreferencesProperty;

import description.dialog.DescriptionDialogFragment;

import java.util.Locale;

public class WhatsNewHelper {
    private static int getCurrentVersion(AppCompatActivity activity) {
        return activity.getResources().getInteger(R.integer.current_whats_new_version);
    }
    public static void showWhatsNewDialog(AppCompatActivity activity) {
        DescriptionDialogFragment.newWithDescriptionId("What's new in version 2.45.10", R.string.whats_new, true)
                .show(activity.getSupportFragmentManager(), "WHATS_NEW_DIALOG");
    }
    public static boolean showModuleChangesIfNew(EncounterActivity activity) {
        ModuleType moduleType = activity.getModuleType();
        // The preference is found by enum constant name, e.g. abbreviation "ab" gives
        // WHATS_NEW_VERSION_AB, and valueOf throws if no such constant exists; Locale.US keeps
        // upper-casing independent of the device locale.
        IntegerPreferencesProperty setting = IntegerPreferencesProperty.valueOf("WHATS_NEW_VERSION_" + moduleType.getModuleAbbreviation().toUpperCase(Locale.US));
        int currentVersion = ResourceUtils.getIntegerByName(activity, setting.getSettingsKey());
        if (currentVersion > setting.getSettingsValue()) {
            int descriptionId = moduleType.getStringResourceId("_whats_new", activity);
            // The stored version is updated only when a description exists, so a module without
            // one is checked again next time.
            if (descriptionId > 0) {
                DescriptionDialogFragment.newWithDescriptionId("Recent Changes", descriptionId, true).show(activity.getSupportFragmentManager(), "WHATS_NEW_DIALOG");
                setting.writeToSettings(currentVersion);

                return true;
            }
        }
        return false;
    }

    public static void showWhatsNewIfUpdated(AppCompatActivity activity) {
        int currentVersion = getCurrentVersion(activity);
        // E.g. resource 5 against stored 4 shows the dialog and stores 5; later launches with 5
        // stored show nothing.
        if(currentVersion > IntegerPreferencesProperty.WHATS_NEW_VERSION_SEEN.getSettingsValue()) {
            showWhatsNewDialog(activity);
            IntegerPreferencesProperty.WHATS_NEW_VERSION_SEEN.writeToSettings(currentVersion);
        }
    }
}
