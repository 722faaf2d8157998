package com.belverio.tabletopgmhelper.ui;

import a2.b_2;
import a2.c_2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;

public class SlidingMenuView_ViewBinding implements Unbinder
{
	private SlidingMenuView target;

	private View backgroundViewRef;

	/**
	 * Fills the target's bound fields from views under source by their ids, and routes background
	 * clicks to target.onBackgroundClick().
	 */
	public SlidingMenuView_ViewBinding(final SlidingMenuView target, View source)
	{
		this.target = target;

		target.optionsContainer = c_2.d(source, R.id.optionsContainer, "field 'optionsContainer'", ViewGroup.class);
		target.labelTextView = c_2.d(source, R.id.labelTextView, "field 'labelTextView'", TextView.class);
		// Keeps a reference to the same view the target holds, the one given the click listener
		// below.
		backgroundViewRef = target.backgroundView = c_2
				.c(source, R.id.backgroundView, "field 'backgroundView' and method 'onBackgroundClick'");
		backgroundViewRef.setOnClickListener(new b_2()
		{
			@Override
			public void b(View clickedView)
			{
				target.onBackgroundClick();
			}
		});
	}

}
