/*
 * Keeps the enemy-group list adapter sorted according to two spinners, one choosing the sort key
 * and one the direction. populateSpinners fills both spinners and registers this object as their
 * selection listener, so any later selection re-sorts the adapter through applySelectedSorting.
 * Sorting by name goes through the adapter's name sort, and every other method passes its integer
 * key function to the adapter's key sort. populateSpinners has to run before the getters are used,
 * since they read and cast the spinners' selected items.
 */
package com.belverio.tabletopgmhelper.encounters.tower_defense.presenter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.adapter.list_items.menu_action.DefaultListItemAdapter;
import com.belverio.tabletopgmhelper.encounters.tower_defense.model.TowerDefenseEnemiesGroup;
import com.belverio.tabletopgmhelper.type.Ordering;

import com.annimon.stream.function.Function;

import java.util.ArrayList;
import java.util.List;

public class TdGroupsSortHelper implements AdapterView.OnItemSelectedListener {

	private Context context;
	private Spinner sortGroupsSpinner;
	private Spinner orderGroupsSpinner;
	private DefaultListItemAdapter<TowerDefenseEnemiesGroup> groupsAdapter;

	public TdGroupsSortHelper(
			Context context,
			Spinner sortGroupsSpinner,
			Spinner orderGroupsSpinner,
			DefaultListItemAdapter<TowerDefenseEnemiesGroup> groupsAdapter
	) {
		this.context = context;
		this.sortGroupsSpinner = sortGroupsSpinner;
		this.orderGroupsSpinner = orderGroupsSpinner;
		this.groupsAdapter = groupsAdapter;
	}

	/**
	 * Casts the selected item, so the spinner must hold the Ordering values that populateSpinners
	 * sets up.
	 */
	public Ordering getOrdering() {
		return (Ordering) this.orderGroupsSpinner.getSelectedItem();
	}

	public SortingMethod getSortingMethod() {
		return (SortingMethod) this.sortGroupsSpinner.getSelectedItem();
	}

	/**
	 * The list order is the order shown in the spinner, so NAME is the first entry offered.
	 */
	public void populateSpinners() {
		List<SortingMethod> sortStringList = new ArrayList<>();
		sortStringList.add(SortingMethod.NAME);
		sortStringList.add(SortingMethod.ROUND_SORT);
		sortStringList.add(SortingMethod.POINTS_SORT);
		sortStringList.add(SortingMethod.SIDE_SORT);

		ArrayAdapter<SortingMethod> adapter = new ArrayAdapter<>(
				this.context,
				R.layout.support_simple_spinner_dropdown_item,
				sortStringList
		);
		this.sortGroupsSpinner.setAdapter(adapter);
		this.sortGroupsSpinner.setOnItemSelectedListener(this);

		List<Ordering> orderStringList = new ArrayList<>();
		orderStringList.add(Ordering.ASCENDING);
		orderStringList.add(Ordering.DESCENDING);

		ArrayAdapter<Ordering> orderAdapter = new ArrayAdapter<>(
				this.context,
				R.layout.support_simple_spinner_dropdown_item,
				orderStringList
		);
		this.orderGroupsSpinner.setAdapter(orderAdapter);
		this.orderGroupsSpinner.setOnItemSelectedListener(this);
	}

	public void applySelectedSorting() {
		this.applySorting(this.getSortingMethod());
	}

	/**
	 * A null key function marks NAME. Example: ROUND_SORT with DESCENDING sorts by
	 * getRoundWhenAppear with ascending set to false.
	 */
	public void applySorting(SortingMethod sortingMethod) {
		if (sortingMethod.getFunction() == null) {
			this.groupsAdapter.sortItemsByName(this.getOrdering().isAscending());
		} else {
			this.groupsAdapter.sortItemsByKey(sortingMethod.getFunction(), this.getOrdering().isAscending());
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
		this.applySelectedSorting();
	}

	/**
	 * Clearing a selection leaves the current order as it is.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> adapterView) {

	}

	/**
	 * Each constant pairs a label, which toString shows in the spinner, with an integer key taken
	 * from a group, or null for NAME.
	 */
	public enum SortingMethod {
		NAME("Name", null),
		ROUND_SORT("Round", TowerDefenseEnemiesGroup::getRoundWhenAppear),
		POINTS_SORT("Points", TowerDefenseEnemiesGroup::getPointsPerRound),
		SIDE_SORT("Side", TowerDefenseEnemiesGroup::getSide);

		public final String name;

		public final Function<TowerDefenseEnemiesGroup, Integer> function;

		SortingMethod(String name, Function<TowerDefenseEnemiesGroup, Integer> function) {
			this.name = name;
			this.function = function;
		}

		public Function<TowerDefenseEnemiesGroup, Integer> getFunction() {
			return this.function;
		}

		@Override
		public String toString() {
			return this.name;
		}
	}
}
