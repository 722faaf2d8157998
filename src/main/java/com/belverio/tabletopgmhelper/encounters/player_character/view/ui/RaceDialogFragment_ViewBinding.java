/*
 * Binds RaceDialogFragment's five views on top of the bindings made by
 * ModalDialogFragment_ViewBinding, whose constructor runs first with the same target and source.
 * unbind clears the five fields and then always calls super.unbind, so the parent's bindings are
 * released too.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.ui;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.ModalDialogFragment_ViewBinding;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.table.TextTablesLayout;

public class RaceDialogFragment_ViewBinding extends ModalDialogFragment_ViewBinding {

    private RaceDialogFragment target;

    public RaceDialogFragment_ViewBinding(RaceDialogFragment target, View source) {
        super(target, source);
        this.target = target;

        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
        target.sourceTextView = Utils.findRequiredViewAsType(source, R.id.sourceTextView, "field 'sourceTextView'", TextView.class);
        target.propertiesTextView = Utils.findRequiredViewAsType(source, R.id.propertiesTextView, "field 'propertiesTextView'", TextView.class);
        target.traitsTextView = Utils.findRequiredViewAsType(source, R.id.traitsTextView, "field 'traitsTextView'", TextView.class);
        // traitsTableLayout is looked up as a TextTablesLayout, so the dialog layout must hold
        // that view type at this id.
        target.traitsTableLayout = Utils.findRequiredViewAsType(source, R.id.traitsTableLayout, "field 'traitsTableLayout'", TextTablesLayout.class);
    }

    @Override
    public void unbind() {
        RaceDialogFragment target = this.target;
        // Unlike the other bindings here, a repeated unbind does not throw at this level; it skips
        // the clearing and leaves any check to super.unbind.
        if (target != null) {
            this.target = null;
            target.nameTextView = null;
            target.sourceTextView = null;
            target.propertiesTextView = null;
            target.traitsTextView = null;
            target.traitsTableLayout = null;
        }
        super.unbind();
    }
}
