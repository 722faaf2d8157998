/*
 * Binds FeaturesFiltersView's type button group, autocomplete field and label to views under a
 * source view, and wires its filter button to onFilterButtonClick with a debouncing listener. Each
 * lookup is required and checked against its class, so a missing id or a view of the wrong class
 * fails during binding. unbind clears the three fields, detaches the listener, and can run only
 * once.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.features;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.ui.AutoCompleteTextView;

public class FeaturesFiltersView_ViewBinding implements Unbinder {
    private FeaturesFiltersView target;

    private View filterButton;

    public FeaturesFiltersView_ViewBinding(final FeaturesFiltersView target, View source) {
        this.target = target;

        target.featuresTypesButtonsView = Utils.findRequiredViewAsType(source, R.id.featuresTypesButtonsView, "field 'featuresTypesButtonsView'", FeaturesTypesButtonsView.class);
        // The check uses the raw AutoCompleteTextView class, so the RulesElement item type of the
        // field is not checked here.
        target.autoCompleteTextView = Utils.findRequiredViewAsType(source, R.id.autoCompleteTextView, "field 'autoCompleteTextView'", AutoCompleteTextView.class);
        target.labelTextView = Utils.findRequiredViewAsType(source, R.id.labelTextView, "field 'labelTextView'", TextView.class);
        filterButton = Utils.findRequiredView(source, R.id.filterButton, "method 'onFilterButtonClick'");
        // The anonymous listener holds the final target and calls its onFilterButtonClick, which
        // itself does nothing until an encounter id has been set.
        filterButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onFilterButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        FeaturesFiltersView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before anything else, so a second unbind hits the check above and
        // throws.
        this.target = null;

        target.featuresTypesButtonsView = null;
        target.autoCompleteTextView = null;
        target.labelTextView = null;

        // The listener is removed before the reference is dropped, so later taps no longer reach
        // the unbound view.
        filterButton.setOnClickListener(null);
        filterButton = null;
    }
}
