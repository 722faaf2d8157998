/*
 * Adds a click listener on the add/edit button to the power row binding, calling the holder's
 * onAddEditButtonClick. The button reference is kept only by this binding, not on the holder.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.adapter;

import android.view.View;

import com.belverio.tabletopgmhelper.R;

public class PowersListAdapter$ViewHolder_ViewBinding extends PowersAbstractAdapter$ViewHolder_ViewBinding {
  private PowersListAdapter.ViewHolder target;

  private View addEditButtonView;

  public PowersListAdapter$ViewHolder_ViewBinding(final PowersListAdapter.ViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Throws an exception if the layout has no add/edit button.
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
