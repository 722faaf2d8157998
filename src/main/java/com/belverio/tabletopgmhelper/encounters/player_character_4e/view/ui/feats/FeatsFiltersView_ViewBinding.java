/*
 * Assigns FeatsFiltersView's two spinner fields and wires its filter button to views under a
 * source view, then undoes this on unbind. The button gets a debouncing listener that calls
 * onFilterButtonClick. The binder keeps its own reference to the button so unbind can take that
 * listener off again.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.feats;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;

public class FeatsFiltersView_ViewBinding implements Unbinder {
    private FeatsFiltersView target;

    private View filterButton;

    public FeatsFiltersView_ViewBinding(final FeatsFiltersView target, View source) {
        this.target = target;

        target.featsSearchTypeSpinner = Utils.findRequiredViewAsType(source, R.id.featsSearchTypeSpinner, "field 'featsSearchTypeSpinner'", Spinner.class);
        target.tierTypeSpinner = Utils.findRequiredViewAsType(source, R.id.tierTypeSpinner, "field 'tierTypeSpinner'", Spinner.class);
        // The button has no field in the target; only its click is bound, so the binder keeps the
        // reference here.
        filterButton = Utils.findRequiredView(source, R.id.filterButton, "method 'onFilterButtonClick'");
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a quick double tap runs a single query.
        filterButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onFilterButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        FeatsFiltersView target = this.target;
        // Clearing target first means a repeated unbind throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.featsSearchTypeSpinner = null;
        target.tierTypeSpinner = null;

        // The listener captured target, so removing it stops clicks from reaching the view after
        // unbind.
        filterButton.setOnClickListener(null);
        filterButton = null;
    }
}
