/*
 * Shows a searchable list of 5e feats and lets the user create custom feats. onPostCreate builds
 * the adapter and loads all feats by running an empty search. It also registers a callback under
 * the tag "CREATE_FEAT", which the add menu action uses to open its input dialog. Dialog results
 * come back through onConfirm and onPreview and are routed by tag through dialogCallbacks. Each
 * search opens a new FlowQueryList and closes the previous one, and onDestroy closes the last one.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view;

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
import com.belverio.tabletopgmhelper.dialog.single_view.ParcelViewType;
import com.belverio.tabletopgmhelper.dialog.single_view.SingleViewDialogFragment;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.StringListUpdater;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.adapter.FeatsAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.BaseRulesElement;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Feat5e;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Feat5eAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.TakenMapper;
import com.belverio.tabletopgmhelper.utils.EncounterIdUtils;
import com.belverio.tabletopgmhelper.utils.TextFormatUtils;
import com.belverio.tabletopgmhelper.utils.SqlOrders;
import com.belverio.tabletopgmhelper.utils.UiUtils;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.dialog.forms.UserInputCallbackRegistry;
import app.dialog.forms.UserInputLists;

import com.raizlabs.android.dbflow.list.FlowQueryList;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;

import ui.fragment.PlayerCharacterActivity;

public class FeatsActivity extends PlayerCharacterActivity implements SearchView.OnQueryTextListener, UserInputDialogFragment.PreviewListener {

    private FeatsAdapter adapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.searchTextView)
    TextView searchTextView;

    /**
     * Maps dialog tags to callbacks; its host is set in onPostCreate before any dialog can report
     * back.
     */
    private UserInputCallbackRegistry dialogCallbacks = new UserInputCallbackRegistry();

    /**
     * Holds the open query list shown by the adapter; it must be closed when replaced and on
     * destroy.
     */
    private FlowQueryList<Feat5e> currentResults;

    private void showEmptyState() {
        adapter.setElements(new ArrayList<>());
        searchTextView.setVisibility(View.VISIBLE);
    }

    public static Intent createIntent(Context context, int encounterId) {
        Intent intent = new Intent(context, FeatsActivity.class);
        EncounterIdUtils.putEncounterIdInIntent(intent, encounterId);
        return intent;
    }

    /**
     * Non-empty results go to the adapter as the live list itself, which is why onQueryTextChange
     * closes the old list only after this call.
     */
    private void showResults(List<Feat5e> results) {
        if (results.size() > 0) {
            searchTextView.setVisibility(View.GONE);
            adapter.setElements(results);
        }
        else {
            showEmptyState();
        }
    }

    @Override
    protected boolean hasAddAction() {
        return true;
    }

    @Override
    protected int getMenuResId() {
        return R.menu.menu_search;
    }

    @Override
    protected SearchView.OnQueryTextListener getQueryListener() {
        return this;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.add) {
            // The tag "CREATE_FEAT" must match the key registered in onPostCreate, or confirm and
            // preview reach no callback.
            UserInputDialogFragment.newInstance("Create Feat", UserInputLists.feat5eData(null), true, true)
                .show(getSupportFragmentManager(), "CREATE_FEAT");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submission to the SearchView's default handling, because
        // filtering already runs on each text change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // The query starts with no condition, so blank search text selects every feat, subject
        // only to the source filter below.
        Where selectQuery = new Select().from(Feat5e.class).where();
        if (!TextFormatUtils.isBlank(newText)) {
            // The name, prerequisite and description patterns are ORed together, and the group is
            // ANDed into the query, so a match in any one column is enough.
            OperatorGroup conditionGroup = OperatorGroup.clause(Feat5eAdapter.nameProperty.like(SqlOrders.toLikePattern(newText)));
            conditionGroup.or(Feat5eAdapter.prerequisiteProperty.like(SqlOrders.toLikePattern(newText)));
            conditionGroup.or(Feat5eAdapter.descriptionProperty.like(SqlOrders.toLikePattern(newText)));
            selectQuery.and(conditionGroup);
        }
        // The same extra id is used here for source filtering, as the adapter's character id and
        // when recording a taken feat.
        BaseRulesElement.filterBySources(selectQuery, getExtraId());
        // The steps run in this order: keep the old list, open and show the new one, then close
        // the old one, so the adapter never holds a closed list.
        FlowQueryList<Feat5e> previousResults = currentResults;
        // The second argument, true, sorts by name in ascending order.
        currentResults = selectQuery.orderBy(Feat5eAdapter.nameProperty, true).flowQueryList();
        showResults(currentResults);
        if (previousResults != null) {
            previousResults.close();
        }
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feats_5e;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        dialogCallbacks.setHost(getSupportFragmentManager());
        adapter = new FeatsAdapter(dialogCallbacks);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The character id is set before the first query, and onQueryTextChange("") loads the full
        // list.
        adapter.setCharacterId(getExtraId());
        onQueryTextChange("");
        dialogCallbacks.register("CREATE_FEAT", new StringListUpdater() {

            // The inputs are read in a fixed order: name, source, prerequisite, description. Fewer
            // than four strings throws NoSuchElementException, and any extra strings are ignored.
            private Feat5e parseFeat(List<String> strings) {
                Iterator<String> iterator = strings.iterator();
                Feat5e feat = new Feat5e();
                feat.setName(iterator.next());
                feat.setSource(iterator.next());
                feat.setPrerequisite(iterator.next());
                feat.setDescription(iterator.next());
                return feat;
            }

            @Override
            public void updateStrings(List<String> strings) {
                // Preview only shows the parsed feat in a dialog and saves nothing.
                SingleViewDialogFragment.newInstance(Parcels.wrap(parseFeat(strings)), ParcelViewType.FEAT_5E).show(getSupportFragmentManager(), "FEAT_DIALOG");
            }

            @Override
            public void receiveStrings(List<String> strings) {
                // Confirm saves the feat flagged as custom, then saves a taken record linking it
                // to the current extra id.
                Feat5e feat5e = parseFeat(strings);
                feat5e.setCustom(true);
                feat5e.save();
                TakenMapper.feat5eToTaken(feat5e, getExtraId()).save();

                UiUtils.showToast(FeatsActivity.this, String.format("Feat %s created and added to your feats.", feat5e.getName()));
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Clearing the field after closing keeps a later close from running on the same list.
        if (currentResults != null) {
            currentResults.close();
            currentResults = null;
        }
        super.onDestroy();
    }

    /**
     * Both dialog callbacks forward the inputs unchanged to the callback registered for the
     * dialog's tag.
     */
    @Override
    public void onConfirm(String tag, List<String> receivedInputs) {
        dialogCallbacks.dispatchInputs(tag, receivedInputs);
    }

    @Override
    public void onPreview(String tag, List<String> receivedInputs) {
        dialogCallbacks.dispatchPreview(tag, receivedInputs);
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is set on every back press, whether or not anything changed.
        setResult(RESULT_OK);
        super.onBackPressed();
    }
}
