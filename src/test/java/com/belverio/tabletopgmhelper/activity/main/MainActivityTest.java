/*
 * Robolectric tests for the main screen and the screens it leads to: the module list, the
 * last-character card, the introduction and what's-new dialogs, a module's own changes dialog, the
 * privacy policy, module info and help menus, and launcher shortcuts. Screens are built with start
 * or launch, which set up the activity and idle the main looper once. Navigation is checked by
 * reading the next started intent, not by opening the target screen. savedCharacter stores a
 * character and its manager the way the module screen does, so the main screen and ShortcutHelper
 * find real rows. Within one test, repeated starts share the same settings, which is what makes
 * the dialog sequences observable.
 */
package com.belverio.tabletopgmhelper.activity.main;

import static com.belverio.tabletopgmhelper.JobSteps.buttonWords;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.activity.cheat_sheet.view.CheatSheetActivity;
import com.belverio.tabletopgmhelper.activity.web_view.WebViewActivity;
import com.belverio.tabletopgmhelper.encounters.LastCharacterSaver;
import com.belverio.tabletopgmhelper.encounters.ModuleType;
import com.belverio.tabletopgmhelper.encounters.initiative_tracker.model.InitiativeTrackerEncounter;
import com.belverio.tabletopgmhelper.encounters.initiative_tracker.view.ItModuleActivity;
import com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.PcmEncounterManager;
import com.belverio.tabletopgmhelper.encounters.player_character.view.PcmModuleActivity;
import com.belverio.tabletopgmhelper.encounters_list.view.player_character_4e.activity.Pcm4eEncountersListActivity;
import com.belverio.tabletopgmhelper.settings.BooleanPreferencesProperty;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.encounter.storage.EncounterRepository;
import app.shortcuts.ShortcutHelper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Releases DBFlow's static database state after each test, so characters saved in one test are
     * not seen by the next.
     */
    @After
    public void tearDown() {
        FlowManager.destroy();
    }

    private static MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    private static <A extends Activity> A launch(Class<A> type, Intent intent) {
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Returns the started screen's class name, or null if nothing started. Reading the intent also
     * removes it, so each call sees only the latest start.
     */
    private static String started(Activity activity) {
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * measure(0, 0) passes UNSPECIFIED for both sizes, and the 1000 by 4000 layout makes the
     * RecyclerView bind its rows. Each bound row is tapped in order and its started screen read at
     * once. The result lists the screens in row order, with null for a row that started nothing;
     * rows that don't fit in 4000 pixels are not visited.
     */
    private static List<String> openEachModule(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.main_modules_list);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        List<String> opened = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            list.getChildAt(i).performClick();
            opened.add(started(main));
        }
        return opened;
    }

    /**
     * The character is saved first because its pk is what the manager, the repository entry and
     * LastCharacterSaver refer to.
     */
    private static PcmEncounterManager savedCharacter(String name) {
        PlayerCharacter character = new PlayerCharacter();
        character.setName(name);
        character.setIconId("pcm_icon_general");
        character.save();
        PcmEncounterManager manager = new PcmEncounterManager(character, null);
        // What the module screen's saveEncounter stores: the manager and the last character.
        EncounterRepository.getInstance().save(manager);
        new LastCharacterSaver(character.getPk(), ModuleType.PLAYER_CHARACTER_MANAGER).save();
        return manager;
    }

    @Test
    public void eachModuleOpensItsListAndDtOnlyOnceActivated() {
        // The expected screens are every module type's list screen in enum order, minus DT. This
        // fixes the row order to ModuleType order and keeps DT hidden by default.
        List<String> expected = new ArrayList<>();
        for (ModuleType type : ModuleType.values()) {
            if (type != ModuleType.PLAYER_CHARACTER_MANAGER_DT) {
                expected.add(type.getModulesListActivity().getName());
            }
        }
        assertEquals(expected, openEachModule(start()));

        BooleanPreferencesProperty.DT_ACTIVATED.writeToSettings(true);
        // Once DT_ACTIVATED is set, the test only checks that the DT list screen is among those
        // opened, not where its row sits.
        assertTrue(openEachModule(start()).contains(ModuleType.PLAYER_CHARACTER_MANAGER_DT.getModulesListActivity().getName()));
    }

    @Test
    public void lastCharacterCardReopensTheCharacter() {
        MainActivity empty = start();
        // With no saved character, the last-character card is GONE.
        assertEquals(View.GONE, empty.findViewById(R.id.lastCharacterView).getVisibility());

        PcmEncounterManager manager = savedCharacter("Aria");
        MainActivity main = start();
        assertEquals("Aria", ((TextView) main.findViewById(R.id.modules_last_encounter_name)).getText().toString());
        main.findViewById(R.id.lastCharacterView).performClick();
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(PcmModuleActivity.class.getName(), next.getComponent().getClassName());
        // The card's intent carries the manager as a serializable extra; the encounter pk must
        // match the one saved.
        PcmEncounterManager reopened = (PcmEncounterManager) next.getSerializableExtra("encounter_manager");
        assertEquals(manager.getEncounter().getPk(), reopened.getEncounter().getPk());
    }

    @Test
    public void introductionShowsOnceThenWhatsNewAfterAnUpdate() {
        // Each start() builds a new MainActivity over the same settings. The first start shows the
        // introduction, the second shows what's new instead, and the third shows neither.
        MainActivity first = start();
        assertNotNull(first.getSupportFragmentManager().findFragmentByTag("ABOUT_DIALOG"));
        MainActivity second = start();
        assertNull(second.getSupportFragmentManager().findFragmentByTag("ABOUT_DIALOG"));
        assertNotNull(second.getSupportFragmentManager().findFragmentByTag("WHATS_NEW_DIALOG"));
        MainActivity third = start();
        assertNull(third.getSupportFragmentManager().findFragmentByTag("WHATS_NEW_DIALOG"));

        // The menu item still opens what's new on demand after its automatic showing is used up.
        third.onOptionsItemSelected(new RoboMenuItem(R.id.menu_whats_new));
        ShadowLooper.idleMainLooper();
        DialogFragment whatsNew = (DialogFragment) third.getSupportFragmentManager().findFragmentByTag("WHATS_NEW_DIALOG");
        assertTrue(whatsNew.getDialog().isShowing());
    }

    @Test
    public void aModulesChangesShowOnItsFirstOpenOnly() {
        InitiativeTrackerEncounter encounter = new InitiativeTrackerEncounter();
        encounter.setName("Ambush");
        encounter.save();
        // The encounter is wrapped with Parceler because ItModuleActivity reads it from the
        // "encounter" extra. Both launches reuse this intent, so only the changes-shown state
        // differs between them.
        Intent intent = new Intent().putExtra("encounter", Parcels.wrap(encounter));

        ItModuleActivity first = launch(ItModuleActivity.class, intent);
        DialogFragment changes = (DialogFragment) first.getSupportFragmentManager().findFragmentByTag("WHATS_NEW_DIALOG");
        assertTrue(contains(changes.getDialog().getWindow().getDecorView(), first.getString(R.string.it_whats_new)));
        ItModuleActivity second = launch(ItModuleActivity.class, intent);
        assertNull(second.getSupportFragmentManager().findFragmentByTag("WHATS_NEW_DIALOG"));
    }

    @Test
    public void privacyPolicyOpensInTheWebView() {
        MainActivity main = start();
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_action_privacy_policy));
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // Only the https scheme is checked, not the exact page.
        assertTrue(next.getStringExtra("url").startsWith("https://"));
    }

    @Test
    public void leavingACharacterRecordsALauncherShortcutToIt() {
        MainActivity main = start();
        PcmEncounterManager manager = savedCharacter("Borin");
        ShortcutHelper.recordUsage(main, manager);

        // Recording usage of one character leaves exactly one dynamic shortcut, labelled with the
        // character's name.
        List<ShortcutInfo> shortcuts = main.getSystemService(ShortcutManager.class).getDynamicShortcuts();
        assertEquals(1, shortcuts.size());
        assertEquals("Borin", shortcuts.get(0).getShortLabel().toString());
        Intent intent = shortcuts.get(0).getIntent();
        assertEquals(PcmModuleActivity.class.getName(), intent.getComponent().getClassName());
        // The shortcut passes the encounter pk as an int extra; the -1 default makes a missing
        // extra fail the comparison.
        assertEquals(manager.getEncounter().getPk(), intent.getIntExtra("encounter_manager_id", -1));
    }

    @Test
    public void moduleInfoShowsItsTextAndHelpOpensItsCheatSheetPage() {
        AppCompatActivity list = launch(Pcm4eEncountersListActivity.class, new Intent());
        list.onOptionsItemSelected(new RoboMenuItem(R.id.menu_action_info));
        ShadowLooper.idleMainLooper();
        DialogFragment info = (DialogFragment) list.getSupportFragmentManager().findFragmentByTag("encounter_info_dialog");
        // The description text is looked up from the module type with the "_description" suffix,
        // so it follows the 4e module's own string resource.
        String description = list.getString(ModuleType.PLAYER_CHARACTER_MANAGER_4E.getStringResourceId("_description", list));
        assertTrue(contains(info.getDialog().getWindow().getDecorView(), description));
        assertTrue(contains(info.getDialog().getWindow().getDecorView(), "Description"));
        // The info dialog offers a single Cancel button.
        assertEquals(List.of("Cancel"), buttonWords(info.getDialog().getWindow().getDecorView()));

        list.onOptionsItemSelected(new RoboMenuItem(R.id.menu_action_help));
        Intent help = Shadows.shadowOf(list).getNextStartedActivity();
        CheatSheetActivity cheatSheet = launch(CheatSheetActivity.class, help);
        // Help opens the cheat sheet on page index 1.
        assertEquals(1, ((ViewPager) cheatSheet.findViewById(R.id.viewPager)).getCurrentItem());
        assertFalse(cheatSheet.isFinishing());
    }

    /**
     * Trims the text before comparing, so labels with surrounding spaces or line breaks still
     * match. Like shows, it ignores visibility.
     */
    private static boolean contains(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString().trim())) {
            return true;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (contains(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
