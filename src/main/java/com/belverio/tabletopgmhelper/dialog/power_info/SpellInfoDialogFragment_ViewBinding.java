/*
 * Binds SpellInfoDialogFragment's spellView to the view with that id inside the inflated root,
 * after the parent binding has run. findRequiredViewAsType throws if the id is absent or the view
 * is not a SpellView.
 */
package com.belverio.tabletopgmhelper.dialog.power_info;

import butterknife.internal.Utils;

import android.view.View;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.ModalDialogFragment_ViewBinding;
import com.belverio.tabletopgmhelper.encounters.player_character.view.ui.SpellView;

public class SpellInfoDialogFragment_ViewBinding extends ModalDialogFragment_ViewBinding {
    private SpellInfoDialogFragment fragment;

    public SpellInfoDialogFragment_ViewBinding(SpellInfoDialogFragment fragment, View root) {
        super(fragment, root);
        this.fragment = fragment;
        fragment.spellView = Utils.findRequiredViewAsType(root, R.id.spellView, "field 'spellView'", SpellView.class);
    }
}
