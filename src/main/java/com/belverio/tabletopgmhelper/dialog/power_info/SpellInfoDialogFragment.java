/*
 * Shows one Spell in a dismissible dialog. newInstance wraps the spell with Parceler and stores it
 * in the arguments under "spell_arg". onCreateView lets the superclass build the layout from
 * getLayoutId, then unwraps the spell straight into spellView. The bound view must exist by then,
 * and the arguments must have come from newInstance.
 */
package com.belverio.tabletopgmhelper.dialog.power_info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.DismissibleDialogFragment;
import com.belverio.tabletopgmhelper.encounters.player_character.view.ui.SpellView;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Spell;

import org.parceler.Parcels;

public class SpellInfoDialogFragment extends DismissibleDialogFragment {

    @BindView(R.id.spellView)
    SpellView spellView;

    public static SpellInfoDialogFragment newInstance(Spell power) {
        SpellInfoDialogFragment fragment = new SpellInfoDialogFragment();
        Bundle args = new Bundle();
        // The key "spell_arg" must match the one read back in onCreateView.
        args.putParcelable("spell_arg", Parcels.wrap(power));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = super.onCreateView(inflater, container, savedInstanceState);
        this.spellView.setSpell((Spell) Parcels.unwrap(getArguments().getParcelable("spell_arg")));
        return layout;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_spell_view;
    }
}
