package com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.adapter;

import android.view.View;

import a2.b_2;
import a2.c_2;

import com.belverio.tabletopgmhelper.R;

public class FeatsListAdapter$ViewHolder_ViewBinding extends FeatsAbstractAdapter$ViewHolder_ViewBinding {
  private FeatsListAdapter.ViewHolder target;

  private View addEditButtonView;

  public FeatsListAdapter$ViewHolder_ViewBinding(final FeatsListAdapter.ViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // Required view. The result is used without a null check, so the layout must contain
    // addEditButton.
    view = c_2.c(source, R.id.addEditButton, "method 'onAddEditButtonClick'");
    addEditButtonView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View v) {
        target.onAddEditButtonClick();
      }
    });
  }
}
