/*
 * Lets the user find class features for a 4e character and create custom ones. Unlike the feats
 * screen, each change of the search text queries the database at once: a LIKE match on name,
 * sorted by level and narrowed by the encounter's sources. The filters view supplies its own
 * results through onFiltered. The add action opens a form tagged "add_feature", whose confirmed
 * inputs go through the registry to a receiver that saves the feature and links it to the
 * character. All setup happens in setupScreen, called from onPostCreate.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.dialog.forms.UserInputCallbackRegistry;
import app.dialog.forms.UserInputLists;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.StringListReceiver;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.BaseRulesElement;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ClassFeature;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ClassFeatureAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.TakenMapper;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.adapter.ClassFeatureListAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type.FeatureType;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.features.FeaturesFiltersView;
import com.belverio.tabletopgmhelper.ui.FiltersView;
import com.belverio.tabletopgmhelper.utils.EncounterIdUtils;
import com.belverio.tabletopgmhelper.utils.SqlOrders;
import com.belverio.tabletopgmhelper.utils.UiUtils;

import filters.FilterCallback;

import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;

import ui.fragment.PlayerCharacter4eActivity;

import java.util.ArrayList;
import java.util.List;

public class FeaturesActivity extends PlayerCharacter4eActivity implements SearchView.OnQueryTextListener, FilterCallback<ClassFeature>, UserInputDialogFragment.ConfirmListener {
    /**
     * Created with the activity, and its handler is registered in setupScreen. Confirmed inputs
     * before that registration have no handler.
     */
    private UserInputCallbackRegistry presenter = new UserInputCallbackRegistry();
    @BindView(R.id.featuresFiltersView)
    FeaturesFiltersView featuresFiltersView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.searchTextView)
    TextView searchTextView;
    /**
     * Assigned in setupScreen only when an encounter id exists.
     */
    private ClassFeatureListAdapter featuresAdapter;

    @Override
    protected boolean hasAddAction() {
        return true;
    }

    @Override
    public void onFiltered(List<ClassFeature> classFeatureRelations) {
        // Shows the results, closes the panel and scrolls back to the first item.
        showFeatures(classFeatureRelations);
        featuresFiltersView.close();
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void onBackPressed() {
        // The first back press only closes an open filter panel. A press with the panel closed
        // finishes with RESULT_OK.
        if (featuresFiltersView.status == FiltersView.VisibilityStatus.OPEN) {
            featuresFiltersView.close();
        } else {
            setResult(RESULT_OK);
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.filter:
                // Asks the framework to rebuild the options menu before the filter panel is
                // toggled.
                invalidateOptionsMenu();
                featuresFiltersView.toggle();
                return true;
            case R.id.add:
                // The "add_feature" tag must match the key registered in setupScreen.
                UserInputDialogFragment.newInstance("Create Feature", UserInputLists.classFeatureData(null), false).show(getSupportFragmentManager(), "add_feature");
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        setupScreen();
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Any typing closes the filter panel, so typed search results are not hidden behind it.
        featuresFiltersView.close();
        // Text "ar" becomes the pattern "%ar%", matching any name that contains it. Empty text
        // clears the list and shows the hint.
        if (!newText.equals("")) {
            Where<ClassFeature> query = new Select().from(ClassFeature.class)
                    .where(ClassFeatureAdapter.NAME.like("%" + newText + "%"))
                    .orderBy(SqlOrders.orderByUnsigned(ClassFeatureAdapter.LEVEL, true));
            // Adds the source restriction to the same query object in place, before queryList runs
            // it.
            BaseRulesElement.filterBySources(query, getEncounterId());

            showFeatures(query.queryList());
        } else {
            clearFeatures();
        }
        return true;
    }

    @Override
    public void onConfirm(String requestCode, List<String> inputs) {
        presenter.dispatchInputs(requestCode, inputs);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submit does nothing here, because the search already ran on each text change. Returning
        // false leaves SearchView's default handling in place.
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_features;
    }

    @Override
    protected SearchView.OnQueryTextListener getQueryTextListener() {
        return this;
    }

    public static Intent createIntent(Context context, int encounterId) {
        Intent intent = new Intent(context, FeaturesActivity.class);

        EncounterIdUtils.putEncounterIdInIntent(intent, encounterId);

        return intent;
    }

    private void clearFeatures() {
        featuresAdapter.setItems(new ArrayList<>());
        searchTextView.setVisibility(View.VISIBLE);
    }

    private void setupScreen() {
        // The id comes from the base activity. A value of -1 means none was passed, and setup
        // stops before the adapter or the handler exists.
        final int encounterId = getEncounterId();
        if (encounterId == -1) {
            UiUtils.reportErrorLegacy("No encounter id passed to rulesElements activity!", this);
            return;
        }

        presenter.register("add_feature", new StringListReceiver() {
            @Override
            public void receiveStrings(List<String> data) {
                // switchData fills the new instance from the form strings and returns it.
                ClassFeature classFeature = ClassFeature.switchData(new ClassFeature(), data);
                // Custom features get their internal id before the first save.
                classFeature.setInternalId(ClassFeature.getCustomFeatureInternalId());
                classFeature.save();
                // The captured encounterId ties the saved feature to this character.
                TakenMapper.classFeatureToTaken(classFeature, encounterId).save();
                UiUtils.showToast(FeaturesActivity.this, "Feature " + classFeature.getName() + " saved and added to your character's features");
            }
        });

        featuresAdapter = new ClassFeatureListAdapter(PlayerCharacter4e.getFromRepo(encounterId));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(featuresAdapter);
        featuresAdapter.setEncounterId(encounterId);
        // The screen opens with an empty list and the hint shown.
        clearFeatures();
        featuresFiltersView.setFilterCallback(this);
        featuresFiltersView.setEncounterId(encounterId);
        // The filters view starts on the paragon path feature type.
        featuresFiltersView.onTypeChanged(FeatureType.PARAGON_PATH);
    }

    private void showFeatures(List<ClassFeature> results) {
        searchTextView.setVisibility(View.GONE);
        featuresAdapter.setItems(results);
    }

    /**
     * Only calls super. The views are set up later, in onPostCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
