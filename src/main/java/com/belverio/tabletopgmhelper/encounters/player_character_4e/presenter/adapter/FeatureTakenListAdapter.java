/*
 * Lists class features a character has already taken, using feature_taken_list_item rows and the
 * binding from FeaturesAbstractAdapter. Its view holder turns off the take action, because each
 * element is already a taken record, and marks its rows as taken copies.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.adapter;

import android.view.View;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.FeatureTaken;

public class FeatureTakenListAdapter extends FeaturesAbstractAdapter<FeatureTaken, FeatureTakenListAdapter.FeatureTakenViewHolder> {
    public FeatureTakenListAdapter(PlayerCharacter4e player) {
        super(player);
    }

    @Override
    protected FeatureTakenViewHolder createViewHolder(View v) {
        return new FeatureTakenViewHolder(v);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.feature_taken_list_item;
    }

    public class FeatureTakenViewHolder extends FeaturesAbstractAdapter<FeatureTaken, FeatureTakenViewHolder>.ViewHolder {
        public FeatureTakenViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected boolean supportsTaken() {
            // Taking a feature again from this list is not offered, because the element here is
            // the saved taken record rather than a rule entry that could be mapped to a new one.
            return false;
        }

        /**
         * A taken feature is removed from the character by its row's delete button, which deletes
         * this record only.
         */
        @Override
        protected boolean isTakenCopy() {
            return true;
        }
    }
}
