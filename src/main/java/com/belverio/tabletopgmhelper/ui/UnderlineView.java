/*
 * Inflates the underline layout into itself when built from XML, with no other behavior.
 */
package com.belverio.tabletopgmhelper.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.belverio.tabletopgmhelper.R;

public class UnderlineView extends FrameLayout
{
	public UnderlineView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}

	private void init()
	{
		LayoutInflater.from(getContext()).inflate(R.layout.underline_view, this);
		ButterKnife.bind(this);
	}
}
