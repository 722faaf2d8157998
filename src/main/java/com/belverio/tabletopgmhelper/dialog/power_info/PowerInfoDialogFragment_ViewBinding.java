/*
 * Binds PowerInfoDialogFragment's powerView to the view with that id inside the inflated root,
 * after the parent binding has run. findRequiredViewAsType throws if the id is absent or the view
 * is not a PowerView.
 */
package com.belverio.tabletopgmhelper.dialog.power_info;

import butterknife.internal.Utils;

import android.view.View;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.ModalDialogFragment_ViewBinding;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.powers.PowerView;

public class PowerInfoDialogFragment_ViewBinding extends ModalDialogFragment_ViewBinding {
    private PowerInfoDialogFragment fragment;

    public PowerInfoDialogFragment_ViewBinding(PowerInfoDialogFragment fragment, View root) {
        super(fragment, root);
        this.fragment = fragment;
        fragment.powerView = Utils.findRequiredViewAsType(root, R.id.powerView, "field 'powerView'", PowerView.class);
    }
}
