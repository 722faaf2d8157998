/*
 * Hands out views for reuse: obtain returns the first registered view with no parent, otherwise
 * creates one with the subclass's createView and keeps it in the pool. Views are never removed, so
 * the pool only grows.
 */
package com.belverio.tabletopgmhelper.utils;

import android.content.Context;
import android.view.View;

import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

public abstract class ViewPool<V extends View> {
    private final List<V> views = new ArrayList<>();

    private static boolean isDetached(View v) {
        return v.getParent() == null;
    }
    /**
     * A returned view counts as free until it gets a parent, so the caller should attach it before
     * the next obtain or it may be handed out again.
     */
    public synchronized V obtain(final Context context) {
        Optional<V> existingView = Stream.of(views).filter(ViewPool::isDetached).findFirst();
        if (existingView.isPresent()) {
            return existingView.get();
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
