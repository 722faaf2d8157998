/*
 * Lists feats a character has already taken, using feat_taken_list_item rows and the binding from
 * FeatsAbstractAdapter. Its view holder turns off the take action, because each element is already
 * a taken record, and marks its rows as taken copies.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.adapter;

import android.view.View;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.FeatTaken;

public class FeatTakenListAdapter extends FeatsAbstractAdapter<FeatTaken, FeatTakenListAdapter.FeatTakenViewHolder> {
    public FeatTakenListAdapter(PlayerCharacter4e player) {
        super(player);
    }

    @Override
    protected FeatTakenListAdapter.FeatTakenViewHolder createViewHolder(View v) {
        return new FeatTakenViewHolder(v);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.feat_taken_list_item;
    }

    public class FeatTakenViewHolder extends FeatsAbstractAdapter<FeatTaken, FeatTakenListAdapter.FeatTakenViewHolder>.ViewHolder {
        public FeatTakenViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected boolean supportsTaken() {
            // Taking a feat again from this list is not offered, because the element here is the
            // saved taken record rather than a rule entry that could be mapped to a new one.
            return false;
        }

        /**
         * A taken feat is removed from the character by its row's delete button, which deletes
         * this record only.
         */
        @Override
        protected boolean isTakenCopy() {
            return true;
        }

    }
}
