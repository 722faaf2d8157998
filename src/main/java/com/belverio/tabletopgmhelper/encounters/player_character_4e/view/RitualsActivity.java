/*
 * Shows ritual rules for the character whose encounter id came in the launching intent, searchable
 * by name and narrowed by a filter view. onCreate creates the dialog registry and gives it a host.
 * onPostCreate then wires the filter view and builds the adapter from the character loaded by that
 * id. Non-empty search text runs a LIKE query over ritual names ordered by level, and empty text
 * clears the list.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.view;

import ui.fragment.PlayerCharacter4eActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4eTable;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Ritual;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.RitualDbAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.adapter.RitualListAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.rituals.RitualsFiltersView;
import com.belverio.tabletopgmhelper.ui.FiltersView;
import com.belverio.tabletopgmhelper.utils.EncounterIdUtils;

import filters.FilterCallback;

import app.dialog.forms.UserInputCallbackRegistry;
import app.dialog.forms.UserInputLists;

import java.util.ArrayList;
import java.util.List;

import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;

public class RitualsActivity extends PlayerCharacter4eActivity implements SearchView.OnQueryTextListener, FilterCallback<Ritual>
{
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.ritualsFiltersView)
	RitualsFiltersView ritualsFiltersView;

	private RitualListAdapter ritualsAdapter;

	/**
	 * Created in onCreate, before onPostCreate passes it to the adapter. The adapter receives
	 * whatever value this field holds at that point.
	 */
	private UserInputCallbackRegistry dialogPresenter;

	public RitualsActivity() {
	}

	/**
	 * Clears the list; unlike the powers screen, this screen shows no search prompt.
	 */
	private void showEmptySearch() {
		ritualsAdapter.setElements(new ArrayList<Ritual>());
	}

	public static Intent createIntent(Context context, int encounterId)
	{
		Intent intent = new Intent(context, RitualsActivity.class);
		EncounterIdUtils.putEncounterIdInIntent(intent, encounterId);
		return intent;
	}

	private void showRituals(List<Ritual> feats)
	{
		ritualsAdapter.setElements(feats);
	}

	/**
	 * Runs a single-row select on the primary key equal to the intent's encounter id. querySingle
	 * yields null when no row matches, and this method then returns null.
	 */
	@Override
	public PlayerCharacter4e getEncounter2()
	{
		int encounterId = EncounterIdUtils.getEncounterIdFromIntent(getIntent());
		return (PlayerCharacter4e) new Select().from(PlayerCharacter4e.class).where(PlayerCharacter4eTable.pkProperty.eq(encounterId)).querySingle();
	}

	/**
	 * Orders by level ascending; unlike buildPowerQuery, it applies no source filtering.
	 */
	public Where<Ritual> buildRitualQuery(SQLOperator whereCondition)
	{
		return new Select().from(Ritual.class)
				.where(whereCondition).orderBy(RitualDbAdapter.LEVEL, true);
	}

	/**
	 * Replaces the list with the filter results, closes the panel and scrolls back to the first
	 * result.
	 */
	@Override
	public void onFiltered(List<Ritual> filteredRes) {
		ritualsAdapter.setElements(filteredRes);
		ritualsFiltersView.close();
		recyclerView.scrollToPosition(0);
	}

	/**
	 * Back closes an open filter panel first; only when the panel is not open does the activity
	 * finish with RESULT_OK.
	 */
	@Override
	public void onBackPressed()
	{
		if(ritualsFiltersView.status == FiltersView.VisibilityStatus.OPEN)
		{
			ritualsFiltersView.close();
		}
		else
		{
			setResult(RESULT_OK);
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		dialogPresenter = new UserInputCallbackRegistry();
		dialogPresenter.setHost(getSupportFragmentManager());
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId())
		{
			case R.id.add:
				// Opens a create dialog under ADD_RITUAL_TAG, using the field list from
				// UserInputLists.powerData.
				UserInputDialogFragment.newInstance("Create Ritual", UserInputLists.powerData(null), false).show(getSupportFragmentManager(), "ADD_RITUAL_TAG");
				return true;
			case R.id.filter:
				invalidateOptionsMenu();
				ritualsFiltersView.toggle();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState)
	{
		super.onPostCreate(savedInstanceState);
		// The encounter id is read straight from the intent and used for both the filter view and
		// the adapter's character.
		int encounterId = EncounterIdUtils.getEncounterIdFromIntent(getIntent());
		ritualsFiltersView.setFilterCallback(this);
		ritualsFiltersView.setEncounterId(encounterId);

		ritualsAdapter = new RitualListAdapter(PlayerCharacter4e.getFromRepo(encounterId), dialogPresenter);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setAdapter(ritualsAdapter);
	}

	@Override
	public boolean onQueryTextChange(String newText) {

		// Any change to the search text closes the filter panel before the list is replaced.
		ritualsFiltersView.close();

		if(!newText.equals("")) {
			// For example, typing "ward" gives the pattern %ward%, which matches any ritual name
			// containing that text.
			String likeString = "%" + newText + "%";
			Where<Ritual> query = buildRitualQuery(RitualDbAdapter.NAME.like(likeString));

			showRituals(query.flowQueryList());
		} else {
			showEmptySearch();
		}
		return true;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		// Returning false leaves submit handling to the SearchView; the list already updates on
		// each change.
		return false;
	}

	@Override
	protected boolean hasAddAction() {
		return false;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_rituals;
	}

	@Override
	protected SearchView.OnQueryTextListener getQueryTextListener() {
		return this;
	}
}
