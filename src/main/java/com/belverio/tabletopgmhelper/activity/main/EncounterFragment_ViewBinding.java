/*
 * Assigns EncounterFragment's image view from the inflated root and clears it on unbind. No click
 * handler is bound here; the fragment adds its own.
 */
package com.belverio.tabletopgmhelper.activity.main;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belverio.tabletopgmhelper.R;

public class EncounterFragment_ViewBinding implements Unbinder {
    private EncounterFragment target;

    public EncounterFragment_ViewBinding(EncounterFragment target, View source) {
        this.target = target;

        // Throws when the id is missing or the view is not an ImageView.
        target.encounterImageView = Utils.findRequiredViewAsType(source, R.id.encounterImageView, "field 'encounterImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        EncounterFragment target = this.target;
        // target is nulled on the first unbind, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.encounterImageView = null;
    }
}
