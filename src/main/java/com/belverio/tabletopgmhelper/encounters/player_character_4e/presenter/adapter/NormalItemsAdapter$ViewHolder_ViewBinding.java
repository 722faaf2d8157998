/*
 * Binds the normal item row's views to its holder after the shared item-row binding. It finds the
 * description text view and the add/edit button; the button is stored on the holder and given a
 * click listener that calls onAddEditButtonClick.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.adapter;

import android.view.View;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.ui.ReadMoreTextView;

public class NormalItemsAdapter$ViewHolder_ViewBinding extends AbstractItemsAdapter$AbstractItemViewHolder_ViewBinding {
  private NormalItemsAdapter.ViewHolder target;

  private View addEditButtonView;

  public NormalItemsAdapter$ViewHolder_ViewBinding(final NormalItemsAdapter.ViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.descriptionTextView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.descriptionTextView, "field 'descriptionTextView'", ReadMoreTextView.class);
    View view;
    // The button is stored on the holder because updateButtonVisibility hides it when the list is
    // implement-only.
    target.addEditButton = view = butterknife.internal.Utils.findRequiredView(source, R.id.addEditButton, "field 'addEditButton' and method 'onAddEditButtonClick'");
    addEditButtonView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onAddEditButtonClick();
      }
    });
  }
}
