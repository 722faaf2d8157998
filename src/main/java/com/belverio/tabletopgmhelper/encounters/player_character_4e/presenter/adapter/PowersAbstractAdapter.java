/*
 * Base for lists of a character's powers, where each row shows a power and, below it, that power's
 * child power if it has one. Subclasses supply the layout and the concrete holder, and the holder
 * reads its power by adapter position.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.adapter;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Power;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PowerTaken;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.powers.PowerView;

public abstract class PowersAbstractAdapter<
        P extends Power,
        VH extends PowersAbstractAdapter<P, VH>.ViewHolder>
        extends Abstract4eAdapter<P, VH> {

    public PowersAbstractAdapter(
            PlayerCharacter4e character
    ) {
        super(character);
    }

    @Override
    protected Class<P> getElementClass() {
        // Reports PowerTaken as the element class whatever P is. The cast through raw Class lets
        // that value be returned as Class<P>.
        return (Class<P>) (Class) PowerTaken.class;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.updateButtonVisibility();
        Power parentPower = elements.get(position);
        holder.powerView.bindPower(parentPower, player);
        Power childPower = parentPower.getChildPower();
        // The child view is hidden when there is no child power, because a recycled holder may
        // still show the child of the power it held before.
        if (childPower != null) {
            holder.childPowerView.bindPower(childPower, player);
            holder.childPowerView.setVisibility(View.VISIBLE);
        } else {
            holder.childPowerView.setVisibility(View.GONE);
        }
    }

    @Override
    protected String getTypeName() {
        return "power";
    }

    public abstract class ViewHolder extends Abstract4eAdapter<P, VH>.Abstract4eViewHolder {

        @BindView(R.id.powerView)
        PowerView powerView;

        @BindView(R.id.childPowerView)
        PowerView childPowerView;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }

        public P getPower() {
            return elements.get(getAdapterPosition());
        }
    }

}
