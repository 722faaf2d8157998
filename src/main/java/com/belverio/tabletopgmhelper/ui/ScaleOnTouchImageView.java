/*
 * Shrinks the image to 90 percent on touch down and restores full size on release or cancel,
 * giving press feedback.
 */
package com.belverio.tabletopgmhelper.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class ScaleOnTouchImageView extends AppCompatImageView
{
	public ScaleOnTouchImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setupTouchListener();
	}

	private void setupTouchListener()
	{
		setOnTouchListener((v, event) -> applyTouchScale(v, event));
	}

	private static boolean applyTouchScale(View v, MotionEvent event)
	{
		switch(event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
			{
				v.setScaleX(0.9f);
				v.setScaleY(0.9f);
				break;
			}
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
			{
				v.setScaleX(1f);
				v.setScaleY(1f);
				break;
			}
		}
		// Returning false leaves the event unconsumed, so the view's normal touch handling, such
		// as click detection, still runs.
		return false;
	}
}
