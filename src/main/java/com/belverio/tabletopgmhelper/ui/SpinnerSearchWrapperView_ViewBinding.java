/*
 * Fills a SpinnerSearchWrapperView's spinner and search fields from its inflated layout, throwing
 * if either required view is missing. unbind nulls both fields and throws if called a second time.
 */
package com.belverio.tabletopgmhelper.ui;

import android.view.View;
import android.widget.SearchView;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;
import butterknife.internal.Utils;

public class SpinnerSearchWrapperView_ViewBinding implements Unbinder
{
	private SpinnerSearchWrapperView target;

	public SpinnerSearchWrapperView_ViewBinding(SpinnerSearchWrapperView target, View source)
	{
		this.target = target;

		target.spinnerWrapperView = Utils.findRequiredViewAsType(source, R.id.spinnerWrapperView, "field 'spinnerWrapperView'",
				SpinnerWrapperView.class);
		target.searchView = Utils.findRequiredViewAsType(source, R.id.searchView, "field 'searchView'", SearchView.class);
	}

	@Override
	public void unbind()
	{
		SpinnerSearchWrapperView target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Nulling target first makes any later unbind fail the check above.
		this.target = null;

		target.spinnerWrapperView = null;
		target.searchView = null;
	}

}
