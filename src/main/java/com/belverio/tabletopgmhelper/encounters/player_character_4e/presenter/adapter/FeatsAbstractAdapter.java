/*
 * Base for a player character's feat lists. Taken feats are stored as FeatTaken rows, so the
 * inherited taken checks and deletes query that table, and each row shows the feat's properties
 * text computed for the player.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.adapter;

import android.view.View;

import butterknife.BindView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Feat;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.FeatTaken;
import com.belverio.tabletopgmhelper.ui.ReadMoreTextView;

public abstract class FeatsAbstractAdapter<F extends Feat, H extends FeatsAbstractAdapter<F, H>.ViewHolder> extends Abstract4eAdapter<F, H> {
    // Taken feats are looked up in the FeatTaken table
    @Override
    protected Class<F> getElementClass() {
        // The double cast lets FeatTaken.class pass as Class<F> although FeatTaken is not an F; in
        // the shown queries it serves only as the table to select from.
        return (Class<F>) (Class) FeatTaken.class;
    }

    public FeatsAbstractAdapter(PlayerCharacter4e player) {
        super(player);
    }

    public abstract class ViewHolder extends Abstract4eAdapter<F, H>.Abstract4eViewHolder {
        @BindView(R.id.propertiesTextView) ReadMoreTextView propertiesTextView;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onBindViewHolder(H holder, int i) {
        super.onBindViewHolder(holder, i);
        super.onBindViewHolder(holder, i);
        // The text is collapsed first so a recycled holder does not keep the previous row's
        // expanded state.
        holder.propertiesTextView.collapse();
        holder.propertiesTextView.setText(elements.get(i).getFeatPropertiesSpannable(player));
    }

    @Override
    protected String getTypeName() {
        return "feat";
    }
}
