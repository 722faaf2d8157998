/*
 * Shows the perks for a DT player character, which is loaded by the id stored in the launching
 * intent. The list fills from two paths: typing a query runs a database LIKE search over perk
 * names and descriptions, and the filters view calls back through onFiltered. Both paths feed
 * showPerks, which falls back to the empty state for an empty result. onPostCreate loads the
 * character and builds the adapter that the other callbacks depend on. Input-dialog confirmations
 * go through a registry shared with the adapter, and leaving the screen saves the character.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_dt.view;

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

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.activity.base.SearchableModuleActivity;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.encounters.ModuleType;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PerkDt;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PerkDtAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PlayerCharacterDt;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.presenter.adapter.PerkListAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.view.ui.PerksFiltersView;
import com.belverio.tabletopgmhelper.ui.FiltersView;
import com.belverio.tabletopgmhelper.utils.EncounterIdUtils;
import com.belverio.tabletopgmhelper.utils.SqlOrders;

import filters.FilterCallback;

import java.util.ArrayList;
import java.util.List;

import app.migration2.ModelFetcher;

import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.Select;

import app.dialog.forms.UserInputCallbackRegistry;

public class PerksActivity extends SearchableModuleActivity<PlayerCharacterDt>
        implements SearchView.OnQueryTextListener,
        FilterCallback<PerkDt>,
        UserInputDialogFragment.ConfirmListener {

    /**
     * Loaded once in onPostCreate, handed to the adapter and saved on back press. It is null
     * before onPostCreate runs.
     */
    private PlayerCharacterDt playerCharacter;
    private PerkListAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.searchTextView)
    TextView searchTextView;

    @BindView(R.id.perksFiltersView)
    PerksFiltersView perksFiltersView;

    /**
     * Its host is set to this activity's fragment manager in onPostCreate, and it is passed to the
     * adapter. onConfirm feeds dialog inputs back into it by tag.
     */
    private final UserInputCallbackRegistry presenter = new UserInputCallbackRegistry();

    /**
     * Clears the list and shows the search text view. It is used both at startup and whenever a
     * query or filter yields nothing.
     */
    private void showEmptyState() {
        adapter.setPerks(new ArrayList<>());
        searchTextView.setVisibility(View.VISIBLE);
    }

    /**
     * The encounter id goes into the intent through EncounterIdUtils, and getExtraId uses it to
     * load the character.
     */
    public static Intent createIntent(Context context, int encounterId) {
        Intent intent = new Intent(context, PerksActivity.class);
        EncounterIdUtils.putEncounterIdInIntent(intent, encounterId);
        return intent;
    }

    /**
     * A non-empty list hides the search text view and replaces the adapter's perks. A zero-size
     * list goes to the empty state instead.
     */
    private void showPerks(List<PerkDt> perks) {
        if (perks.size() > 0) {
            searchTextView.setVisibility(View.GONE);
            adapter.setPerks(perks);
        } else {
            showEmptyState();
        }
    }

    @Override
    protected ModuleType getModuleType() {
        return ModuleType.PLAYER_CHARACTER_MANAGER_DT;
    }

    @Override
    protected boolean hasAddAction() {
        return false;
    }

    @Override
    protected SearchView.OnQueryTextListener getQueryListener() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_perks;
    }

    @Override
    public PlayerCharacterDt getEncounter2() {
        return getPlayerCharacter();
    }

    public PlayerCharacterDt getPlayerCharacter() {
        return ModelFetcher.INSTANCE.loadById(getExtraId(), PlayerCharacterDt.class);
    }

    @Override
    public void onFiltered(List<PerkDt> perks) {
        showPerks(perks);
    }

    @Override
    public void onBackPressed() {
        // While the filter panel is open, back only closes it. A second back press saves and
        // leaves.
        if (perksFiltersView.status == FiltersView.VisibilityStatus.OPEN) {
            perksFiltersView.close();
        } else {
            // The character is saved before finishing, and RESULT_OK is set so the caller can
            // react to the result.
            playerCharacter.save();
            setResult(RESULT_OK);
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The add item is consumed with no action, and true is returned; hasAddAction is false
            // for this screen.
            case R.id.add:
                break;
            case R.id.filter:
                // The menu is invalidated before the panel toggles, so the options menu is
                // rebuilt.
                invalidateOptionsMenu();
                perksFiltersView.toggle();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The order matters here. The character and the registry host must exist before the
        // adapter is built from them, and the adapter must be set before showEmptyState calls into
        // it.
        playerCharacter = getPlayerCharacter();
        presenter.setHost(getSupportFragmentManager());
        adapter = new PerkListAdapter(presenter, playerCharacter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setEncounterId(getExtraId());
        showEmptyState();
        // The filter callback is registered last, so onFiltered only fires once the adapter is
        // ready.
        perksFiltersView.setFilterCallback(this);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Any typing closes the filter panel, so only the query result stays on screen.
        perksFiltersView.close();
        // An empty query shows the empty state, not every perk. For example, "" goes to
        // showEmptyState, while "a" runs the LIKE search on the pattern that
        // SqlOrders.toLikePattern builds.
        if (!newText.equals("")) {
            // perks whose name or description match the query, ordered by name
            List<PerkDt> result = new Select().from(PerkDt.class)
                    .where(new SQLOperator[]{PerkDtAdapter.name.like(SqlOrders.toLikePattern(newText))})
                    .or(PerkDtAdapter.description.like(SqlOrders.toLikePattern(newText)))
                    .orderBy(PerkDtAdapter.name, true)
                    .queryList();
            showPerks(result);
        } else {
            showEmptyState();
        }
        return true;
    }

    @Override
    public void onConfirm(String tag, List<String> inputs) {
        presenter.dispatchInputs(tag, inputs);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves query submission to SearchView's default handling. Results
        // already update on every text change.
        return false;
    }
}
