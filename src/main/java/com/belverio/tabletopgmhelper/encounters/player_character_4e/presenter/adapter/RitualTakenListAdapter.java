/*
 * Lists rituals a character has already taken, in ritual_taken_list_item rows.
 * RitualsAbstractAdapter binds each RitualView with taken set to true. The view holder turns off
 * taking and marks each row as a taken copy.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.adapter;

import android.view.View;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.RitualTaken;

import app.dialog.forms.UserInputCallbackRegistry;

public class RitualTakenListAdapter extends RitualsAbstractAdapter<RitualTaken, RitualTakenListAdapter.RitualTakenViewHolder> {

    public RitualTakenListAdapter(PlayerCharacter4e player, UserInputCallbackRegistry fragmentProvider) {
        // Passing true makes every bind tell RitualView that it is showing a taken ritual.
        super(player, fragmentProvider, true);
    }

    @Override
    protected RitualTakenViewHolder createViewHolder(View v) {
        return new RitualTakenViewHolder(v);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ritual_taken_list_item;
    }

    public class RitualTakenViewHolder extends RitualsAbstractAdapter<RitualTaken, RitualTakenViewHolder>.AbstractViewHolder {
        public RitualTakenViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected boolean supportsTaken() {
            // Taking is turned off because each element is already the saved RitualTaken record,
            // not a rule ritual to map.
            return false;
        }

        /**
         * A taken ritual is removed from the character by its row's delete button, which deletes
         * this record only.
         */
        @Override
        protected boolean isTakenCopy() {
            return true;
        }
    }
}
