/*
 * Binds ItemSetView's seven annotated fields to views found by ID in the source view. It routes
 * clicks on setItemsButton to onSetItemsClick through ButterKnife's DebouncingOnClickListener,
 * which filters repeat clicks arriving in quick succession. The button reference is kept in a
 * field so unbind can detach the listener it attached.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.item_set;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.ui.ReadMoreTextView;

public class ItemSetView_ViewBinding implements Unbinder {
  private ItemSetView target;

  /**
   * Held only so unbind can remove the click listener set below.
   */
  private View setItemsButtonView;

  public ItemSetView_ViewBinding(final ItemSetView target, View source) {
    this.target = target;

    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.sourceTextView = Utils.findRequiredViewAsType(source, R.id.sourceTextView, "field 'sourceTextView'", TextView.class);
    target.flavorTextView = Utils.findRequiredViewAsType(source, R.id.flavorTextView, "field 'flavorTextView'", TextView.class);
    target.loreTextView = Utils.findRequiredViewAsType(source, R.id.loreTextView, "field 'loreTextView'", ReadMoreTextView.class);
    target.loreLabelTextView = Utils.findRequiredViewAsType(source, R.id.loreLabelTextView, "field 'loreLabelTextView'", TextView.class);
    target.tierTextView = Utils.findRequiredViewAsType(source, R.id.tierTextView, "field 'tierTextView'", TextView.class);
    target.itemSetBenefitView = Utils.findRequiredViewAsType(source, R.id.itemSetBenefitView, "field 'itemSetBenefitView'", ItemSetBenefitView.class);
    // Throws if the ID is missing; the description string names the bound method in that error.
    setItemsButtonView = Utils.findRequiredView(source, R.id.setItemsButton, "method 'onSetItemsClick'");
    setItemsButtonView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Calls through the captured target, so the listener keeps a reference to the view until
        // unbind clears it.
        target.onSetItemsClick();
      }
    });
  }

  @Override
  public void unbind() {
    ItemSetView target = this.target;
    // A second unbind throws since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.sourceTextView = null;
    target.flavorTextView = null;
    target.loreTextView = null;
    target.loreLabelTextView = null;
    target.tierTextView = null;
    target.itemSetBenefitView = null;

    // Removing the listener drops the anonymous class's hold on target before the button reference
    // is released.
    setItemsButtonView.setOnClickListener(null);
    setItemsButtonView = null;
  }
}
