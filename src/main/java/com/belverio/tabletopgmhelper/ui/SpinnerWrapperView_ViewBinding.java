/*
 * Looks up the required spinner in a SpinnerWrapperView's layout and stores it in the view's
 * field. unbind clears that field once and throws on any later call.
 */
package com.belverio.tabletopgmhelper.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;
import butterknife.internal.Utils;

public class SpinnerWrapperView_ViewBinding implements Unbinder
{
	private SpinnerWrapperView target;

	public SpinnerWrapperView_ViewBinding(SpinnerWrapperView target, View source)
	{
		this.target = target;

		target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", AppCompatSpinner.class);
	}

	@Override
	public void unbind()
	{
		SpinnerWrapperView target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.spinner = null;
	}

}
