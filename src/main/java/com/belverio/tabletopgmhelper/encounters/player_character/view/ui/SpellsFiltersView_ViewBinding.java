package com.belverio.tabletopgmhelper.encounters.player_character.view.ui;

import a2.b_2;
import a2.c_2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;

/**
 * Binds the three spinners and the rituals checkbox. It also routes clicks on R.id.filterButton to
 * onFilterButtonClick, keeping that button in filterButton.
 */
public class SpellsFiltersView_ViewBinding implements Unbinder {
    private SpellsFiltersView target;

    private View filterButton;

    public SpellsFiltersView_ViewBinding(final SpellsFiltersView target, View source) {
        this.target = target;

        target.classSpinner = c_2.d(source, R.id.classSpinner, "field 'classSpinner'", Spinner.class);
        target.levelSpinner = c_2.d(source, R.id.levelSpinner, "field 'levelSpinner'", Spinner.class);
        target.schoolSpinner = c_2.d(source, R.id.schoolSpinner, "field 'schoolSpinner'", Spinner.class);
        target.ritualsCheckBox = c_2.d(source, R.id.ritualsCheckBox, "field 'ritualsCheckBox'", CheckBox.class);
        filterButton = c_2.c(source, R.id.filterButton, "method 'onFilterButtonClick'");
        filterButton.setOnClickListener(new b_2() {
            @Override
            public void b(View clickedView) {
                // Each click runs a complete query build and callback.
                target.onFilterButtonClick();
            }
        });
    }
}
