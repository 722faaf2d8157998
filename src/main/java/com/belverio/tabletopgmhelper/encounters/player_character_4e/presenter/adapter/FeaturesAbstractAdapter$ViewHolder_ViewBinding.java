/*
 * Extends the 4e holder binding for feature rows by assigning the required class-level TextView
 * and description ReadMoreTextView fields; each lookup fails if its view is missing or of another
 * type.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.ui.ReadMoreTextView;

public class FeaturesAbstractAdapter$ViewHolder_ViewBinding extends Abstract4eAdapter$Abstract4eViewHolder_ViewBinding {
  private FeaturesAbstractAdapter.ViewHolder target;

  public FeaturesAbstractAdapter$ViewHolder_ViewBinding(FeaturesAbstractAdapter.ViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.classLevelTextView = Utils.findRequiredViewAsType(source, R.id.classLevelTextView, "field 'classLevelTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.descriptionTextView, "field 'descriptionTextView'", ReadMoreTextView.class);
  }
}
