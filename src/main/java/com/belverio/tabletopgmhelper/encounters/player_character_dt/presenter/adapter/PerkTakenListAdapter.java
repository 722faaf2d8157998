/*
 * Lists perks already taken, stored as PerkDtTaken records, in the perk_taken_list_item layout. It
 * reuses the row binding of PerksAbstractAdapter. Its rows report that they do not support the
 * taken state, and unlike PerkListAdapter it overrides no add-button handling.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_dt.presenter.adapter;

import android.view.View;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PerkDtTaken;

public class PerkTakenListAdapter extends PerksAbstractAdapter<PerkDtTaken, PerkTakenListAdapter.PerkTakenViewHolder> {

    @Override
    protected PerkTakenViewHolder createViewHolder(View view) {
        return new PerkTakenViewHolder(view);
    }

    protected Class getElementClass() {
        throw new AbstractMethodError();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.perk_taken_list_item;
    }

    public class PerkTakenViewHolder extends PerksAbstractAdapter<PerkDtTaken, PerkTakenViewHolder>.ViewHolder {
        public PerkTakenViewHolder(View view) {
            super(view);
        }

        @Override
        protected boolean supportsTaken() {
            // Returning false tells the base holder these rows have no taken state to check.
            return false;
        }

        @Override
        protected void deleteCustomElement() {
        }
    }
}
