/*
 * Slides a surface child left to reveal a bottom child beneath it, tracking in a string state
 * whether it is open, closed or mid-animation. Child views and the slide distance are looked up
 * lazily on each open or close. While a slide is running, further open and close calls are ignored
 * until the 300 ms slide ends and sets the target state.
 */
package com.belverio.tabletopgmhelper.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.animation.ViewAnimatorBuilder;

import com.belverio.tabletopgmhelper.R;

public class SwipeLayout extends ConstraintLayout
{

	ViewGroup surfaceLayout;
	ViewGroup bottomLayout;

	private int offset = 0;
	/**
	 * Holds "close", "open" or "animating".
	 */
	private volatile String state = "close";

	public SwipeLayout(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	private void animateTo(final String targetState)
	{
		findViews();

		if (state.equals("animating") || state.equals(targetState))
		{
			return;
		}

		if (surfaceLayout != null && offset != -1)
		{
			// Example: with a bottom layout 240 pixels wide, opening moves the surface to
			// translationX -240 and closing moves it back to 0.
			int targetValue = targetState.equals("open") ? -offset : 0;

			state = "animating";

			ViewAnimatorBuilder.of(surfaceLayout).translationX(targetValue).duration(300).interpolator(new AccelerateDecelerateInterpolator())
					.withEndAction(() -> setState(targetState)).start();
		}
	}

	private void setState(String value)
	{
		state = value;
	}

	private void findViews()
	{
		if (surfaceLayout == null)
		{
			surfaceLayout = (ViewGroup) findViewById(R.id.surfaceLayout);
		}

		if (bottomLayout == null)
		{
			bottomLayout = (ViewGroup) findViewById(R.id.bottomLayout);
		}

		// the open offset is the width of the layout revealed under the surface
		if (offset == 0)
		{
			// Before layout the width is 0, so offset stays 0 and is read again on the next call;
			// resetOffset forces the same re-read after a size change.
			offset = bottomLayout.getWidth();
		}
	}

	public void close()
	{
		animateTo("close");
	}

	public void reset()
	{
		// Jumps straight to closed without animating.
		state = "close";
		if (surfaceLayout != null)
		{
			surfaceLayout.setTranslationX(0);
		}
	}

	public void resetOffset()
	{
		offset = 0;
	}

	public void open()
	{
		animateTo("open");
	}

	public void toggle()
	{
		// In the animating state toggle does nothing.
		switch (state)
		{
			case "open":
				close();
				break;
			case "close":
				open();
				break;
		}
	}
}
