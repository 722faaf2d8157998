/*
 * Displays one spell's details in an inflated layout. The constructor inflates spell_view and
 * binds the text fields. setSpell then copies the spell's name, properties, school and level,
 * classes and description into them. It shows the source row only when the spell's source is not
 * blank.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Spell;
import com.belverio.tabletopgmhelper.ui.ReadMoreTextView;
import com.belverio.tabletopgmhelper.utils.TextFormatUtils;

public class SpellView extends FrameLayout {
    @BindView(R.id.nameTextView)
    TextView nameTextView;
    @BindView(R.id.propertiesTextView)
    TextView propertiesTextView;
    @BindView(R.id.descriptionTextView)
    ReadMoreTextView descriptionTextView;
    @BindView(R.id.schoolLevelTextView)
    TextView schoolLevelTextView;
    @BindView(R.id.classesTextView)
    TextView classesTextView;
    @BindView(R.id.sourceLayout)
    ViewGroup sourceLayout;
    @BindView(R.id.sourceTextView)
    TextView sourceTextView;

    public SpellView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.spell_view, this);
        ButterKnife.bind(this);
    }

    public void setSpell(Spell spell) {
        nameTextView.setText(spell.getName());
        // The properties arrive as a spannable, so any styling spans in it are kept by setText.
        propertiesTextView.setText(spell.getSpellPrintablePropertiesSpannable());
        schoolLevelTextView.setText(spell.getSchoolLevelPrintable());
        classesTextView.setText(spell.getClasses());
        // Collapsing before the new text goes in makes each spell's description start collapsed,
        // even if the previous one had been expanded.
        descriptionTextView.collapse();
        descriptionTextView.setText(spell.getDescriptionPrintable());

        String sourceString = spell.getSource();
        // A blank source hides the whole source row rather than leaving an empty label; the
        // VISIBLE branch is needed because an earlier call may have hidden the row.
        if (TextFormatUtils.isBlank(sourceString)) {
            sourceLayout.setVisibility(View.GONE);
        } else {
            sourceLayout.setVisibility(View.VISIBLE);
            sourceTextView.setText(sourceString);
        }
    }
}
