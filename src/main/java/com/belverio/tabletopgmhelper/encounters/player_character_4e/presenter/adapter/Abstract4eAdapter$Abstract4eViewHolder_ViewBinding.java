/*
 * Connects an Abstract4eViewHolder to its row view: after the parent binding runs, it looks for
 * the delete-taken button and, if the row has one, sends its clicks to the holder's
 * onDeleteTakenButtonClick.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.adapter.AbstractAdapter$AbstractViewHolder_ViewBinding;

public class Abstract4eAdapter$Abstract4eViewHolder_ViewBinding extends AbstractAdapter$AbstractViewHolder_ViewBinding {
  private Abstract4eAdapter.Abstract4eViewHolder target;

  private View deleteTakenButtonView;

  public Abstract4eAdapter$Abstract4eViewHolder_ViewBinding(final Abstract4eAdapter.Abstract4eViewHolder target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The delete button is optional in the item layouts
    view = source.findViewById(R.id.deleteTakenButton);
    // Layouts without the button are skipped, so deleteTakenButtonView stays null for those rows.
    if (view != null) {
      deleteTakenButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onDeleteTakenButtonClick();
        }
      });
    }
  }
}
