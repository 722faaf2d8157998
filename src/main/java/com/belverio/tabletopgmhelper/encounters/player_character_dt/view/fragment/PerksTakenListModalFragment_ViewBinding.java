/*
 * Puts the perk points text view into the fragment's field when binding and clears it on unbind,
 * chaining to the list modal binding for the inherited views.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_dt.view.fragment;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.fragment.modal.ListModalFragment_ViewBinding;

public class PerksTakenListModalFragment_ViewBinding extends ListModalFragment_ViewBinding {

    private PerksTakenListModalFragment target34;

    public PerksTakenListModalFragment_ViewBinding(PerksTakenListModalFragment target, View view) {
        super(target, view);
        this.target34 = target;
        // Throws if the layout has no view with this id or that view is not a TextView.
        target.perkPointsCountTextView = Utils.findRequiredViewAsType(view, R.id.perkPointsCountTextView, "field 'perkPointsCountTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        PerksTakenListModalFragment target = this.target34;
        // A second unbind fails here instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target34 = null;

        target.perkPointsCountTextView = null;

        super.unbind();
    }
}
