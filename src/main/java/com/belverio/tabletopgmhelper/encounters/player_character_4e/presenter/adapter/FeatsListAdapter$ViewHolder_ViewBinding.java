/*
 * Adds the required add/edit button of a feat list row to the feat binding and sends the button's
 * debounced clicks to the holder's onAddEditButtonClick.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belverio.tabletopgmhelper.R;

public class FeatsListAdapter$ViewHolder_ViewBinding extends FeatsAbstractAdapter$ViewHolder_ViewBinding {
  private FeatsListAdapter.ViewHolder target;

  private View addEditButtonView;

  public FeatsListAdapter$ViewHolder_ViewBinding(final FeatsListAdapter.ViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // The lookup fails if the row layout has no addEditButton, and the text names the bound method
    // in that error.
    view = Utils.findRequiredView(source, R.id.addEditButton, "method 'onAddEditButtonClick'");
    addEditButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddEditButtonClick();
      }
    });
  }
}
