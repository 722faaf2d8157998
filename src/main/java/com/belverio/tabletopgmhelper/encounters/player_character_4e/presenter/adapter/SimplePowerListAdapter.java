/*
 * Lists rule powers for a character in compact power_list_item_simple rows, leaving all binding to
 * PowersAbstractAdapter. Its view holder only adds the layout choice and turns taking off, so the
 * holder reports that taking is not supported.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.adapter;

import android.view.View;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Power;

public class SimplePowerListAdapter extends PowersAbstractAdapter<Power, SimplePowerListAdapter.SimplePowerViewHolder> {
    public SimplePowerListAdapter(PlayerCharacter4e player) {
        super(player);
    }

    @Override
    protected SimplePowerViewHolder createViewHolder(View v) {
        return new SimplePowerViewHolder(v);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.power_list_item_simple;
    }

    public class SimplePowerViewHolder extends PowersAbstractAdapter<Power, SimplePowerViewHolder>.ViewHolder {
        public SimplePowerViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected boolean supportsTaken() {
            return false;
        }
    }
}
