package com.belverio.tabletopgmhelper.utils;

import android.content.Context;
import android.view.View;

import e2.f_2;
import e2.h_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every view it creates. A view counts as free while it has no parent, so detaching it from
 * its parent returns it to the pool.
 */
public abstract class ViewPool<V extends View> {
    private final List<V> views = new ArrayList<>();

    private static boolean isDetached(View v) {
        return v.getParent() == null;
    }
    /**
     * Hands out a pooled view with no parent. A new view is created and kept only when every
     * pooled view is attached.
     */
    public synchronized V obtain(final Context context) {
        f_2<V> existingView = h_2.r(views).g(ViewPool::isDetached).i();
        if (existingView.e()) {
            return existingView.c();
        }

        return createAndRegister(context);
    }
    protected V createAndRegister(Context context) {
        V createdView = createView(context);
        views.add(createdView);
        return createdView;
    }
    protected abstract V createView(Context context);
}
