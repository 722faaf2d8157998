/*
 * Binds a FiltersView's layout fields to views found under a root view and sends background taps
 * to its onBackgroundViewClick handler. The constructor does the binding, and unbind reverses it
 * exactly once.
 */
package com.belverio.tabletopgmhelper.ui;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belverio.tabletopgmhelper.R;

public class FiltersView_ViewBinding implements Unbinder {
    private FiltersView filtersView;
    private View backgroundView;

    public FiltersView_ViewBinding(final FiltersView filtersView, View view) {
        this.filtersView = filtersView;
        // mainLayout is optional, so if the id is not in the layout the field stays null instead
        // of throwing.
        filtersView.mainLayout = Utils.findOptionalViewAsType(view, R.id.mainLayout, "field 'mainLayout'", ViewGroup.class);
        View backgroundView = view.findViewById(R.id.backgroundView);
        filtersView.backgroundView = backgroundView;
        // The click listener and the stored reference exist only when backgroundView was found,
        // which is why unbind checks for null.
        if (backgroundView != null) {
            this.backgroundView = backgroundView;
            backgroundView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View clickedView) {
                    filtersView.onBackgroundViewClick();
                }
            });
        }
    }

    @Override
    public void unbind() {
        FiltersView filtersView = this.filtersView;
        // A second unbind throws, because the first call already nulled the target.
        if (filtersView == null) throw new IllegalStateException("Bindings already cleared.");
        this.filtersView = null;

        filtersView.mainLayout = null;
        filtersView.backgroundView = null;

        if (backgroundView != null) {
            // Clearing the listener drops the anonymous listener's captured reference to
            // filtersView.
            backgroundView.setOnClickListener(null);
            backgroundView = null;
        }
    }

}
