package com.belverio.tabletopgmhelper.encounters.player_character.view.ui;

import a2.c_2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.ui.ReadMoreTextView;

public class SpellView_ViewBinding implements Unbinder {
    private SpellView target;

    public SpellView_ViewBinding(SpellView target, View source) {
        this.target = target;

        target.nameTextView = c_2.d(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
        target.propertiesTextView = c_2.d(source, R.id.propertiesTextView, "field 'propertiesTextView'", TextView.class);
        target.descriptionTextView = c_2.d(source, R.id.descriptionTextView, "field 'descriptionTextView'", ReadMoreTextView.class);
        target.schoolLevelTextView = c_2.d(source, R.id.schoolLevelTextView, "field 'schoolLevelTextView'", TextView.class);
        target.classesTextView = c_2.d(source, R.id.classesTextView, "field 'classesTextView'", TextView.class);
        target.sourceLayout = c_2.d(source, R.id.sourceLayout, "field 'sourceLayout'", ViewGroup.class);
        target.sourceTextView = c_2.d(source, R.id.sourceTextView, "field 'sourceTextView'", TextView.class);
    }
}
