package com.belverio.tabletopgmhelper.ui;

import android.view.View;
import android.widget.SearchView;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;
import a2.c_2;

public class SpinnerSearchWrapperView_ViewBinding implements Unbinder
{
	private SpinnerSearchWrapperView target;

	/**
	 * Assigns the target's spinnerWrapperView and searchView from source by their ids.
	 */
	public SpinnerSearchWrapperView_ViewBinding(SpinnerSearchWrapperView target, View source)
	{
		this.target = target;

		target.spinnerWrapperView = c_2.d(source, R.id.spinnerWrapperView, "field 'spinnerWrapperView'",
				SpinnerWrapperView.class);
		target.searchView = c_2.d(source, R.id.searchView, "field 'searchView'", SearchView.class);
	}

}
