package com.belverio.tabletopgmhelper.encounters.player_character.view.ui;

import a2.c_2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;

/**
 * Binds the level spinner, rituals checkbox and prepared types buttons by id. No click routing is
 * added, because SpellsTakenFiltersView attaches its listeners in initView.
 */
public class SpellsTakenFiltersView_ViewBinding implements Unbinder {
    private SpellsTakenFiltersView target;

    public SpellsTakenFiltersView_ViewBinding(SpellsTakenFiltersView target, View source) {
        this.target = target;

        target.levelSpinner = c_2.d(source, R.id.levelSpinner, "field 'levelSpinner'", Spinner.class);
        target.ritualsCheckBox = c_2.d(source, R.id.ritualsCheckBox, "field 'ritualsCheckBox'", CheckBox.class);
        target.preparedSpellsTypesButtonsView = c_2.d(source, R.id.preparedSpellsTypesButtonsView, "field 'preparedSpellsTypesButtonsView'", PreparedSpellsTypesButtonsView.class);
    }
}
