/*
 * Binds the power row's two PowerViews to the holder after the shared 4e row binding and attaches
 * no click listeners. Each lookup throws an exception if the layout lacks the id or the view is
 * not a PowerView.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.adapter;

import android.view.View;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.powers.PowerView;

public class PowersAbstractAdapter$ViewHolder_ViewBinding extends Abstract4eAdapter$Abstract4eViewHolder_ViewBinding {
  private PowersAbstractAdapter.ViewHolder target;

  public PowersAbstractAdapter$ViewHolder_ViewBinding(PowersAbstractAdapter.ViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.powerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.powerView, "field 'powerView'", PowerView.class);
    target.childPowerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.childPowerView, "field 'childPowerView'", PowerView.class);
  }
}
