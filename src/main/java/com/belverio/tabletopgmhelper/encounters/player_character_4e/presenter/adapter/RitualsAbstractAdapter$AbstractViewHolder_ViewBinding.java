/*
 * Fills the ritual holder's ritualView after the parent binding has filled the shared
 * Abstract4eViewHolder fields. Every ritual row layout must therefore contain R.id.ritualView, or
 * binding fails with the named field.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.adapter;

import android.view.View;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.rituals.RitualView;

import butterknife.internal.Utils;

public class RitualsAbstractAdapter$AbstractViewHolder_ViewBinding extends Abstract4eAdapter$Abstract4eViewHolder_ViewBinding {
  private RitualsAbstractAdapter.AbstractViewHolder target;

  public RitualsAbstractAdapter$AbstractViewHolder_ViewBinding(RitualsAbstractAdapter.AbstractViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.ritualView = Utils.findRequiredViewAsType(source, R.id.ritualView, "field 'ritualView'", RitualView.class);
  }
}
