/*
 * Binds SpellsFiltersView's three spinners and its rituals check box by id. It wires the filter
 * button to onFilterButtonClick through a debouncing listener, so a burst of taps runs the query
 * once rather than once per tap. unbind clears the bound fields, removes the click listener and
 * drops the button reference.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.ui;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;

public class SpellsFiltersView_ViewBinding implements Unbinder {
    private SpellsFiltersView target;

    /**
     * Kept only so that unbind can remove the click listener afterwards.
     */
    private View filterButton;

    public SpellsFiltersView_ViewBinding(final SpellsFiltersView target, View source) {
        this.target = target;

        target.classSpinner = Utils.findRequiredViewAsType(source, R.id.classSpinner, "field 'classSpinner'", Spinner.class);
        target.levelSpinner = Utils.findRequiredViewAsType(source, R.id.levelSpinner, "field 'levelSpinner'", Spinner.class);
        target.schoolSpinner = Utils.findRequiredViewAsType(source, R.id.schoolSpinner, "field 'schoolSpinner'", Spinner.class);
        target.ritualsCheckBox = Utils.findRequiredViewAsType(source, R.id.ritualsCheckBox, "field 'ritualsCheckBox'", CheckBox.class);
        // The button is found by id but not stored on the target, which has no field for it; the
        // message names the click method instead.
        filterButton = Utils.findRequiredView(source, R.id.filterButton, "method 'onFilterButtonClick'");
        filterButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onFilterButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        SpellsFiltersView target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.classSpinner = null;
        target.levelSpinner = null;
        target.schoolSpinner = null;
        target.ritualsCheckBox = null;

        filterButton.setOnClickListener(null);
        filterButton = null;
    }
}
