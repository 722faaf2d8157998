/*
 * Wires ItemSetBenefitView's two annotated fields to the views with matching IDs in the inflated
 * layout, and nulls them again on unbind.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.item_set;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;

public class ItemSetBenefitView_ViewBinding implements Unbinder {
  private ItemSetBenefitView target;

  public ItemSetBenefitView_ViewBinding(ItemSetBenefitView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is absent or the view has another type.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    target.showButton = Utils.findRequiredViewAsType(source, R.id.showButton, "field 'showButton'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemSetBenefitView target = this.target;
    // unbind works once; a second call throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainLayout = null;
    target.showButton = null;
  }
}
