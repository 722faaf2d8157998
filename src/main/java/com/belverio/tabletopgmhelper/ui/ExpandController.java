/*
 * Shows and hides a content view when its header is clicked, swapping an arrow indicator and
 * telling an optional listener after each change. setInitialState sets the starting visibility and
 * attaches the header click handler, so it must run before clicks do anything. Every later change
 * goes through toggle, which expand and collapse call only when the state differs. Collapsing
 * fades out only when animated is set, while expanding always fades in from zero alpha over 350
 * ms.
 */
package com.belverio.tabletopgmhelper.ui;

import android.animation.Animator;
import android.view.View;
import android.widget.ImageView;

import app.animation.ViewAnimatorBuilder;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.utils.ViewUtils;

public class ExpandController
{

	private ImageView indicatorView;
	private View contentView;
	private View headerView;
	private boolean expanded;
	private ExpandListener listener;
	private boolean animated;

	public ExpandController(View headerView, View contentView)
	{
		this(headerView, contentView, 0);
	}

	public ExpandController(View headerView, View contentView, int indicatorViewId)
	{
		this.contentView = contentView;
		this.headerView = headerView;

		// The default header type finds its indicator under a fixed id, while any other header
		// uses the id given; a missing indicator is left null and skipped by updateIndicator.
		if (headerView instanceof DefaultExpandingLabelView)
		{
			indicatorView = (ImageView) headerView.findViewById(R.id.expandIndicatorImageView);
		}
		else
		{
			indicatorView = (ImageView) headerView.findViewById(indicatorViewId);
		}

	}

	private void updateIndicator()
	{
		if (indicatorView != null)
		{
			indicatorView.setImageResource(expanded ? R.drawable.ic_arrow_up_grey_24dp : R.drawable.ic_arrow_down_grey_24dp);
		}
	}

	private void onHeaderClick(View v)
	{
		toggle();
	}

	private void notifyListener()
	{
		if (listener != null)
		{
			if (expanded)
			{
				listener.onExpanded();
			}
			else
			{
				listener.onCollapsed();
			}
		}
	}

	public interface ExpandListener
	{
		void onExpanded();

		void onCollapsed();
	}

	public synchronized void collapse()
	{
		if (expanded)
		{
			toggle();
		}
	}

	public synchronized void expand()
	{
		if (!expanded)
		{
			toggle();
		}
	}

	public void setInitialState(boolean expanded)
	{
		ViewUtils.setSelectableBackground(headerView);

		this.expanded = expanded;
		contentView.setVisibility(expanded ? View.VISIBLE : View.GONE);

		updateIndicator();

		headerView.setOnClickListener(view -> onHeaderClick(view));

	}

	public boolean isExpanded()
	{
		return expanded;
	}

	public void setAnimated(boolean animated)
	{
		this.animated = animated;
	}

	public void setListener(ExpandListener listener)
	{
		this.listener = listener;
	}

	public synchronized void toggle()
	{
		// expanded is flipped right after the animation starts, not when it ends, so isExpanded
		// and the listener report the new state while the fade is still running.
		if (expanded)
		{
			contentView.clearAnimation();
			if (animated)
			{
				ViewAnimatorBuilder.of(contentView).alpha(0).addListener(new Animator.AnimatorListener()
				{
					@Override
					public void onAnimationStart(Animator animator)
					{

					}

					@Override
					public void onAnimationEnd(Animator animator)
					{
						// Hiding waits for the fade to finish so the content stays visible while
						// its alpha drops to zero.
						contentView.setVisibility(View.GONE);
					}

					@Override
					public void onAnimationCancel(Animator animator)
					{

					}

					@Override
					public void onAnimationRepeat(Animator animator)
					{

					}
				}).duration(350).start();

			}
			else
			{
				contentView.setVisibility(View.GONE);
			}
		}
		else
		{
			contentView.setVisibility(View.VISIBLE);
			contentView.setAlpha(0f);
			ViewAnimatorBuilder.of(contentView).alpha(1f).duration(350).start();
		}

		expanded = !expanded;

		updateIndicator();
		notifyListener();
	}
}
