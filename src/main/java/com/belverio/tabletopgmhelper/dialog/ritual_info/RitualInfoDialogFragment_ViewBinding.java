/*
 * Binds RitualInfoDialogFragment's ritualView and ritualScrollView to the views with those ids
 * inside the inflated root, after the parent binding has run. findRequiredViewAsType throws if
 * either id is absent or the view has the wrong type, so the layout must contain both views.
 */
package com.belverio.tabletopgmhelper.dialog.ritual_info;

import butterknife.internal.Utils;

import android.view.View;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.ModalDialogFragment_ViewBinding;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.items.RitualScrollView;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.rituals.RitualView;

public class RitualInfoDialogFragment_ViewBinding extends ModalDialogFragment_ViewBinding {
    private RitualInfoDialogFragment fragment;

    public RitualInfoDialogFragment_ViewBinding(RitualInfoDialogFragment fragment, View root) {
        super(fragment, root);
        this.fragment = fragment;
        fragment.ritualView = Utils.findRequiredViewAsType(root, R.id.ritualView, "field 'ritualView'", RitualView.class);
        fragment.ritualScrollView = Utils.findRequiredViewAsType(root, R.id.ritualScrollView, "field 'ritualScrollView'", RitualScrollView.class);
    }
}
