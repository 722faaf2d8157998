/*
 * Lets the user search the power rules by name, narrow them with a filter view, and create custom
 * powers for the character whose encounter id came in the launching intent. Set-up runs in
 * onPostCreate: it registers a callback under addPowerTag with the dialog registry, builds the
 * list adapter, and shows an empty list with a search prompt. Typing non-empty text runs a LIKE
 * query over power names ordered by level, which is also passed through
 * BaseRulesElement.filterBySources; clearing the text empties the list again. The filter view
 * delivers its results through onFiltered. The create dialog's preview and confirm calls are
 * forwarded to the registry by tag.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.view;

import ui.fragment.PlayerCharacter4eActivity;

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
import com.belverio.tabletopgmhelper.dialog.power_info.PowerInfoDialogFragment;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.StringListUpdater;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.BaseRulesElement;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Power;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PowerAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.TakenMapper;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.adapter.PowersListAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.powers.PowersFiltersView;
import com.belverio.tabletopgmhelper.ui.FiltersView;
import com.belverio.tabletopgmhelper.utils.EncounterIdUtils;
import com.belverio.tabletopgmhelper.utils.UiUtils;

import filters.FilterCallback;

import app.dialog.forms.UserInputCallbackRegistry;
import app.dialog.forms.UserInputLists;

import java.util.ArrayList;
import java.util.List;

import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;

public class PowersActivity extends PlayerCharacter4eActivity implements SearchView.OnQueryTextListener, FilterCallback<Power>, UserInputDialogFragment.PreviewListener
{
	/**
	 * This tag is used both to show the create dialog and to register its callback. The two must
	 * match for onPreview and onConfirm to reach that callback.
	 */
	public final String addPowerTag = "ADD_POWER_TAG";
	@BindView(R.id.powerFiltersView)
	PowersFiltersView powersFiltersView;
	@BindView(R.id.recyclerView)
	RecyclerView powersRecyclerView;
	@BindView(R.id.searchPowersTextView)
	TextView searchPowersTextView;
	private PowersListAdapter powersAdapter;

	/**
	 * Routes dialog results to callbacks by tag. It is created with the activity but gets its
	 * fragment-manager host only in setUpPowersList.
	 */
	private UserInputCallbackRegistry dialogPresenter = new UserInputCallbackRegistry();

	public PowersActivity() {
	}

	/**
	 * Used for the initial state and whenever the search text is cleared. It empties the adapter
	 * and shows the search prompt, which showPowers hides again.
	 */
	private void showEmptySearch() {
		powersAdapter.setElements(new ArrayList<Power>());
		searchPowersTextView.setVisibility(View.VISIBLE);
	}

	private void setUpPowersList()
	{
		int encounterId = getEncounterId();

		// -1 means no encounter id was found. Set-up stops after the report, so no registry host,
		// callback, adapter or filter wiring is done.
		if(encounterId == -1)
		{
			UiUtils.reportErrorLegacy("No encounter id passed to rulesElements activity!", this);
			return;
		}

		dialogPresenter.setHost(getSupportFragmentManager());
		dialogPresenter.register(addPowerTag, new StringListUpdater()
		{
			@Override
			public void updateStrings(List<String> request)
			{
				Power nextSelectedElement = new Power();
				nextSelectedElement.switchData(request, "\n");
				PowerInfoDialogFragment.newInstance(nextSelectedElement).show(getSupportFragmentManager(), "POWER_INFO_DIALOG");
			}

			@Override
			public void receiveStrings(List<String> request)
			{
				Power nextSelectedElement = new Power();
				nextSelectedElement.switchData(request, "\n");
				nextSelectedElement.setInternalId(Power.getCustomPowerInternalId());
				TakenMapper.powerToTaken(nextSelectedElement, encounterId).save();
				nextSelectedElement.save();
				UiUtils.showToast(PowersActivity.this, "Power " + nextSelectedElement.getName() + " created and added to your character's powers");
			}
		});

		// The adapter gets the character loaded from the repository and this same registry.
		powersAdapter = new PowersListAdapter(PlayerCharacter4e.getFromRepo(encounterId), dialogPresenter);

		powersRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		powersRecyclerView.setAdapter(powersAdapter);
		powersAdapter.setEncounterId(encounterId);

		// The list starts empty with the prompt visible until the user types or filters.
		showEmptySearch();

		powersFiltersView.setPowerFiltersCallback(this);
		powersFiltersView.setEncounterId(encounterId);
	}

	/**
	 * Stores the encounter id in the intent with EncounterIdUtils; set-up reads it back through
	 * getEncounterId.
	 */
	public static Intent createIntent(Context context, int encounterId)
	{
		Intent intent = new Intent(context, PowersActivity.class);
		EncounterIdUtils.putEncounterIdInIntent(intent, encounterId);
		return intent;
	}

	private void showPowers(List<Power> feats)
	{
		searchPowersTextView.setVisibility(View.GONE);
		powersAdapter.setElements(feats);
	}

	/**
	 * Applies the condition and ascending level order, then hands the query and the encounter id
	 * to filterBySources before returning that same query object.
	 */
	public Where<Power> buildPowerQuery(SQLOperator whereCondition)
	{
		Where selectQuery = new Select().from(Power.class)
				.where(whereCondition).orderBy(PowerAdapter.LEVEL, true);

		BaseRulesElement.filterBySources(selectQuery, getEncounterId());

		return selectQuery;
	}

	@Override
	public void onPreview(String tag, List<String> request)
	{
		dialogPresenter.dispatchPreview(tag, request);
	}

	/**
	 * Replaces the list with the filter results, closes the panel and scrolls back to the first
	 * result.
	 */
	@Override
	public void onFiltered(List<Power> filteredRes) {
		showPowers(filteredRes);
		powersFiltersView.close();
		powersRecyclerView.scrollToPosition(0);
	}

	/**
	 * Back closes an open filter panel first; only when the panel is not open does the activity
	 * finish with RESULT_OK.
	 */
	@Override
	public void onBackPressed()
	{
		if(powersFiltersView.status == FiltersView.VisibilityStatus.OPEN)
		{
			powersFiltersView.close();
		}
		else
		{
			setResult(RESULT_OK);
			super.onBackPressed();
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		powersFiltersView.resetFilters();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId())
		{
			case R.id.add:
				// The dialog is shown under addPowerTag, which selects the callback registered in
				// setUpPowersList.
				UserInputDialogFragment.newInstance("Create Power", UserInputLists.powerData(null), false, true).show(getSupportFragmentManager(), addPowerTag);
				return true;
			case R.id.filter:
				invalidateOptionsMenu();
				powersFiltersView.toggle();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState)
	{
		super.onPostCreate(savedInstanceState);
		setUpPowersList();
	}

	@Override
	public boolean onQueryTextChange(String newText) {

		// Any change to the search text closes the filter panel, so search and filter results
		// never show together.
		powersFiltersView.close();

		if(!newText.equals("")) {
			// For example, typing "fire" gives the pattern %fire%, which matches any name
			// containing that text.
			String likeString = "%" + newText + "%";
			Where<Power> query = buildPowerQuery(PowerAdapter.NAME.like(likeString));

			showPowers(query.flowQueryList());
		} else {
			showEmptySearch();
		}
		return true;
	}

	@Override
	public void onConfirm(String tag, List<String> request)
	{
		dialogPresenter.dispatchInputs(tag, request);
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		// Returning false leaves submit handling to the SearchView; results already update on each
		// change.
		return false;
	}

	@Override
	protected boolean hasAddAction() {
		return true;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_powers;
	}

	@Override
	protected SearchView.OnQueryTextListener getQueryTextListener() {
		return this;
	}
}
