package com.belverio.tabletopgmhelper.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;
import a2.c_2;

public class SpinnerWrapperView_ViewBinding implements Unbinder
{
	private SpinnerWrapperView target;

	/**
	 * Assigns the target's spinner from source by its id.
	 */
	public SpinnerWrapperView_ViewBinding(SpinnerWrapperView target, View source)
	{
		this.target = target;

		target.spinner = c_2.d(source, R.id.spinner, "field 'spinner'", AppCompatSpinner.class);
	}

}
