/*
 * Finds SpellsTakenFiltersView's level spinner, rituals check box and prepared-type buttons view
 * by id in the source view and assigns them to the target. Each lookup throws, naming its field,
 * if the view is missing or has the wrong type. unbind nulls the three fields and the target.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.ui;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;

public class SpellsTakenFiltersView_ViewBinding implements Unbinder {
    private SpellsTakenFiltersView target;

    public SpellsTakenFiltersView_ViewBinding(SpellsTakenFiltersView target, View source) {
        this.target = target;

        target.levelSpinner = Utils.findRequiredViewAsType(source, R.id.levelSpinner, "field 'levelSpinner'", Spinner.class);
        target.ritualsCheckBox = Utils.findRequiredViewAsType(source, R.id.ritualsCheckBox, "field 'ritualsCheckBox'", CheckBox.class);
        target.preparedSpellsTypesButtonsView = Utils.findRequiredViewAsType(source, R.id.preparedSpellsTypesButtonsView, "field 'preparedSpellsTypesButtonsView'", PreparedSpellsTypesButtonsView.class);
    }

    @Override
    public void unbind() {
        SpellsTakenFiltersView target = this.target;
        // A second unbind throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.levelSpinner = null;
        target.ritualsCheckBox = null;
        target.preparedSpellsTypesButtonsView = null;
    }
}
