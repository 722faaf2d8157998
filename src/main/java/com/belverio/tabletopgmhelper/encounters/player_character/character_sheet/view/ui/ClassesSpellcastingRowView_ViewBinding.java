package com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.view.ui;

import a2.c_2;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;

public class ClassesSpellcastingRowView_ViewBinding implements Unbinder {
    private ClassesSpellcastingRowView target;

    public ClassesSpellcastingRowView_ViewBinding(ClassesSpellcastingRowView target, View source) {
        this.target = target;

        target.labelTextView = c_2.d(source, R.id.labelTextView, "field 'labelTextView'", TextView.class);
        target.spellCastingSpinner = c_2.d(source, R.id.spellCastingSpinner, "field 'spellCastingSpinner'", Spinner.class);
        target.abilityScoreSpinner = c_2.d(source, R.id.abilityScoreSpinner, "field 'abilityScoreSpinner'", Spinner.class);
    }

}
