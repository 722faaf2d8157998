/*
 * Shows a filterable list of classes: a filter panel and a search field from the host's options
 * menu both drive a RecyclerView through one shared adapter. The search field copies its text into
 * the panel, opens the panel when it gains focus and starts filtering on submit. The panel hands
 * results back through onFiltered, which replaces the adapter's items and closes the panel. A back
 * press closes an open panel before the base class sees it. The listeners added in onCreateMenu
 * use the panel bound in onCreateView, so search events can only be handled once the view exists.
 */
package com.belverio.tabletopgmhelper.activity.cheat_sheet.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.activity.cheat_sheet.view.ui.classes_filters.model.ClassListItem;
import com.belverio.tabletopgmhelper.activity.cheat_sheet.view.ui.classes_filters.presenter.ClassListAdapter;
import com.belverio.tabletopgmhelper.activity.cheat_sheet.view.ui.classes_filters.view.ClassesFiltersView;
import com.belverio.tabletopgmhelper.ui.FiltersView;
import com.belverio.tabletopgmhelper.utils.UiUtils;

import java.util.List;

import filters.FilterCallback;
import fragment.CheatSheetFragment;

@SuppressWarnings("unused")
public class CheatSheet4eClassesFragment extends CheatSheetFragment
		implements SearchView.OnQueryTextListener, View.OnFocusChangeListener, FilterCallback<ClassListItem> {

	@BindView(R.id.classesFiltersView)
	ClassesFiltersView classesFiltersView;

	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;

	/**
	 * Built in onCreateView, so it stays null if the view was never created.
	 */
	private ClassListAdapter classListAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_cheat_sheet_4e_classes, container, false);
		ButterKnife.bind(this, view);
		// Registering this fragment as the callback is what routes the panel's results to
		// onFiltered.
		classesFiltersView.setFilterCallback(this);
		// The host activity must be an AppCompatActivity, or this cast throws a
		// ClassCastException.
		classListAdapter = new ClassListAdapter((AppCompatActivity) getActivity());
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerView.setAdapter(classListAdapter);
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Guards against onDestroy running for an instance whose view was never created.
		if (classListAdapter != null) {
			classListAdapter.detach();
		}
	}

	@Override
	public void onFiltered(List<ClassListItem> list) {
		// Results replace the whole list, and then the panel closes so the updated list is
		// visible.
		classListAdapter.setItems(list);
		classesFiltersView.close();
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			classesFiltersView.open();
		}
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		// Clearing a non-empty query re-applies the filters right away
		if (newText.isEmpty() && !classesFiltersView.getSearchViewText().isEmpty()) {
			classesFiltersView.setSearchViewText(newText);
			classesFiltersView.onFilterButtonClick();
		} else {
			// Otherwise the text is only copied into the panel, and filtering waits for a submit
			// or a filter button press.
			classesFiltersView.setSearchViewText(newText);
		}
		// Returning true tells the SearchView that the text change was handled here.
		return true;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		classesFiltersView.onFilterButtonClick();
		UiUtils.hideKeyboardAndClearFocus(getActivity(), false);
		// Returning false lets the SearchView go on with its default submit handling after the
		// keyboard is hidden.
		return false;
	}

	@Override
	public boolean handleBackPressed() {
		// An open panel takes the back press, and returning true tells the caller not to handle it
		// further.
		if (classesFiltersView.status == FiltersView.VisibilityStatus.OPEN) {
			classesFiltersView.close();
			return true;
		}
		return super.handleBackPressed();
	}

	@Override
	public void onCreateMenu(Menu menu) {
		super.onCreateMenu(menu);
		// The menu from getMenuResId must contain a search item whose action view is an AppCompat
		// SearchView, or the lookup or the cast fails.
		MenuItem menuItem = menu.findItem(R.id.search);
		final SearchView searchView = (SearchView) menuItem.getActionView();
		searchView.setOnQueryTextListener(this);
		searchView.setOnQueryTextFocusChangeListener(this);
	}

	/**
	 * The host activity calls this when the filter menu item is chosen on this page.
	 */
	public void toggleFilters() {
		classesFiltersView.toggle();
	}

	@Override
	public int getMenuResId() {
		return R.menu.menu_cheat_sheet_4e_classes;
	}

}
