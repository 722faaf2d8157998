/*
 * Each method builds an intent, mostly from the target screen's own createIntent, and starts it
 * from the activity it is given; the about text is shown in a dialog fragment instead. The class
 * keeps no state, so any call stands alone.
 */
package com.belverio.tabletopgmhelper.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belverio.tabletopgmhelper.ThisApplication;
import com.belverio.tabletopgmhelper.activity.cheat_sheet.view.CheatSheetActivity;
import com.belverio.tabletopgmhelper.activity.donate.AboutDonateActivity;
import com.belverio.tabletopgmhelper.activity.settings.view.MainSettingsActivity;
import com.belverio.tabletopgmhelper.activity.web_view.WebViewActivity;
import com.belverio.tabletopgmhelper.encounters.EncounterManager;
import com.belverio.tabletopgmhelper.encounters.ModuleType;

import description.dialog.DescriptionDialogFragment;

/**
 * Starts the app's shared screens from menus and buttons.
 */
public final class ActivityNavigator {

    private static final String PRIVACY_POLICY_URL = "https://help.example/privacy";

    private static final String ABOUT_TEXT = "Tools for the game master and the players at the table:\n"
            + "- Initiative tracker\n"
            + "- Skill challenges\n"
            + "- Tower defense encounters\n"
            + "- Player character managers for 5e and 4e, with spells, powers, feats, items and effects\n"
            + "- Cheat sheets with the rules most often looked up during a session\n"
            + "\n"
            + "Everything is kept on this device.";

    private ActivityNavigator() {
    }

    /**
     * Opens the module screen of the manager's module with the manager in the extras, as the
     * module lists do.
     */
    public static void openEncounterModule(Activity activity, EncounterManager<?> manager) {
        // The screen class comes from the manager's metadata, so one method opens the module
        // screen of any module type.
        Intent intent = new Intent(activity, manager.getEncounterMetadata().getModuleActivity());
        Bundle bundle = new Bundle();
        // Intent extras are parcelled to start the activity, so the manager must serialize fully.
        bundle.putSerializable("encounter_manager", manager);
        intent.putExtras(bundle);
        // With SINGLE_TOP, a module screen already at the top of the task is reused and gets the
        // intent through onNewIntent.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    public static void showAboutDialog(AppCompatActivity activity) {
        DescriptionDialogFragment.newWithDescription(ThisApplication.appName, ABOUT_TEXT, true)
                .show(activity.getSupportFragmentManager(), "ABOUT_DIALOG");
    }

    public static void openAboutDonate(Activity activity) {
        activity.startActivity(AboutDonateActivity.createIntent(activity));
    }

    public static void openMainSettings(Activity activity) {
        activity.startActivity(MainSettingsActivity.createIntent(activity));
    }

    /**
     * The main settings screen, also listing the settings screen of this module and encounter.
     */
    public static void openModuleSettings(Activity activity, int encounterId, ModuleType moduleType) {
        activity.startActivity(MainSettingsActivity.createIntentForModule(activity, encounterId, moduleType));
    }

    public static void openPrivacyPolicy(Activity activity) {
        activity.startActivity(WebViewActivity.createIntent(activity, PRIVACY_POLICY_URL));
    }

    public static void openCheatSheet(Activity activity) {
        activity.startActivity(CheatSheetActivity.createIntent(activity));
    }

    /**
     * The page is an index into CheatSheetType.values(), read back under "page_number".
     */
    public static void openCheatSheetAtPage(Activity activity, int page) {
        Intent intent = CheatSheetActivity.createIntent(activity);
        // The page is added to the intent from createIntent, so it goes along with that intent's
        // own setup.
        intent.putExtra("page_number", page);
        activity.startActivity(intent);
    }
}
