/*
 * Shows one Power in a dismissible dialog. newInstance wraps the power with Parceler and stores it
 * in the arguments under "power". onCreateView lets the superclass build the layout from
 * getLayoutId, then unwraps the power and hands it to powerView. powerView must already be bound
 * when the superclass returns, because it is used at once.
 */
package com.belverio.tabletopgmhelper.dialog.power_info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.DismissibleDialogFragment;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Power;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.powers.PowerView;

import org.parceler.Parcels;

public class PowerInfoDialogFragment extends DismissibleDialogFragment {

    @BindView(R.id.powerView)
    PowerView powerView;

    public static PowerInfoDialogFragment newInstance(Power power) {
        PowerInfoDialogFragment fragment = new PowerInfoDialogFragment();
        Bundle args = new Bundle();
        args.putParcelable("power", Parcels.wrap(power));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = super.onCreateView(inflater, container, savedInstanceState);
        // Needs the arguments set by newInstance; without them getArguments returns null and this
        // line throws.
        Power power = (Power) Parcels.unwrap(getArguments().getParcelable("power"));
        powerView.bindPower(power, null);
        return layout;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_power_view;
    }
}
