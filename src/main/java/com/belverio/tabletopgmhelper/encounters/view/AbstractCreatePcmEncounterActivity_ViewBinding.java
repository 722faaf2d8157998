/*
 * Binds the portrait view and the icon wrapper on top of the fields bound by
 * CreateEditDataActivity_ViewBinding, whose constructor runs first. unbind nulls this class's
 * fields and then delegates to the superclass. Calling it twice throws IllegalStateException
 * because the first call clears target.
 */
package com.belverio.tabletopgmhelper.encounters.view;

import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.Utils;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.ui.LoadImageView;

public class AbstractCreatePcmEncounterActivity_ViewBinding extends CreateEditDataActivity_ViewBinding {
    private AbstractCreatePcmEncounterActivity target;

    public AbstractCreatePcmEncounterActivity_ViewBinding(AbstractCreatePcmEncounterActivity target, View view) {
        super(target, view);
        this.target = target;

        target.loadImageView = Utils.findRequiredViewAsType(view, R.id.loadImageView, "field 'loadImageView'", LoadImageView.class);
        target.iconWrapperLayout = Utils.findRequiredViewAsType(view, R.id.iconWrapperLayout, "field 'iconWrapperLayout'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        AbstractCreatePcmEncounterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadImageView = null;
        target.iconWrapperLayout = null;

        super.unbind();
    }
}
