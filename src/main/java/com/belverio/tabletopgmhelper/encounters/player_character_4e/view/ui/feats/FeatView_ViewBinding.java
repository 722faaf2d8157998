package com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.feats;

import viewbinding.ViewFinder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.ui.ReadMoreTextView;

public class FeatView_ViewBinding implements Unbinder {
    private FeatView target;

    public FeatView_ViewBinding(FeatView target, View source) {
        this.target = target;

        target.nameTextView = ViewFinder.findViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
        target.sourceTextView = ViewFinder.findViewAsType(source, R.id.sourceTextView, "field 'sourceTextView'", TextView.class);
        target.propertiesTextView = ViewFinder.findViewAsType(source, R.id.propertiesTextView, "field 'propertiesTextView'", ReadMoreTextView.class);
    }
}
