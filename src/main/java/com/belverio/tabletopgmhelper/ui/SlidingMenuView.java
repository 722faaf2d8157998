/*
 * Overlay that lists menu options as clickable rows and hides itself when a row or the background
 * is tapped. setOptions builds one row per option, and a tap on a row hands that option to the
 * listener before hiding.
 */
package com.belverio.tabletopgmhelper.ui;

import com.belverio.tabletopgmhelper.R;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import menu.MenuOption;

public class SlidingMenuView<T extends MenuOption> extends FrameLayout
{
	private OptionListener<T> listener;

	@BindView(R.id.optionsContainer)
	ViewGroup optionsContainer;

	@BindView(R.id.backgroundView)
	View backgroundView;

	@BindView(R.id.labelTextView)
	TextView labelTextView;

	protected SlidingMenuView(Context context)
	{
		super(context);
	}

	public void hide()
	{
		setVisibility(GONE);
	}

	/**
	 * With no id given, the binding class attaches this handler to backgroundView.
	 */
	@OnClick
	public void onBackgroundClick()
	{
		hide();
	}

	public void setLabel(String label)
	{
		labelTextView.setText(label);
	}

	public void setListener(OptionListener<T> listener)
	{
		this.listener = listener;
	}

	public void setOptions(List<T> options)
	{
		// Rows are appended to whatever optionsContainer already holds, so calling this twice
		// shows each option twice.
		for (final T option : options)
		{
			DefaultClickableListItem listItem = new DefaultClickableListItem(getContext());
			listItem.setText(option.getLabel());
			listItem.setIcon(option.getIconId());
			listItem.setEndSection(true);
			listItem.setOnClickListener(new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// The listener is read at tap time, so setListener may be called after
					// setOptions but must be set before any row is tapped.
					listener.onOptionSelected(option);
					hide();
				}
			});
			optionsContainer.addView(listItem);
		}
	}


	public interface OptionListener<T extends MenuOption>
	{
		void onOptionSelected(T option);
	}
}
