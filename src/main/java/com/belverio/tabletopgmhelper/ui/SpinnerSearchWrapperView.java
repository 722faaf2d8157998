/*
 * Combines a category spinner and a search field into one filter, reporting the selected category
 * and the query text to a FilterListener whenever either changes. The spinner's selection
 * callback, the search field's text changes and its close action all go to the listener, and a
 * null category means "All". setListener must be called before any of these events arrive, since
 * each callback calls the listener directly.
 */
package com.belverio.tabletopgmhelper.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.SearchView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belverio.tabletopgmhelper.R;

import java.util.List;

public class SpinnerSearchWrapperView extends FrameLayout implements SpinnerWrapperView.SelectionListener, SearchView.OnCloseListener, SearchView.OnQueryTextListener
{

	@BindView(R.id.spinnerWrapperView)
	SpinnerWrapperView spinnerWrapperView;

	@BindView(R.id.searchView)
	SearchView searchView;

	private FilterListener listener;

	public SpinnerSearchWrapperView(Context context)
	{
		super(context);
		init();
	}

	private void init()
	{
		// The layout is inflated into this view first so that bind can find spinnerWrapperView and
		// searchView among its children.
		LayoutInflater.from(getContext()).inflate(R.layout.spinner_search_view, this);

		ButterKnife.bind(this);

		spinnerWrapperView.setListener(this);

		searchView.setOnCloseListener(this);
		searchView.setOnQueryTextListener(this);
	}

	public void refresh()
	{
		spinnerWrapperView.notifyCurrentSelection();
	}

	public void selectItem(String selectedFilter)
	{
		spinnerWrapperView.selectItem(selectedFilter);
	}

	public void notifyFilterChanged()
	{
		listener.onFilterChanged(spinnerWrapperView.getSelectedItem(), searchView.getQuery().toString());
	}

	@Override
	public void onItemChosen(String item)
	{
		listener.onFilterChanged(item, String.valueOf(searchView.getQuery()));
	}

	@Override
	public boolean onClose()
	{
		// Closing the search reports a null query, meaning no text filter, while keeping the
		// current category.
		listener.onFilterChanged(spinnerWrapperView.getSelectedItem(), null);
		return false;
	}

	@Override
	public boolean onQueryTextChange(String newText)
	{
		listener.onFilterChanged(spinnerWrapperView.getSelectedItem(), newText);
		// Returning true marks the text change as handled.
		return true;
	}

	@Override
	public boolean onQueryTextSubmit(String query)
	{
		// Submitting only drops focus from the field, because filtering already happened on each
		// text change; returning false lets the default submit handling run.
		searchView.clearFocus();
		return false;
	}

	public void setListener(FilterListener listener)
	{
		this.listener = listener;
	}

	public void setupSpinnerTypes(List<?> spinnerTypes)
	{
		spinnerWrapperView.setup(spinnerTypes);
	}

	public interface FilterListener
	{
		void onFilterChanged(String selectedFilter, String query);
	}
}
