/*
 * Lists Feat5eTaken feats, inflating each row from feat_5e_taken_list_item into a FeatViewHolder,
 * while FeatsAbstractAdapter does the binding and row behavior.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.presenter.adapter;

import android.view.View;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Feat5eTaken;

public class FeatsTakenListAdapter extends FeatsAbstractAdapter<Feat5eTaken, FeatsTakenListAdapter.FeatViewHolder> {

    @Override
    protected FeatViewHolder createViewHolder(View view) {
        return new FeatViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.feat_5e_taken_list_item;
    }

    public class FeatViewHolder extends FeatsAbstractAdapter<Feat5eTaken, FeatViewHolder>.ViewHolder {

        public FeatViewHolder(View v) {
            super(v);
        }

        /**
         * Rows count as taken copies with no separate taken toggle, the same pair of flags the
         * spell taken holder returns.
         */
        @Override
        protected boolean supportsTaken() {
            return false;
        }

        @Override
        protected boolean isTakenCopy() {
            return true;
        }

    }
}
