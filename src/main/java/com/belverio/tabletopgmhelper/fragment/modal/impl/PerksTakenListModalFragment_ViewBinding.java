/*
 * Extends the base list binding with the perk points label, which loadPerks writes on every load.
 */
package com.belverio.tabletopgmhelper.fragment.modal.impl;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.fragment.modal.ListModalFragment_ViewBinding;

public class PerksTakenListModalFragment_ViewBinding extends ListModalFragment_ViewBinding {
  public PerksTakenListModalFragment_ViewBinding(PerksTakenListModalFragment target,
      View source) {
    super(target, source);

    // Fails at bind time if the layout has no TextView with this id.
    target.perkPointsCountTextView = Utils.findRequiredViewAsType(source, R.id.perkPointsCountTextView, "field 'perkPointsCountTextView'", TextView.class);
  }
}
