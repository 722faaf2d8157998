/*
 * Lists class features for a character in feature_list_item rows, where each row can produce a
 * taken record for its feature. FeaturesAbstractAdapter does the binding. This subclass supplies
 * the layout, the view holder, and the mapping from a feature to a taken model keyed by the
 * player's primary key.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.adapter;

import android.view.View;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ClassFeature;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.TakenMapper;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class ClassFeatureListAdapter extends FeaturesAbstractAdapter<ClassFeature, ClassFeatureListAdapter.ClassFeatureViewHolder> {
    public ClassFeatureListAdapter(PlayerCharacter4e player) {
        super(player);
    }

    @Override
    protected ClassFeatureViewHolder createViewHolder(View v) {
        return new ClassFeatureViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ClassFeatureViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.feature_list_item;
    }

    public class ClassFeatureViewHolder extends FeaturesAbstractAdapter<ClassFeature, ClassFeatureViewHolder>.ViewHolder {
        public ClassFeatureViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected BaseModel createModel() {
            // The element is looked up by the holder's current position only when the model is
            // needed, so a recycled holder maps whichever feature it is showing at that moment.
            ClassFeature classPower = elements.get(getPosition());
            return TakenMapper.classFeatureToTaken(classPower, player.getPk());
        }

        @Override
        protected boolean supportsTaken() {
            return true;
        }
    }
}
