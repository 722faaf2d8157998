/*
 * Connects the perks filter view's fields to views in its layout and routes filter button taps to
 * onFilterButtonClick. unbind removes that click listener and drops the reference to the view.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_dt.view.ui;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;

public class PerksFiltersView_ViewBinding implements Unbinder {
    private PerksFiltersView target;
    /**
     * Kept so unbind can detach the listener from the same button.
     */
    private View filterButton;

    public PerksFiltersView_ViewBinding(final PerksFiltersView target, View view) {
        this.target = target;
        // Each lookup throws if the id is missing or the view has another type, so the layout must
        // contain all six.
        target.typesView = Utils.findRequiredViewAsType(view, R.id.typesView, "field 'typesView'", PerkTypesButtonsView.class);
        target.perkCategorySpinner = Utils.findRequiredViewAsType(view, R.id.perkCategorySpinner, "field 'perkCategorySpinner'", Spinner.class);
        target.classSpinner = Utils.findRequiredViewAsType(view, R.id.classSpinner, "field 'classSpinner'", Spinner.class);
        target.domainSpinner = Utils.findRequiredViewAsType(view, R.id.domainSpinner, "field 'domainSpinner'", Spinner.class);
        target.classWrapper = Utils.findRequiredViewAsType(view, R.id.classWrapper, "field 'classWrapper'", ViewGroup.class);
        target.domainWrapper = Utils.findRequiredViewAsType(view, R.id.domainWrapper, "field 'domainWrapper'", ViewGroup.class);
        View inflatedView = Utils.findRequiredView(view, R.id.filterButton, "method 'onFilterButtonClick'");
        this.filterButton = inflatedView;
        // The debouncing listener ignores taps that come right after one it just handled, so a
        // double tap runs the query once.
        inflatedView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onFilterButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        // The fields set on the target stay as they are; only the references held here are
        // cleared.
        target = null;
        if (filterButton != null) {
            filterButton.setOnClickListener(null);
            filterButton = null;
        }
    }
}
