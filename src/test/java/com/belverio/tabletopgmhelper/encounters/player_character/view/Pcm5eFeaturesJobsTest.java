package com.belverio.tabletopgmhelper.encounters.player_character.view;

import static com.belverio.tabletopgmhelper.JobSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belverio.tabletopgmhelper.JobSteps;
import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.activity.splash.SplashActivity;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.encounters.player_character.model.FeatureTaken5e;
import com.belverio.tabletopgmhelper.encounters.player_character.model.FeatureTaken5eAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info.PlayerClassType;
import com.belverio.tabletopgmhelper.encounters.player_character.view.features.view.FeaturesActivity;
import com.belverio.tabletopgmhelper.encounters.player_character.view.features.view.SubclassFeatureView;
import com.raizlabs.android.dbflow.sql.language.Select;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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

    /** The texts the list's rows show, in order. */
    private static List<String> texts(View view) {
        layout(view);
        // The rows' data bindings run after the rows are bound.
        ShadowLooper.idleMainLooper();
        return JobSteps.texts(layout(view));
    }

    private static List<String> taken(String name) {
        PlayerCharacter character = character(name);
        List<String> names = new ArrayList<>();
        for (FeatureTaken5e taken : new Select().from(FeatureTaken5e.class)
                .where(FeatureTaken5eAdapter.ENCOUNTER_ID.eq(character.getPk())).orderBy(FeatureTaken5eAdapter.LEVEL, true).queryList()) {
            names.add(taken.getName() + (taken.getCustom() ? " (custom)" : ""));
        }
        return names;
    }

    @Test
    public void featuresListedByClassAndLevelAndACustomFeatureTaken() throws Exception {
        PcmModuleActivity module = play5eCharacter("Kael", withClasses(PlayerClassType.FIGHTER, 2));
        ShadowLooper.idleMainLooper();
        // The play screen takes the fighter's features up to level 2: not Martial Archetype (3) nor the wizard's.
        assertEquals(List.of("Fighting Style", "Second Wind", "Action Surge"), taken("Kael"));

        click(module.findViewById(R.id.allFeaturesButton));
        FeaturesActivity features = (FeaturesActivity) follow(module).get();
        ((Toolbar) features.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.filter, 0);
        ShadowLooper.idleMainLooper();
        View filters = features.findViewById(R.id.filtersView);
        pick(filters.findViewById(R.id.classFeaturesLayout).findViewById(R.id.spinner), "Wizard");
        click(filters.findViewById(R.id.filterButton));
        assertShown(features, features.findViewById(R.id.recyclerView));
        List<String> shown = texts(features.findViewById(R.id.recyclerView));
        assertTrue(shown.toString(), shown.contains("Arcane Recovery"));
        assertTrue(shown.toString(), !shown.contains("Second Wind"));
        // A class or subclass feature row's source line names the book and page.
        assertEquals("PHB (115)", ((TextView) row(features.findViewById(R.id.recyclerView), "Arcane Recovery").findViewById(R.id.sourceView)).getText().toString());
        ((Toolbar) features.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.filter, 0);
        ShadowLooper.idleMainLooper();
        filters.findViewById(R.id.searchEverythingCheckbox).performClick();
        click(filters.findViewById(R.id.filterButton));
        // The subclass features come after the class features once their rows are bound.
        layout(features.findViewById(R.id.recyclerView));
        ShadowLooper.idleMainLooper();
        SubclassFeatureView sculptSpells = (SubclassFeatureView) row(features.findViewById(R.id.recyclerView), "Sculpt Spells");
        assertEquals("PHB (117)", sculptSpells.getBinding().sourceView.getText().toString());

        click(module.findViewById(R.id.yourFeaturesButton));
        Fragment list = module.getSupportFragmentManager().findFragmentByTag("features_modal");
        click(list.getView().findViewById(R.id.fragment_feature_taken_5e_list_fab));
        UserInputDialogFragment create = (UserInputDialogFragment) list.getChildFragmentManager().findFragmentByTag("CREATE_FEATURE");
        assertNotNull(create);
        fillCreateForm(create, "Shield Bash", "Shove a creature within 5 feet as a bonus action.");
        // The custom feature shares its id with a class feature of another table; both stay taken.
        assertEquals(List.of("Shield Bash (custom)", "Fighting Style", "Second Wind", "Action Surge"), taken("Kael"));
        RecyclerView rows = list.getView().findViewById(R.id.recyclerView);
        assertTrue(texts(rows).contains("Shield Bash"));

        // A tap on its row opens that feature, not the class feature with the same id.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (JobSteps.texts(rows.getChildAt(i)).contains("Shield Bash")) click(rows.getChildAt(i));
        }
        Fragment dialog = list.getParentFragmentManager().findFragmentByTag("FEATURE_DIALOG_TAG");
        List<String> opened = texts(dialog.getView());
        assertTrue(opened.toString(), opened.contains("Shield Bash") && !opened.contains("Action Surge"));
    }
}
