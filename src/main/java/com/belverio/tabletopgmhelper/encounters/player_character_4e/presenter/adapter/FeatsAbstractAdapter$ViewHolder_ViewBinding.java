/*
 * Extends the 4e holder binding with the feat row's properties text. It assigns the required
 * propertiesTextView field, and the lookup fails if the layout lacks that view or it is not a
 * ReadMoreTextView.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.adapter;

import android.view.View;

import butterknife.internal.Utils;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.ui.ReadMoreTextView;

public class FeatsAbstractAdapter$ViewHolder_ViewBinding extends Abstract4eAdapter$Abstract4eViewHolder_ViewBinding {
  private FeatsAbstractAdapter.ViewHolder target;

  public FeatsAbstractAdapter$ViewHolder_ViewBinding(FeatsAbstractAdapter.ViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.propertiesTextView = Utils.findRequiredViewAsType(source, R.id.propertiesTextView, "field 'propertiesTextView'", ReadMoreTextView.class);
  }
}
