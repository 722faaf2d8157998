/*
 * Connects a MagicItemView to the views of its inflated layout and later releases them. The
 * constructor looks up each id under source and assigns it to the matching package-private field.
 * unbind clears the same fields and can run only once.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.items;

import butterknife.internal.Utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.item_set.ItemSetBenefitView;
import com.belverio.tabletopgmhelper.ui.ReadMoreTextView;

public class MagicItemView_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  private MagicItemView target;

  public MagicItemView_ViewBinding(MagicItemView target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view is not of the given class, naming the
    // field in the message, so a layout edit that drops or retypes a view fails here at bind time.
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.sourceTextView = Utils.findRequiredViewAsType(source, R.id.sourceTextView, "field 'sourceTextView'", TextView.class);
    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.topBarLayout, "field 'topBarLayout'", ViewGroup.class);
    target.itemDescriptionLayout = Utils.findRequiredViewAsType(source, R.id.itemDescriptionLayout, "field 'itemDescriptionLayout'", ViewGroup.class);
    target.flavorTextView = Utils.findRequiredViewAsType(source, R.id.flavorTextView, "field 'flavorTextView'", TextView.class);
    target.levelTextView = Utils.findRequiredViewAsType(source, R.id.levelTextView, "field 'levelTextView'", TextView.class);
    target.typeTextView = Utils.findRequiredViewAsType(source, R.id.typeTextView, "field 'typeTextView'", TextView.class);
    target.goldTextView = Utils.findRequiredViewAsType(source, R.id.goldTextView, "field 'goldTextView'", TextView.class);
    target.propertiesTextView = Utils.findRequiredViewAsType(source, R.id.propertiesTextView, "field 'propertiesTextView'", ReadMoreTextView.class);
    target.buttonsContainer = Utils.findRequiredViewAsType(source, R.id.buttonsContainer, "field 'buttonsContainer'", ViewGroup.class);
    target.itemSetLabelView = Utils.findRequiredViewAsType(source, R.id.itemSetLabelView, "field 'itemSetLabelView'", ViewGroup.class);
    target.itemSetTextView = Utils.findRequiredViewAsType(source, R.id.itemSetTextView, "field 'itemSetTextView'", TextView.class);
    target.itemSetBenefits = Utils.findRequiredViewAsType(source, R.id.itemSetBenefits, "field 'itemSetBenefits'", ItemSetBenefitView.class);
  }

  @Override
  public void unbind() {
    MagicItemView target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first is what makes the guard reject later calls; the nulled fields
    // then let the released views be collected while the MagicItemView itself lives on.
    this.target = null;

    target.nameTextView = null;
    target.sourceTextView = null;
    target.topBarLayout = null;
    target.itemDescriptionLayout = null;
    target.flavorTextView = null;
    target.levelTextView = null;
    target.typeTextView = null;
    target.goldTextView = null;
    target.propertiesTextView = null;
    target.buttonsContainer = null;
    target.itemSetLabelView = null;
    target.itemSetTextView = null;
    target.itemSetBenefits = null;
  }
}
