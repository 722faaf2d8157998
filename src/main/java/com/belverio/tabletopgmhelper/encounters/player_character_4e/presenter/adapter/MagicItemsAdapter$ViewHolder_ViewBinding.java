/*
 * Binds the magic item row's views to its holder: after the shared item-row binding runs, it finds
 * the item view by id and wires the add/edit button so that a click calls the holder's
 * onAddEditButtonClick.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.adapter;

import android.view.View;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.items.MagicItemView;

public class MagicItemsAdapter$ViewHolder_ViewBinding extends AbstractItemsAdapter$AbstractItemViewHolder_ViewBinding {
  private MagicItemsAdapter.ViewHolder target;

  private View addEditButtonView;

  public MagicItemsAdapter$ViewHolder_ViewBinding(final MagicItemsAdapter.ViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // Throws an exception naming the field if the layout has no view with this id or the view is
    // not a MagicItemView.
    target.magicItemView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.magicItemView, "field 'magicItemView'", MagicItemView.class);
    View view;
    view = butterknife.internal.Utils.findRequiredView(source, R.id.addEditButton, "method 'onAddEditButtonClick'");
    addEditButtonView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddEditButtonClick();
      }
    });
  }
}
