/*
 * Robolectric tests of the settings screens and of the cheat sheet screen they control. Each test
 * launches an activity, clicks rows found by position or label, and reads the stored setting back
 * through its property enum. Some tests then open CheatSheetActivity to see the effect, such as
 * hidden tabs, the page opened from the "page_number" extra, a filtered list and a drawn PDF page.
 * switches() collects the switch widgets in view order, so several tests depend on where a switch
 * sits in the layout. After each test, DBFlow is torn down.
 */
package com.belverio.tabletopgmhelper.activity.settings.view;

import static com.belverio.tabletopgmhelper.JobSteps.findText;
import static com.belverio.tabletopgmhelper.JobSteps.labelled;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belverio.tabletopgmhelper.JobSteps;
import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.activity.cheat_sheet.view.CheatSheetActivity;
import com.belverio.tabletopgmhelper.activity.cheat_sheet.presenter.CheatSheetType;
import com.belverio.tabletopgmhelper.activity.settings.presenter.type.DarkModeSettingsProperty;
import com.belverio.tabletopgmhelper.activity.settings.presenter.type.SettingsProperty;
import com.belverio.tabletopgmhelper.activity.settings.presenter.type.impl.CheatSheetSectionsSettingsProperty;
import com.belverio.tabletopgmhelper.activity.settings.presenter.type.impl.Pcm4eViewsSettingsProperty;
import com.belverio.tabletopgmhelper.activity.settings.presenter.type.impl.Pcm5eSourcesSettingsProperty;
import com.belverio.tabletopgmhelper.activity.settings.presenter.type.impl.Pcm5eViewsSettingsProperty;
import com.belverio.tabletopgmhelper.activity.splash.SplashActivity;
import com.belverio.tabletopgmhelper.encounters.ModuleType;
import com.belverio.tabletopgmhelper.utils.EncounterIdUtils;
import com.github.barteksc.pdfviewer.PDFView;
import com.raizlabs.android.dbflow.config.FlowManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivitiesTest {

    @After
    public void tearDown() {
        // FlowManager.destroy drops DBFlow's state, so the next test sets it up again with its own
        // application.
        FlowManager.destroy();
    }

    private static <A extends Activity> A launch(Class<A> type, Intent intent) {
        // Idling the main looper after setup runs any work the activity posted while starting,
        // before the test reads its views.
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Walks the tree depth first and appends switches in child order into the found list, which it
     * also returns. A switch's own children are not searched.
     */
    private static List<Switch> switches(View view, List<Switch> found) {
        if (view instanceof Switch) {
            found.add((Switch) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                switches(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    private static List<Switch> switches(Activity activity) {
        return switches(activity.findViewById(R.id.settingsLayout), new ArrayList<>());
    }

    @Test
    public void generalSettingIsStoredAndItsModuleScreensAreListed() {
        // A plain Intent is enough here; the main settings screen needs no extras.
        MainSettingsActivity settings = launch(MainSettingsActivity.class, new Intent());
        List<Switch> rows = switches(settings);
        // The general switch, then the dark mode choice (following the system, dark mode).
        assertEquals(3, rows.size());
        assertTrue(SettingsProperty.LONG_CLICK_ACTION.getSettingsValue());
        ((View) rows.get(0).getParent()).performClick();
        assertFalse(SettingsProperty.LONG_CLICK_ACTION.getSettingsValue());

        // The cheat sheet's own settings are listed and open its screen.
        ViewGroup layout = settings.findViewById(R.id.settingsLayout);
        // The second-to-last child of the settings layout must be the cheat sheet's entry; its
        // clickable surface starts that module's settings activity, and the next started intent
        // shows which one.
        layout.getChildAt(layout.getChildCount() - 2).findViewById(R.id.clickableSurface).performClick();
        Intent next = Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals(ModuleType.CHEAT_SHEET.getSettingsActivity().getName(), next.getComponent().getClassName());
    }

    @Test
    public void characterSettingsAreKeptPerCharacter() {
        Intent intent = new Intent();
        // Character settings are keyed by the encounter id. 3 is used here, and 4 below shows that
        // another character keeps the default.
        EncounterIdUtils.putEncounterIdInIntent(intent, 3);
        Pcm5eSettingsActivity settings = launch(Pcm5eSettingsActivity.class, intent);
        View rows = settings.findViewById(R.id.settingsLayout);
        assertNotNull(findText(rows, "Limit attuned items"));
        // The "Sources" row is clicked first, then the first switch inside the "Player's Handbook"
        // row. The asserts expect this switch to be the first Pcm5eSourcesSettingsProperty value.
        labelled(rows, "Sources").performClick();
        switches(labelled(rows, "Player's Handbook"), new ArrayList<>()).get(0).performClick();

        assertFalse(Pcm5eSourcesSettingsProperty.values()[0].getSettingsValue(3));
        assertTrue(Pcm5eSourcesSettingsProperty.values()[0].getSettingsValue(4));

        // A 5e character's row hidden is its own: the 4e character of the same number keeps it.
        labelled(rows, "Components visibility").performClick();
        // The 5e and 4e properties share the constant's name and id 3, yet only the 5e value turns
        // false.
        switches(labelled(rows, "Create Custom Character Resource"), new ArrayList<>()).get(0).performClick();
        assertFalse(Pcm5eViewsSettingsProperty.CREATE_CUSTOM_CHARACTER_RESOURCE.getSettingsValue(3));
        assertTrue(Pcm4eViewsSettingsProperty.CREATE_CUSTOM_CHARACTER_RESOURCE.getSettingsValue(3));
    }

    @Test
    public void hidingACheatSheetSectionHidesItsTab() {
        CheatSheetSettingsActivity settings = launch(CheatSheetSettingsActivity.class, new Intent());
        // The first switch on the cheat sheet settings screen must be YOUR_NOTES, which turns
        // false when clicked.
        switches(settings).get(0).performClick();
        assertFalse(CheatSheetSectionsSettingsProperty.YOUR_NOTES.getSettingsValue());

        CheatSheetActivity cheatSheet = launch(CheatSheetActivity.class, CheatSheetActivity.createIntent(settings));
        ViewPager pager = cheatSheet.findViewById(R.id.viewPager);
        List<String> tabs = new ArrayList<>();
        // Collects the pager's page titles in order; with notes hidden, exactly these four titles
        // remain.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            tabs.add(pager.getAdapter().getPageTitle(i).toString());
        }
        assertEquals(List.of("D&D 5.0", "D&D 4.0", "D&D 4.0 Classes", "D&D 4.0 Skill Checks Supplement"), tabs);

        // Opened at a section's page, the cheat sheet shows that section: the hidden one, or one after it.
        for (CheatSheetType type : List.of(CheatSheetType.NOTES, CheatSheetType.DND_4E_CLASSES)) {
            // "page_number" carries a CheatSheetType ordinal, not a pager index. The current
            // item's title must equal the type's name even when a hidden section shifts the pager
            // positions.
            ViewPager opened = launch(CheatSheetActivity.class, CheatSheetActivity.createIntent(settings).putExtra("page_number", type.ordinal())).findViewById(R.id.viewPager);
            assertEquals(type.getName(), opened.getAdapter().getPageTitle(opened.getCurrentItem()).toString());
        }
    }

    @Test
    public void darkModeChoiceAppliesOnLeavingTheSettings() {
        // The controller is kept so the activity can be paused, stopped and destroyed after the
        // clicks; the night mode is checked only after that exit.
        ActivityController<MainSettingsActivity> controller = Robolectric.buildActivity(MainSettingsActivity.class).setup();
        List<Switch> rows = switches(controller.get());
        ((View) rows.get(1).getParent()).performClick();
        ((View) rows.get(2).getParent()).performClick();
        // Rows 1 and 2 were follow-system and dark mode: follow-system goes to false and dark mode
        // to true, which gives MODE_NIGHT_YES.
        controller.pause().stop().destroy();

        assertFalse(DarkModeSettingsProperty.FOLLOW_SYSTEM_MODE.getSettingsValue());
        assertTrue(DarkModeSettingsProperty.DARK_MODE.getSettingsValue());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void eachCheatSheetSectionOpensAtItsPage() {
        // Nothing is hidden in this test, so each ordinal must also be the pager index, and the
        // page at that index must carry the type's name.
        for (int page = 0; page < CheatSheetType.values().length; page++) {
            Intent intent = CheatSheetActivity.createIntent(RuntimeEnvironment.getApplication()).putExtra("page_number", page);
            CheatSheetActivity cheatSheet = launch(CheatSheetActivity.class, intent);
            ViewPager pager = cheatSheet.findViewById(R.id.viewPager);
            assertEquals(page, pager.getCurrentItem());
            assertEquals(CheatSheetType.values()[page].getName(), pager.getAdapter().getPageTitle(page).toString());
            // The fragment the adapter gives for that page must have a view that is on screen.
            Fragment shown = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page);
            assertTrue(shown.getView() != null && shown.getView().isShown());
        }
    }

    /** The cheat sheet's page of the type, as its pager holds it. */
    private static View page(CheatSheetActivity cheatSheet, CheatSheetType type) {
        // Builds FragmentPagerAdapter's fragment tag "android:switcher:<pager id>:<item id>" from
        // the type's ordinal. It finds the page only when the ordinal is also the pager's item id,
        // as with no sections hidden.
        return cheatSheet.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + type.ordinal()).getView();
    }

    @Test
    public void fourEClassesPageListsWhatItsFilterFindsAndTheSupplementDrawsItsPages() throws Exception {
        // What the splash screen runs before MainActivity: the 4e classes list among them.
        SplashActivity.preloadData(RuntimeEnvironment.getApplication());
        // The cheat sheet opens directly at the 4e classes page, so that page's fragment exists
        // without paging.
        Intent intent = CheatSheetActivity.createIntent(RuntimeEnvironment.getApplication()).putExtra("page_number", CheatSheetType.DND_4E_CLASSES.ordinal());
        CheatSheetActivity cheatSheet = launch(CheatSheetActivity.class, intent);
        View classes = page(cheatSheet, CheatSheetType.DND_4E_CLASSES);
        // The filter button is clicked before the rows are checked, and the list must then show
        // "Fighter" with a height above zero once the window is laid out.
        JobSteps.click(classes.findViewById(R.id.filterButton));
        JobSteps.settle();
        RecyclerView rows = classes.findViewById(R.id.recyclerView);
        // Laying out the whole decor view gives the recycler view and, later, the PDF view real
        // sizes, which the height and page checks need.
        JobSteps.layout(cheatSheet.getWindow().getDecorView());
        assertTrue(rows.getHeight() > 0);
        assertTrue(JobSteps.shows(rows, "Fighter"));

        ((ViewPager) cheatSheet.findViewById(R.id.viewPager)).setCurrentItem(CheatSheetType.DND_4E_MEANINGFUL_SKILL_CHECKS.ordinal());
        // After paging to the supplement, settling lets its fragment load the PDF. The page count
        // must be above zero and the first ImageView in the PDF view must have a drawable.
        JobSteps.settle();
        PDFView pdf = page(cheatSheet, CheatSheetType.DND_4E_MEANINGFUL_SKILL_CHECKS).findViewById(R.id.pdfView);
        JobSteps.layout(cheatSheet.getWindow().getDecorView());
        assertTrue(pdf.getPageCount() > 0);
        assertTrue(JobSteps.first(pdf, ImageView.class).getDrawable() != null);
    }
}
