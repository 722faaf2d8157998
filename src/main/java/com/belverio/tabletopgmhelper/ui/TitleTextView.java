/*
 * Shows a title above a value text for one player property, filling both from a PlayerProperty and
 * a character in bind. Every constructor calls init, which inflates the layout into this view and
 * binds its two text views. Either view may be absent from the layout, so each accessor skips its
 * work or returns null when its view is null.
 */
package com.belverio.tabletopgmhelper.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.model.AbstractPlayerCharacter;

import app.fendedex.support.PlayerProperty;
import app.dialog.forms.UserInputCallbackRegistry;

public class TitleTextView<PC extends AbstractPlayerCharacter<?, ?, ?, ?, ?>> extends LinearLayout
{

	@BindView(R.id.titleTextView)
	protected TextView titleTextView;

	@BindView(R.id.textView)
	protected TextView textView;

	/**
	 * The property last passed to bind; null until then.
	 */
	protected PlayerProperty<PC> dataSource;

	// The same property as dataSource, under the name the editable views read it by.
	protected PlayerProperty<PC> property;

	public TitleTextView(Context context)
	{
		super(context);
		init(null, 0);
	}

	public TitleTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(attrs, 0);
	}

	public TitleTextView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init(attrs, defStyle);
	}

	/**
	 * Subclasses may override this to add setup, but the inflate must come before bind so the text
	 * views exist to be found.
	 */
	protected void init(AttributeSet attrs, int defStyle)
	{
		LayoutInflater.from(getContext()).inflate(R.layout.title_text_view, this);
		ButterKnife.bind(this);
	}

	public void bind(PlayerProperty<PC> dataSource, PC playerCharacter, UserInputCallbackRegistry userInputCallbackRegistry)
	{
		// Title and value are read at bind time, so later changes to the character are not shown
		// until bind runs again.
		setTitle(dataSource.getTitle());
		setText(dataSource.getValue(playerCharacter));
		this.dataSource = dataSource;
		this.property = dataSource;
	}

	public String getText()
	{
		if (textView != null)
		{
			return textView.getText().toString();
		}
		return null;
	}

	public void setText(String text)
	{
		if (textView != null)
		{
			textView.setText(text);
		}
	}

	public void setTitle(String title)
	{
		if (titleTextView != null)
		{
			titleTextView.setText(title);
		}
	}
}
