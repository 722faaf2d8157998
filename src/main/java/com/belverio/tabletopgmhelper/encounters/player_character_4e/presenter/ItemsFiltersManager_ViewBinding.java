/*
 * Connects an ItemsFiltersManager to the views of an inflated layout. The constructor finds the
 * recycler, the filter panel and the search text by id and assigns them to the manager's fields.
 * It then wires the filter, reset and reset-levels buttons to the matching manager methods. unbind
 * reverses this by removing the listeners and nulling the fields, and it may be called only once.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.items.ItemsFiltersView;

public class ItemsFiltersManager_ViewBinding implements Unbinder {
	/**
	 * Kept so unbind can clear the manager's fields; it becomes null after unbinding.
	 */
	private ItemsFiltersManager target;

	/**
	 * The button views are kept only so unbind can remove their listeners.
	 */
	private View filterButtonView;

	private View resetButtonView;

	private View resetLevelsButtonView;

	public ItemsFiltersManager_ViewBinding(final ItemsFiltersManager target, View source) {
		this.target = target;

		View view;
		// The findRequired lookups throw if the id is missing from the layout or the view has
		// another type; the quoted string names the field or method in that error.
		target.itemsRecyclerView = Utils.findRequiredViewAsType(source, R.id.itemsRecyclerView, "field 'itemsRecyclerView'", RecyclerView.class);
		target.itemsFiltersView = Utils.findRequiredViewAsType(source, R.id.itemsFiltersView, "field 'itemsFiltersView'", ItemsFiltersView.class);
		target.searchItemsTextView = Utils.findRequiredViewAsType(source, R.id.searchItemsTextView, "field 'searchItemsTextView'", TextView.class);
		view = Utils.findRequiredView(source, R.id.filterButton, "method 'onFilterButtonClick'");
		filterButtonView = view;
		// DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
		// runs filtering once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onFilterButtonClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.resetButton, "method 'onResetFiltersButtonClick'");
		resetButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onResetFiltersButtonClick();
			}
		});
		view = Utils.findRequiredView(source, R.id.resetLevelsButton, "method 'resetLevels'");
		resetLevelsButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.resetLevels();
			}
		});
	}

	@Override
	public void unbind() {
		ItemsFiltersManager target = this.target;
		// A second unbind call fails here, because the first one set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.itemsRecyclerView = null;
		target.itemsFiltersView = null;
		target.searchItemsTextView = null;

		// Removing the listeners stops the buttons from calling back into a manager whose view
		// fields are now null.
		filterButtonView.setOnClickListener(null);
		filterButtonView = null;
		resetButtonView.setOnClickListener(null);
		resetButtonView = null;
		resetLevelsButtonView.setOnClickListener(null);
		resetLevelsButtonView = null;
	}
}
