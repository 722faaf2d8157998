/*
 * A ViewPager that ignores swipe gestures unless paging is turned on.
 */
package com.belverio.tabletopgmhelper.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NonScrollableViewPager extends ViewPager {
    /**
     * Defaults to false, so a new pager does not page by touch until setPagingEnabled(true) is
     * called.
     */
    private boolean pagingEnabled;

    public NonScrollableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(this.pagingEnabled) {
            return super.onInterceptTouchEvent(ev);
        }

        // Not intercepting leaves touches to the child views of the pages.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if(this.pagingEnabled) {
            return super.onTouchEvent(ev);
        }

        return false;
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        this.pagingEnabled = pagingEnabled;
    }
}
