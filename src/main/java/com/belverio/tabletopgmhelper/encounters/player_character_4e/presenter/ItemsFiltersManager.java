/*
 * Drives the 4e character item browser: a single RecyclerView shows one of four item lists (magic
 * items, normal items, ritual scrolls or item sets), next to a collapsible filter panel.
 * ItemsFiltersManager_ViewBinding injects the three view fields, so binding must come before
 * initView. initView must run before any show method, because it creates the adapters. The item
 * type spinner and the filter button hand this manager to the selected ItemType's handlers, and
 * typed search text waits in searchQuery for the filtering step.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.adapter.AbstractAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemRulesElement;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemSet;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.MagicItem;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.RitualScroll;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.RulesElement;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.adapter.Abstract4eAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.adapter.ItemSetsAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.adapter.MagicItemsAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.adapter.NormalItemsAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.adapter.RitualScrollsAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type.ItemType;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.items.ItemsFiltersView;
import com.belverio.tabletopgmhelper.type.Ordering;
import com.belverio.tabletopgmhelper.utils.UiUtils;

import com.annimon.stream.IntStream;

import java.util.Arrays;
import java.util.List;

import app.dialog.forms.UserInputCallbackRegistry;

public class ItemsFiltersManager implements SearchView.OnQueryTextListener {
	@BindView(R.id.itemsFiltersView)
	ItemsFiltersView itemsFiltersView;
	@BindView(R.id.itemsRecyclerView)
	RecyclerView itemsRecyclerView;
	@BindView(R.id.searchItemsTextView)
	TextView searchItemsTextView;
	/**
	 * Starts empty rather than null, so code that reads getSearchQuery before any typing gets an
	 * empty string.
	 */
	private String searchQuery = "";
	private NormalItemsAdapter normalItemsAdapter;
	private MagicItemsAdapter magicItemsAdapter;
	private RitualScrollsAdapter ritualScrollsAdapter;
	private ItemSetsAdapter itemSetsAdapter;

	/**
	 * Holds the four adapter instances created in initView; showItems uses it to clear every
	 * adapter except the one being shown.
	 */
	private List<AbstractAdapter> adapters;

	private PlayerCharacter4e character;
	private UserInputCallbackRegistry dataSource;

	public ItemsFiltersManager(PlayerCharacter4e character, UserInputCallbackRegistry dataSource) {
		this.character = character;
		this.dataSource = dataSource;
	}

	/**
	 * Generic so each typed list is paired with its matching adapter. The steps are: hand the
	 * elements to the adapter, make it the RecyclerView's adapter and jump to the top. Then it
	 * hides the search prompt text and the keyboard, and empties the other three adapters so only
	 * one holds data. Needs initView to have run first, since adapters is null before that.
	 */
	private <RE extends RulesElement> void showItems(List<RE> items, Abstract4eAdapter<RE, ?> adapterParameter) {
		adapterParameter.setElements(items);
		itemsRecyclerView.setAdapter(adapterParameter);
		itemsRecyclerView.scrollToPosition(0);
		searchItemsTextView.setVisibility(View.GONE);
		// The view's context is cast to Activity, so the filters view must live in an Activity
		// context.
		UiUtils.hideKeyboard((Activity) getContext());
		for (AbstractAdapter adapter : adapters) {
			if (adapter != adapterParameter) {
				adapter.clearElements();
			}
		}
	}

	public Context getContext() {
		return itemsFiltersView.getContext();
	}

	public int getCharacterPk() {
		return character.getPk();
	}

	public ItemsFiltersView getItemsFiltersView() {
		return itemsFiltersView;
	}

	public PlayerCharacter4e getCharacter() {
		return character;
	}

	public String getSearchQuery() {
		return searchQuery;
	}

	public String getSearchString() {
		return getSearchQuery();
	}

	public ItemsFiltersView getView() {
		return getItemsFiltersView();
	}

	public void collapseFilterView() {
		itemsFiltersView.close();
	}

	public void initView() {
		itemsRecyclerView.setLayoutManager(new LinearLayoutManager(itemsRecyclerView.getContext()));
		// Because the adapters are created here, every call, including a reset, replaces all four
		// with new instances for the current character.
		magicItemsAdapter = new MagicItemsAdapter(character, dataSource);
		normalItemsAdapter = new NormalItemsAdapter(character, dataSource);
		ritualScrollsAdapter = new RitualScrollsAdapter(character, dataSource);
		// The item sets adapter gets the registry's host, not the registry itself.
		itemSetsAdapter = new ItemSetsAdapter(character, dataSource.getHost());
		adapters = Arrays
				.asList(magicItemsAdapter, normalItemsAdapter, ritualScrollsAdapter, itemSetsAdapter);
		AppCompatSpinner spinner = itemsFiltersView.getGeneralItemTypeSpinner();
		// The spinner lists every ItemType constant in declaration order, so position 0 is the
		// first constant.
		spinner.setAdapter(new ArrayAdapter<>(getContext(), R.layout.support_simple_spinner_dropdown_item, ItemType
				.values()));
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				((ItemType) parent.getSelectedItem()).handleItemTypeSelected(ItemsFiltersManager.this);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		// Each initialisation moves the type choice back to the first ItemType.
		spinner.setSelection(0);
		itemsFiltersView.getSortSpinner()
				.setAdapter(UiUtils.createArrayAdapter(getContext(), new String[] { "Name", "Level" }));
		itemsFiltersView.getSortOrderingSpinner()
				.setAdapter(UiUtils.createArrayAdapter(getContext(), Ordering.values()));
		// The level spinners are refilled last, so a reset also restores the full level range.
		resetLevels();
	}

	public void releaseCharacter() {
		this.character = null;
	}

	public void showItemSets(List<ItemSet> items) {
		showItems(items, itemSetsAdapter);
	}

	public void showMagicItems(List<MagicItem> items) {
		showItems(items, magicItemsAdapter);
	}

	@SuppressWarnings("unchecked")
	public void showNormalItems(List<? extends ItemRulesElement<?>> items) {
		// The unchecked cast is needed because the normal items adapter is typed for
		// ItemRulesElement<?> lists, while callers pass lists of a subtype.
		showItems((List<ItemRulesElement<?>>) items, normalItemsAdapter);
	}

	/**
	 * Shows weapons, armor, implements or gear in the normal items list.
	 */
	public void showItems(List<? extends ItemRulesElement<?>> items) {
		showNormalItems(items);
	}

	public void showRitualScrolls(List<RitualScroll> items) {
		showItems(items, ritualScrollsAdapter);
	}

	public void showLoading() {
		this.itemsFiltersView.toggle();
	}

	@OnClick
	public void onFilterButtonClick() {
		((ItemType) itemsFiltersView.getGeneralItemTypeSpinner()
				.getSelectedItem()).handleFiltering(this, this
				.getCharacterPk());
		itemsFiltersView.close();
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		// Only records the text; filtering runs on submit, and returning true marks the event as
		// handled.
		searchQuery = newText;
		return true;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		searchQuery = query;
		// Submitting takes the same path as the filter button, then hides the keyboard and clears
		// focus.
		onFilterButtonClick();
		UiUtils.hideKeyboardAndClearFocus((Activity) getContext(), true);
		return true;
	}

	@OnClick
	public void onResetFiltersButtonClick() {
		// A reset rebuilds everything initView sets up: new adapters, the type spinner at position
		// 0, the sort spinners and the level range.
		initView();
	}

	@OnClick
	public void resetLevels() {
		// range(1, 31) excludes 31, so the list holds levels 1 through 30, thirty entries.
		List<Integer> levels = IntStream.range(1, 31)
				.mapToObj(Integer::new)
				.toList();
		itemsFiltersView.getMinLevelSpinner()
				.setAdapter(UiUtils.createListAdapter(getContext(), levels));
		itemsFiltersView.getMaxLevelSpinner()
		.setAdapter(UiUtils.createListAdapter(getContext(), levels));
		// Index 29 is the last of the thirty entries, level 30, so by default the range spans from
		// the min spinner's first entry, level 1, up to 30.
		itemsFiltersView.getMaxLevelSpinner().setSelection(29);
	}
}
