/*
 * Lets a 4e character's user find feats by search and filters, and create custom feats.
 * onPostCreate builds the input registry, then the list adapter that needs it, and then links the
 * filters view. Typed text only goes into the filters view; a submit runs the filter, and the
 * results come back through onFiltered. The add action opens a form dialog tagged "add_feat". Its
 * preview and confirm callbacks reach the registry, whose handler either previews a temporary Feat
 * or saves it and links it to the character through TakenMapper.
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
import com.belverio.tabletopgmhelper.dialog.single_view.ParcelViewType;
import com.belverio.tabletopgmhelper.dialog.single_view.SingleViewDialogFragment;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.StringListUpdater;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Feat;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.TakenMapper;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.adapter.FeatsListAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.feats.FeatsFiltersView;
import com.belverio.tabletopgmhelper.ui.FiltersView;
import com.belverio.tabletopgmhelper.utils.EncounterIdUtils;
import com.belverio.tabletopgmhelper.utils.UiUtils;

import filters.FilterCallback;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

import ui.fragment.PlayerCharacter4eActivity;

public class FeatsActivity extends PlayerCharacter4eActivity implements SearchView.OnQueryTextListener, FilterCallback<Feat>, UserInputDialogFragment.PreviewListener {
    /**
     * Sends dialog results to handlers keyed by the dialog tag. It is created in setupPresenter
     * and must exist before loadFeats, because the adapter gets it.
     */
    private UserInputCallbackRegistry presenter;
    /**
     * Assigned in loadFeats only when the intent holds an encounter id.
     */
    private FeatsListAdapter featsAdapter;

    @BindView(R.id.searchFeatsTextView)
    TextView searchFeatsTextView;

    @BindView(R.id.recyclerView)
    RecyclerView featsRecyclerView;

    @BindView(R.id.featsFiltersView)
    FeatsFiltersView featsFiltersView;

    @Override
    protected boolean hasAddAction() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feats;
    }

    @Override
    public void onPreview(String s, List<String> list) {
        // Sends the dialog's preview request to the updateStrings handler registered under the
        // same tag.
        presenter.dispatchPreview(s, list);
    }

    @Override
    public void onFiltered(List<Feat> results) {
        // Closes the panel, shows the results, hides the keyboard and jumps to the top, so a new
        // result set starts from its first feat.
        featsFiltersView.close();
        showFeats(results);
        UiUtils.hideKeyboardAndClearFocus(this, true);
        featsRecyclerView.scrollToPosition(0);
    }

    @Override
    public void onBackPressed() {
        // The first back press only closes an open filter panel. A press with the panel closed
        // finishes with RESULT_OK.
        if (featsFiltersView.status == FiltersView.VisibilityStatus.OPEN) {
            featsFiltersView.close();
        } else {
            setResult(RESULT_OK);
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.filter:
                featsFiltersView.toggle();
                return true;
            case R.id.add:
                // The "add_feat" tag must match the key registered in setupPresenter, or the
                // inputs reach no handler.
                UserInputDialogFragment.newInstance("Create Feat", UserInputLists.featData(null), false, true).show(getSupportFragmentManager(), "add_feat");
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // setupPresenter must run before loadFeats, because the adapter takes the presenter.
        setupPresenter();
        loadFeats();
        featsFiltersView.setFilterCallback(this);
        featsFiltersView.setEncounterId(EncounterIdUtils.getEncounterIdFromIntent(getIntent()));
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Only copies the text into the filters view. No query runs until the user submits.
        featsFiltersView.setSearchViewText(newText);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false lets SearchView also do its default submit handling.
        featsFiltersView.onFilterButtonClick();
        return false;
    }

    @Override
    public void onConfirm(String s, List<String> list) {
        // Confirmed inputs go to receiveStrings of the handler registered for this tag.
        presenter.dispatchInputs(s, list);
    }

    @Override
    protected SearchView.OnQueryTextListener getQueryTextListener() {
        return this;
    }

    /**
     * The character id is stored under the encounter-id key, which loadFeats and the filters view
     * read back.
     */
    public static Intent createIntent(Context context, int characterId) {
        Intent intent = new Intent(context, FeatsActivity.class);

        EncounterIdUtils.putEncounterIdInIntent(intent, characterId);

        return intent;
    }

    private void clearFeats() {
        // Empties the list and shows the search hint again.
        featsAdapter.setItems(new ArrayList<>());
        searchFeatsTextView.setVisibility(View.VISIBLE);
    }

    private void showFeats(List<Feat> results) {
        searchFeatsTextView.setVisibility(View.GONE);
        featsAdapter.setItems(results);
    }

    private void loadFeats() {
        int encounterId = EncounterIdUtils.getEncounterIdFromIntent(getIntent());
        // A result of -1 means the intent has no id. The method reports the error and returns
        // before creating the adapter.
        if (encounterId == -1) {
            UiUtils.reportErrorLegacy("No encounter id passed to rulesElements activity!", this);
            return;
        }

        // The adapter gets the stored character and the registry, so actions on list items can use
        // both.
        featsAdapter = new FeatsListAdapter(PlayerCharacter4e.getFromRepo(encounterId), presenter);
        featsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        featsRecyclerView.setAdapter(featsAdapter);
        featsAdapter.setEncounterId(encounterId);
        // The screen opens with an empty list and the hint shown, until a search or filter fills
        // it.
        clearFeats();
    }

    private void setupPresenter() {
        presenter = new UserInputCallbackRegistry();
        presenter.setHost(getSupportFragmentManager());
        presenter.register("add_feat", new StringListUpdater() {
            @Override
            public void updateStrings(List<String> data) {
                // Preview only: a temporary Feat is filled from the form strings and shown, never
                // saved.
                Feat feat = new Feat();
                feat.switchData(data);
                SingleViewDialogFragment.newInstance(Parcels.wrap(feat), ParcelViewType.FEAT).show(getSupportFragmentManager(), "PREVIEW");
            }

            @Override
            public void receiveStrings(List<String> data) {
                Feat feat = new Feat();
                feat.switchData(data);
                // A custom internal id is set before the first save, so the stored row has it.
                feat.setInternalId(Feat.getCustomFeatInternalId());
                feat.save();
                // Once the feat is saved, a taken record links it to the current character, so it
                // also appears among the character's feats.
                TakenMapper.featToTaken(feat, FeatsActivity.this.getEncounterId()).save();
                UiUtils.showToast(FeatsActivity.this, "Feat " + feat.getName() + " saved and added to your character's feats");
            }
        });
    }
}
