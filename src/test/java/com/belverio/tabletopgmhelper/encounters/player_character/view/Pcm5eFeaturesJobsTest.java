package com.belverio.tabletopgmhelper.encounters.player_character.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.activity.main.MainActivity;
import com.belverio.tabletopgmhelper.activity.splash.SplashActivity;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.encounters.player_character.model.FeatureTaken5e;
import com.belverio.tabletopgmhelper.encounters.player_character.model.FeatureTaken5eAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter;
import com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacterAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info.PlayerClassType;
import com.belverio.tabletopgmhelper.encounters.player_character.view.features.view.FeaturesActivity;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The 5e features of a character: class features by class and level, the catalogue, a custom feature. */
@RunWith(RobolectricTestRunner.class)
public class Pcm5eFeaturesJobsTest {

    static {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @Before
    public void preload() {
        // What the splash screen runs before MainActivity: the 5e rules from the assets.
        SplashActivity.preloadData(RuntimeEnvironment.getApplication());
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static ActivityController<? extends Activity> follow(Activity from) throws Exception {
        ShadowLooper.idleMainLooper();
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        Class<? extends Activity> type = (Class) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup();
    }

    /** MainActivity, the 5e module, a new character of the class and level, then its play screen. */
    private static PcmModuleActivity playNewCharacter(String name, PlayerClassType classType, int level) throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Pcm5eFeaturesJobsTest.<RecyclerView>layout(main.findViewById(R.id.main_modules_list)).getChildAt(0).performClick();
        ActivityController<? extends Activity> list = follow(main);
        list.get().findViewById(R.id.fab).performClick();
        Activity create = follow(list.get()).get();
        ((EditText) create.findViewById(R.id.nameEditText)).setText(name);
        ((EditText) create.findViewById(R.id.hpEditText)).setText("12");
        select(create.findViewById(R.id.classesSpinner), classType);
        ((Spinner) create.findViewById(R.id.levelSpinner)).setSelection(level - 1);
        create.findViewById(R.id.fab).performClick();
        ShadowLooper.idleMainLooper();
        list.pause().resume();
        layout(list.get().findViewById(R.id.encountersRecyclerView));
        ((RecyclerView) list.get().findViewById(R.id.encountersRecyclerView)).getChildAt(0).performClick();
        return (PcmModuleActivity) follow(list.get()).get();
    }

    private static void select(Spinner spinner, Object item) {
        SpinnerAdapter adapter = spinner.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i).equals(item)) {
                spinner.setSelection(i);
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no entry " + item);
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> V layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1000, 8000);
        return (V) view;
    }

    private static void click(View view) {
        assertTrue(view.performClick());
        ShadowLooper.idleMainLooper();
    }

    /** The texts the list's rows show, in order. */
    private static List<String> texts(View view) {
        layout(view);
        // The rows' data bindings run after the rows are bound.
        ShadowLooper.idleMainLooper();
        List<String> found = new ArrayList<>();
        collectTexts(layout(view), found);
        return found;
    }

    private static void collectTexts(View view, List<String> found) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) found.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectTexts(((ViewGroup) view).getChildAt(i), found);
        }
    }

    private static List<String> taken(String name) {
        PlayerCharacter character = new Select().from(PlayerCharacter.class).where(PlayerCharacterAdapter.nameColumn.eq(name)).querySingle();
        List<String> names = new ArrayList<>();
        for (FeatureTaken5e taken : new Select().from(FeatureTaken5e.class)
                .where(FeatureTaken5eAdapter.ENCOUNTER_ID.eq(character.getPk())).orderBy(FeatureTaken5eAdapter.LEVEL, true).queryList()) {
            names.add(taken.getName() + (taken.getCustom() ? " (custom)" : ""));
        }
        return names;
    }

    @Test
    public void featuresListedByClassAndLevelAndACustomFeatureTaken() throws Exception {
        PcmModuleActivity module = playNewCharacter("Kael", PlayerClassType.FIGHTER, 2);
        ShadowLooper.idleMainLooper();
        // The play screen takes the fighter's features up to level 2: not Martial Archetype (3) nor the wizard's.
        assertEquals(List.of("Fighting Style", "Second Wind", "Action Surge"), taken("Kael"));

        click(module.findViewById(R.id.allFeaturesButton));
        FeaturesActivity features = (FeaturesActivity) follow(module).get();
        ((Toolbar) features.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.filter, 0);
        ShadowLooper.idleMainLooper();
        View filters = features.findViewById(R.id.filtersView);
        select(filters.findViewById(R.id.classFeaturesLayout).findViewById(R.id.spinner), "Wizard");
        click(filters.findViewById(R.id.filterButton));
        List<String> shown = texts(features.findViewById(R.id.recyclerView));
        assertTrue(shown.toString(), shown.contains("Arcane Recovery"));
        assertTrue(shown.toString(), !shown.contains("Second Wind"));

        click(module.findViewById(R.id.yourFeaturesButton));
        Fragment list = module.getSupportFragmentManager().findFragmentByTag("features_modal");
        click(list.getView().findViewById(R.id.fragment_feature_taken_5e_list_fab));
        UserInputDialogFragment create = (UserInputDialogFragment) list.getChildFragmentManager().findFragmentByTag("CREATE_FEATURE");
        assertNotNull(create);
        List<EditText> fields = new ArrayList<>();
        collect(create.getView(), fields);
        fields.get(0).setText("Shield Bash");
        fields.get(fields.size() - 1).setText("Shove a creature within 5 feet as a bonus action.");
        click(create.getView().findViewById(R.id.okButton));
        // The custom feature shares its id with a class feature of another table; both stay taken.
        assertEquals(List.of("Shield Bash (custom)", "Fighting Style", "Second Wind", "Action Surge"), taken("Kael"));
        RecyclerView rows = list.getView().findViewById(R.id.recyclerView);
        assertTrue(texts(rows).contains("Shield Bash"));

        // A tap on its row opens that feature, not the class feature with the same id.
        for (int i = 0; i < rows.getChildCount(); i++) {
            List<String> row = new ArrayList<>();
            collectTexts(rows.getChildAt(i), row);
            if (row.contains("Shield Bash")) click(rows.getChildAt(i));
        }
        Fragment dialog = list.getParentFragmentManager().findFragmentByTag("FEATURE_DIALOG_TAG");
        List<String> opened = texts(dialog.getView());
        assertTrue(opened.toString(), opened.contains("Shield Bash") && !opened.contains("Action Surge"));
    }

    private static void collect(View view, List<EditText> found) {
        if (view instanceof EditText) found.add((EditText) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), found);
        }
    }
}
