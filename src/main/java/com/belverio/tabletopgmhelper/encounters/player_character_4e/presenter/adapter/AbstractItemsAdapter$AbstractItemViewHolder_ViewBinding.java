/*
 * Binds the add-item button of an item row, on top of the delete-taken binding done by the parent
 * constructor, and sends its debounced clicks to the holder's onAddItemButton.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belverio.tabletopgmhelper.R;

public class AbstractItemsAdapter$AbstractItemViewHolder_ViewBinding extends Abstract4eAdapter$Abstract4eViewHolder_ViewBinding {
  private AbstractItemsAdapter.AbstractItemViewHolder target;

  private View addItemButtonView;

  public AbstractItemsAdapter$AbstractItemViewHolder_ViewBinding(final AbstractItemsAdapter.AbstractItemViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // The view is required: the lookup fails if the row layout has no addItemButton, and the text
    // names the bound method in that error.
    view = Utils.findRequiredView(source, R.id.addItemButton, "method 'onAddItemButton'");
    addItemButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddItemButton();
      }
    });
  }
}
