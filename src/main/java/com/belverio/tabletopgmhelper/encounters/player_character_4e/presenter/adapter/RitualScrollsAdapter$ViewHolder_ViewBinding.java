/*
 * Fills the ritual scroll holder's ritualScrollView after the item-adapter parent binding has set
 * the shared item fields. The description string names the field if R.id.ritualScrollView is
 * missing from the row.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.adapter;

import android.view.View;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.items.RitualScrollView;

import butterknife.internal.Utils;

public class RitualScrollsAdapter$ViewHolder_ViewBinding extends AbstractItemsAdapter$AbstractItemViewHolder_ViewBinding {
  private RitualScrollsAdapter.ViewHolder target;

  public RitualScrollsAdapter$ViewHolder_ViewBinding(RitualScrollsAdapter.ViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.ritualScrollView = Utils.findRequiredViewAsType(source, R.id.ritualScrollView, "field 'ritualScrollView'", RitualScrollView.class);
  }
}
