/*
 * Extends the 4e holder binding for item set rows by assigning the required itemSetView field; the
 * lookup fails if the layout lacks an ItemSetView with that id.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.adapter;

import android.view.View;

import butterknife.internal.Utils;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.item_set.ItemSetView;

public class ItemSetsAdapter$ViewHolder_ViewBinding extends Abstract4eAdapter$Abstract4eViewHolder_ViewBinding {
  private ItemSetsAdapter.ViewHolder target;

  public ItemSetsAdapter$ViewHolder_ViewBinding(ItemSetsAdapter.ViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.itemSetView = Utils.findRequiredViewAsType(source, R.id.itemSetView, "field 'itemSetView'", ItemSetView.class);
  }
}
