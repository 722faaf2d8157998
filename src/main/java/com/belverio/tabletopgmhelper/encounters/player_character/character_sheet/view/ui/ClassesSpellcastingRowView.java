/*
 * Shows one player class as a row with a label and two spinners: one picks the spellcasting kind
 * and one picks the ability score used to cast. bind must run first, because it inflates the
 * layout, binds the views and fills both spinners from the given class; the other methods use
 * those views. Choosing SpellCasting.NONE hides the ability spinner. getSelectedItem reads both
 * spinners into a copy of the bound class, so this view never writes to the bound class itself.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.view.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info.PlayerClass;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info.SpellCasting;
import com.belverio.tabletopgmhelper.utils.AbilityUtils;
import com.belverio.tabletopgmhelper.utils.UiUtils;

import java.util.Arrays;
import java.util.List;

public class ClassesSpellcastingRowView extends LinearLayout {

    @BindView(R.id.labelTextView)
    TextView labelTextView;

    @BindView(R.id.spellCastingSpinner)
    Spinner spellCastingSpinner;

    @BindView(R.id.abilityScoreSpinner)
    Spinner abilityScoreSpinner;

    /**
     * The class this row was bound to. getSelectedItem copies it, so fields the row does not edit
     * carry over into the result.
     */
    private PlayerClass playerClass;

    public ClassesSpellcastingRowView(Context context) {
        super(context);
    }


    public void bind(PlayerClass playerClass) {
        LayoutInflater.from(getContext()).inflate(R.layout.class_spellcasting_row_view, this);
        ButterKnife.bind(this);
        this.playerClass = playerClass;
        labelTextView.setText(playerClass.getClassType().getName());
        // One list backs both the adapter and the listener, so a spinner position indexes straight
        // into it; for example, position 0 is SpellCasting.values()[0].
        List<SpellCasting> castings = Arrays.asList(SpellCasting.values());
        spellCastingSpinner.setAdapter(UiUtils.createListAdapter(getContext(), castings));
        spellCastingSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SpellCasting spellCasting = castings.get(position);
                // The ability score only matters for classes that cast spells
                abilityScoreSpinner.setVisibility(spellCasting == SpellCasting.NONE ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // The listener is attached before this call, so the class's initial SpellCasting also
        // decides whether the ability spinner starts shown or hidden.
        spellCastingSpinner.setSelection(castings.indexOf(playerClass.getSpellCasting()));

        List<String> abilityNames = AbilityUtils.getAbilityNames();
        abilityScoreSpinner.setAdapter(UiUtils.createListAdapter(getContext(), abilityNames));
        abilityScoreSpinner.setSelection(abilityNames.indexOf(playerClass.getClassSpellCastingAbilityScore()));

    }

    public PlayerClass getSelectedItem() {
        PlayerClass clone = (PlayerClass) playerClass.clone();
        // The pk is copied onto the clone explicitly, so the edited copy keeps the identity of the
        // bound class.
        clone.setPk(playerClass.getPk());
        clone.setSpellCasting((SpellCasting) spellCastingSpinner.getSelectedItem());
        clone.setSpellCastingAbilityScore((String) abilityScoreSpinner.getSelectedItem());
        return clone;
    }

    @Override
    public void setEnabled(boolean enabled) {
        spellCastingSpinner.setEnabled(enabled);
        abilityScoreSpinner.setEnabled(enabled);
    }
}
