/*
 * Binds the row's three view fields by id from the inflated source view, and clears them again on
 * unbind. findRequiredViewAsType throws if a view with one of these ids is missing or has another
 * type, so the row layout must contain all three ids.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.view.ui;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;

public class ClassesSpellcastingRowView_ViewBinding implements Unbinder {
    private ClassesSpellcastingRowView target;

    public ClassesSpellcastingRowView_ViewBinding(ClassesSpellcastingRowView target, View source) {
        this.target = target;

        target.labelTextView = Utils.findRequiredViewAsType(source, R.id.labelTextView, "field 'labelTextView'", TextView.class);
        target.spellCastingSpinner = Utils.findRequiredViewAsType(source, R.id.spellCastingSpinner, "field 'spellCastingSpinner'", Spinner.class);
        target.abilityScoreSpinner = Utils.findRequiredViewAsType(source, R.id.abilityScoreSpinner, "field 'abilityScoreSpinner'", Spinner.class);
    }

    @Override
    public void unbind() {
        ClassesSpellcastingRowView target = this.target;
        // target is nulled on the first unbind, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.labelTextView = null;
        target.spellCastingSpinner = null;
        target.abilityScoreSpinner = null;
    }
}
