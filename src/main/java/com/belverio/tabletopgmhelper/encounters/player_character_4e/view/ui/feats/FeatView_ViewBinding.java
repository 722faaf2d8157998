/*
 * Assigns FeatView's three annotated fields from the views with matching ids under a source view,
 * and clears them again on unbind. Each lookup is required and checked against its class, so a
 * missing id or a view of the wrong type fails during binding and does not leave a null field.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.feats;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.ui.ReadMoreTextView;

public class FeatView_ViewBinding implements Unbinder {
    private FeatView target;

    public FeatView_ViewBinding(FeatView target, View source) {
        this.target = target;

        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
        target.sourceTextView = Utils.findRequiredViewAsType(source, R.id.sourceTextView, "field 'sourceTextView'", TextView.class);
        target.propertiesTextView = Utils.findRequiredViewAsType(source, R.id.propertiesTextView, "field 'propertiesTextView'", ReadMoreTextView.class);
    }

    @Override
    public void unbind() {
        FeatView target = this.target;
        // target is nulled on the first unbind, so a second call throws here and does not clear
        // the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameTextView = null;
        target.sourceTextView = null;
        target.propertiesTextView = null;
    }
}
