/*
 * Extends the base list binding with the spellcasting stats view that the fragment fills in
 * hideFilters and refreshData.
 */
package com.belverio.tabletopgmhelper.fragment.modal.impl;

import android.view.View;

import butterknife.internal.Utils;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character.view.ui.SpellcastingStatsView;
import com.belverio.tabletopgmhelper.fragment.modal.ListModalFragment_ViewBinding;

public class SpellsTakenListModalFragment_ViewBinding extends ListModalFragment_ViewBinding {
  public SpellsTakenListModalFragment_ViewBinding(SpellsTakenListModalFragment target,
      View source) {
    super(target, source);

    // Fails at bind time if the layout lacks a SpellcastingStatsView with this id.
    target.spellcastingStatsView = Utils.findRequiredViewAsType(source, R.id.spellcastingStatsView, "field 'spellcastingStatsView'", SpellcastingStatsView.class);
  }
}
