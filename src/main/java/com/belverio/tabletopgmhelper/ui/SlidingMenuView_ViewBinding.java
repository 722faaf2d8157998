/*
 * Connects a SlidingMenuView to its layout. The constructor looks up the required child views by
 * id, stores them in the target's fields, and wires background clicks to onBackgroundClick. unbind
 * clears those fields and the click listener, and may run only once.
 */
package com.belverio.tabletopgmhelper.ui;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;

public class SlidingMenuView_ViewBinding implements Unbinder
{
	private SlidingMenuView target;

	private View backgroundViewRef;

	public SlidingMenuView_ViewBinding(final SlidingMenuView target, View source)
	{
		this.target = target;

		// Each required lookup throws if the view is missing or has the wrong type, and the quoted
		// text names the field in the error.
		target.optionsContainer = Utils.findRequiredViewAsType(source, R.id.optionsContainer, "field 'optionsContainer'", ViewGroup.class);
		target.labelTextView = Utils.findRequiredViewAsType(source, R.id.labelTextView, "field 'labelTextView'", TextView.class);
		// The background view is also kept here so that unbind can remove its listener after the
		// target's field is cleared.
		backgroundViewRef = target.backgroundView = Utils
				.findRequiredView(source, R.id.backgroundView, "field 'backgroundView' and method 'onBackgroundClick'");
		backgroundViewRef.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View clickedView)
			{
				target.onBackgroundClick();
			}
		});
	}

	@Override
	public void unbind()
	{
		SlidingMenuView target = this.target;
		// A second unbind finds target null and fails here instead of clearing again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.optionsContainer = null;
		target.labelTextView = null;
		target.backgroundView = null;

		backgroundViewRef.setOnClickListener(null);
		backgroundViewRef = null;
	}

}
