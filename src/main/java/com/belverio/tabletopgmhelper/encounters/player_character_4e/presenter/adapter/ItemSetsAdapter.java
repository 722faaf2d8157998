/*
 * Lists item sets for a player character and hands each set, the player and a fragment manager to
 * the row's ItemSetView to render. Item sets have no taken table here, so getElementClass returns
 * null and the holder turns taken support off.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.adapter;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.ItemSet;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.item_set.ItemSetView;

public class ItemSetsAdapter extends Abstract4eAdapter<ItemSet, ItemSetsAdapter.ViewHolder> {
    public class ViewHolder extends Abstract4eAdapter<ItemSet, ItemSetsAdapter.ViewHolder>.Abstract4eViewHolder {
        @BindView(R.id.itemSetView) ItemSetView itemSetView;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected boolean supportsTaken() {
            // Keeps isTaken from running the getElementClass() lookup, which returns null for
            // item sets.
            return false;
        }
    }

    /**
     * Kept only to pass to each row's ItemSetView during binding.
     */
    private final FragmentManager fragmentManager;

    public ItemSetsAdapter(PlayerCharacter4e player, FragmentManager fragmentManager) {
        super(player);
        this.fragmentManager = fragmentManager;
    }

    @Override
    protected Class<ItemSet> getElementClass() {
        return null;
    }

    @Override
    protected ViewHolder createViewHolder(View i) {
        return new ViewHolder(i);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int i) {
        // The base binding runs first, then the set view is filled for the row at position i.
        super.onBindViewHolder(holder, i);
        ItemSet item = elements.get(i);
        holder.itemSetView.setItemSet(item, player, fragmentManager);
    }

    @Override
    protected String getTypeName() {
        return "Item Set";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_set_list_item;
    }
}
