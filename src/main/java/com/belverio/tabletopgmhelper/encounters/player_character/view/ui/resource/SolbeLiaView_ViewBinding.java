/*
 * Looks up five required child views of the given source by id and expected type. Butterknife's
 * findRequiredViewAsType fails when any of them is absent or of another type. Unbinding is allowed
 * once.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.ui.resource;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.ui.AmountControllerView;

public class SolbeLiaView_ViewBinding implements Unbinder {
  private SolbeLiaView target;

  public SolbeLiaView_ViewBinding(SolbeLiaView target, View source) {
    this.target = target;

    Utils.findRequiredViewAsType(source, R.id.iconsLayout, "field 'iconsLayout'", ViewGroup.class);
    Utils.findRequiredViewAsType(source, R.id.primaryIconButtonImageView, "field 'primaryIconButtonImageButton'", ImageButton.class);
    Utils.findRequiredViewAsType(source, R.id.secondaryIconButtonImageView, "field 'secondaryIconButtonImageButton'", ImageButton.class);
    Utils.findRequiredViewAsType(source, R.id.amountControllerView, "field 'amountControllerView'", AmountControllerView.class);
    Utils.findRequiredViewAsType(source, R.id.backgroundLayout, "field 'backgroundLayout'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    SolbeLiaView target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

  }
}
