/*
 * Base adapter for feat lists built on RulesListAbstractAdapter, for any Feat5e subtype and a
 * matching holder. It names its element type "feat" and reports Feat5eTaken as its element class.
 * On bind, after the parent bind, it hands the feat at that position to the row's Feat5eView. Its
 * holder turns the feat at its adapter position into a stored row through TakenMapper.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.presenter.adapter;

import android.view.View;

import butterknife.BindView;
import com.belverio.tabletopgmhelper.R;

import com.belverio.tabletopgmhelper.encounters.player_character.view.ui.Feat5eView;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Feat5e;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Feat5eTaken;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.TakenMapper;
import com.raizlabs.android.dbflow.structure.BaseModel;

public abstract class FeatsAbstractAdapter<F extends Feat5e, VH extends FeatsAbstractAdapter<F, VH>.ViewHolder>
        extends RulesListAbstractAdapter<F, VH> {

    @Override
    protected String getTypeName() {
        return "feat";
    }

    @Override
    protected Class<F> getElementClass() {
        return (Class<F>) (Class) Feat5eTaken.class;
    }

    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        super.onBindViewHolder(holder, position);
        // Read from elements, the list the parent holds, at the same position the parent just
        // bound.
        final F feat = elements.get(position);
        holder.featView.setFeat(feat);
    }

    public abstract class ViewHolder extends RulesListAbstractAdapter<F, VH>.RulesElementViewHolder {

        @BindView(R.id.featView)
        Feat5eView featView;

        public ViewHolder(final View itemView) {
            super(itemView);
        }

        @Override
        protected BaseModel createModel() {
            // Builds the stored row for the feat at this holder's position, passing characterId to
            // the mapper.
            return TakenMapper.feat5eToTaken(elements.get(getAdapterPosition()), characterId);
        }
    }
}
