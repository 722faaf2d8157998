/*
 * Binds ClassesFiltersView to its inflated layout. The constructor looks up the type buttons view
 * and the filter button, and routes debounced clicks on the button to onFilterButtonClick. unbind
 * reverses this and may run once.
 */
package com.belverio.tabletopgmhelper.activity.cheat_sheet.view.ui.classes_filters.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belverio.tabletopgmhelper.R;

public class ClassesFiltersView_ViewBinding implements Unbinder {
    private ClassesFiltersView target;

    private View filterButton;

    public ClassesFiltersView_ViewBinding(final ClassesFiltersView target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view has another type; the quoted text names the
        // field in that error.
        target.classesTypesButtonsView = Utils.findRequiredViewAsType(source, R.id.classesTypesButtonsView, "field 'classesTypesButtonsView'", ClassesTypesButtonsView.class);
        view = Utils.findRequiredView(source, R.id.filterButton, "method 'onFilterButtonClick'");
        filterButton = view;
        // The debouncing listener ignores repeat taps until the first one has been handled, so one
        // quick double tap runs one query.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onFilterButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        ClassesFiltersView target = this.target;
        // target is nulled on the first unbind, so a second call lands here and throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.classesTypesButtonsView = null;

        // Removing the listener drops the anonymous listener, which holds the target view.
        this.filterButton.setOnClickListener(null);
        this.filterButton = null;
    }
}
