/*
 * Spell search screen for one encounter's player character. Typing runs a name LIKE query on Spell
 * rows limited to the encounter's sources, and SpellsFiltersView delivers filtered lists through
 * onFiltered; both paths end in showSpells, and an empty query shows the hint instead. The add
 * action opens a spell form whose previews and confirmations return through onPreview and
 * onConfirm into the UserInputCallbackRegistry, which holds the "add_spell" updater. onPostCreate
 * creates that registry and the list adapter, so it must run before the add action or any query.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view;

import android.app.Activity;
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
import com.belverio.tabletopgmhelper.dialog.power_info.SpellInfoDialogFragment;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.StringListUpdater;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.adapter.SpellsListAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character.view.ui.SpellsFiltersView;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.BaseRulesElement;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Spell;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.SpellAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.TakenMapper;
import com.belverio.tabletopgmhelper.ui.FiltersView;
import com.belverio.tabletopgmhelper.utils.EncounterIdUtils;
import com.belverio.tabletopgmhelper.utils.SqlOrders;
import com.belverio.tabletopgmhelper.utils.UiUtils;

import app.dialog.forms.UserInputCallbackRegistry;
import app.dialog.forms.UserInputLists;

import com.raizlabs.android.dbflow.sql.language.Where;

import filters.FilterCallback;

import ui.fragment.PlayerCharacterActivity;

import java.util.ArrayList;
import java.util.List;

public class SpellsActivity extends PlayerCharacterActivity implements SearchView.OnQueryTextListener, FilterCallback<Spell>, UserInputDialogFragment.PreviewListener {

    @BindView(R.id.recyclerView)
    RecyclerView spellsRecyclerView;

    @BindView(R.id.spellsFiltersView)
    SpellsFiltersView spellsFiltersView;

    @BindView(R.id.searchSpellsTextView)
    TextView searchSpellsTextView;

    private SpellsListAdapter adapter;
    private UserInputCallbackRegistry presenter;

    /**
     * The id stored here is what getEncounterId returns later and what setupAdapter requires.
     */
    public static Intent createIntent(Context context, int encounterId) {
        Intent intent = new Intent(context, SpellsActivity.class);
        EncounterIdUtils.putEncounterIdInIntent(intent, encounterId);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_spells;
    }

    @Override
    protected SearchView.OnQueryTextListener getQueryListener() {
        return this;
    }

    /**
     * Returning false leaves submission to the SearchView's default handling, since results
     * already update on each text change.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }

    /**
     * Runs on every text change, and closes the filters panel first so typing always leaves it
     * shut. For "fire", the query matches names containing fire anywhere, sorts first by the
     * SqlOrders ordering built from the level column and "Cantrip", then by name ascending.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        spellsFiltersView.close();
        if (!newText.equals("")) {
            Where query = new com.raizlabs.android.dbflow.sql.language.Select().from(Spell.class)
                    .where(SpellAdapter.nameProperty.like("%" + newText + "%"))
                    .orderBy(SqlOrders.orderByCase("level", "Cantrip"))
                    .orderBy(SpellAdapter.nameProperty, true);
            // The source limit is applied to query before flowQueryList runs it.
            BaseRulesElement.filterBySources(query, getEncounterId());
            showSpells(query.flowQueryList());
        } else {
            showEmptyState();
        }

        return true;
    }

    /**
     * Filter results replace the list, the panel closes, and the list returns to the first row,
     * since the new list may be shorter than the old scroll position.
     */
    @Override
    public void onFiltered(List<Spell> result) {
        showSpells(result);
        spellsFiltersView.close();
        spellsRecyclerView.scrollToPosition(0);
    }

    /**
     * Replaces the list with a new empty one and shows the search hint; showSpells hides the hint
     * again.
     */
    private void showEmptyState() {
        adapter.setElements(new ArrayList<>());
        searchSpellsTextView.setVisibility(View.VISIBLE);
    }

    private void showSpells(List<Spell> spells) {
        searchSpellsTextView.setVisibility(View.GONE);
        adapter.setElements(spells);
    }

    @Override
    protected boolean hasAddAction() {
        return true;
    }

    /**
     * The callback is removed after super.onDestroy, so the filters view no longer calls
     * onFiltered on this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        spellsFiltersView.clearFilterCallback();
    }

    /**
     * The filter item invalidates the menu before toggling the panel. The add item opens the form
     * with the tag "add_spell", the same key registered in onPostCreate, and it needs presenter to
     * exist for getHost.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.filter) {
            invalidateOptionsMenu();
            spellsFiltersView.toggle();
            return true;
        } else if (id == R.id.add) {
            UserInputDialogFragment newInstance = UserInputDialogFragment.newInstance("Create new Spell", UserInputLists.spellData(null), false, true);
            newInstance.show(presenter.getHost(), "add_spell");
            return true;
        }

        return super.onOptionsItemSelected(item);

    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // The registry gets the support fragment manager as host and the add_spell updater before
        // setupAdapter passes it to SpellsListAdapter.
        presenter = new UserInputCallbackRegistry();
        presenter.setHost(this.getSupportFragmentManager());
        presenter.register("add_spell", new StringListUpdater() {
            // Preview path: builds a Spell from the form strings and shows it in an info dialog
            // without saving anything.
            @Override
            public void updateStrings(List<String> newStrings) {
                Spell spell = new Spell();
                spell.switchData(newStrings);
                SpellInfoDialogFragment dialog = SpellInfoDialogFragment.newInstance(spell);
                dialog.show(getSupportFragmentManager(), "SPELL_INFO_DIALOG");
            }

            // Confirm path: saves the spell as custom first, then saves a taken record linking it
            // to the player character's pk, then shows a toast naming the spell.
            @Override
            public void receiveStrings(List<String> newStrings) {
                Spell spell = new Spell();
                spell.switchData(newStrings);
                spell.setCustom(true);
                spell.save();
                TakenMapper.spellToTaken(spell, getPlayerCharacter().getPk()).save();
                UiUtils.showToast(SpellsActivity.this, "Spell " + spell.getName() + " created and added to your character's spellbook");
            }
        });

        setupAdapter();
    }

    private void setupAdapter() {
        int encounterId = getEncounterId();

        // Without an encounter id, the error is reported and the method returns before the adapter
        // is created or the filters view is connected.
        if (encounterId == -1) {
            UiUtils.reportErrorLegacy("No encounter id passed to rulesElements activity!", this);
            return;
        }

        adapter = new SpellsListAdapter(getPlayerCharacter(), presenter);
        adapter.setCharacterId(encounterId);

        spellsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        spellsRecyclerView.setAdapter(adapter);

        // The list starts empty with the hint visible until the user types or filters.
        showEmptyState();

        spellsFiltersView.setFilterCallback(this);
        spellsFiltersView.setEncounterId(encounterId);
    }

    /**
     * Back first closes an open filters panel; only when the panel is not open does it set
     * RESULT_OK and leave.
     */
    @Override
    public void onBackPressed() {
        if (spellsFiltersView.status == FiltersView.VisibilityStatus.OPEN) {
            spellsFiltersView.close();
        } else {
            setResult(Activity.RESULT_OK);
            super.onBackPressed();
        }
    }

    /**
     * Both form callbacks pass the dialog id and inputs unchanged to presenter, which holds the
     * updater registered under "add_spell".
     */
    @Override
    public void onConfirm(String id, List<String> inputs) {
        presenter.dispatchInputs(id, inputs);
    }

    @Override
    public void onPreview(String id, List<String> inputs) {
        presenter.dispatchPreview(id, inputs);
    }

    /**
     * The encounter id this screen was opened with, -1 when the intent carries none.
     */
    private int getEncounterId() {
        return getExtraId();
    }

    /**
     * Supplies the character that the adapter uses and that owns newly created spells.
     */
    private PlayerCharacter getPlayerCharacter() {
        return getEncounter2();
    }
}
