/*
 * Lists rule rituals that a character can take, in ritual_list_item rows. RitualsAbstractAdapter
 * binds each RitualView with taken set to false. This subclass supplies the layout and a view
 * holder whose createModel maps the ritual at the holder's current position to a taken record for
 * characterId.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.adapter;

import android.view.View;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Ritual;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.TakenMapper;
import com.raizlabs.android.dbflow.structure.BaseModel;

import app.dialog.forms.UserInputCallbackRegistry;

public class RitualListAdapter extends RitualsAbstractAdapter<Ritual, RitualListAdapter.RitualListViewHolder> {

    public RitualListAdapter(PlayerCharacter4e player, UserInputCallbackRegistry fragmentProvider) {
        super(player, fragmentProvider, false);
    }

    @Override
    protected RitualListViewHolder createViewHolder(View v) {
        return new RitualListViewHolder(v);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ritual_list_item;
    }

    public class RitualListViewHolder extends RitualsAbstractAdapter<Ritual, RitualListAdapter.RitualListViewHolder>.AbstractViewHolder {
        public RitualListViewHolder(View itemView) {
            super(itemView);
        }

        private Ritual getRitual() {
            return elements.get(getPosition());
        }

        @Override
        protected BaseModel createModel() {
            return TakenMapper.ritualToTaken(getRitual(), characterId);
        }

        /**
         * Returns true, unlike the holder in RitualTakenListAdapter, because the elements here are
         * rule rituals that createModel can turn into taken records.
         */
        @Override
        protected boolean supportsTaken() {
            return true;
        }
    }
}
