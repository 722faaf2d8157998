/*
 * Assigns all nineteen annotated fields of ItemsFiltersView from views looked up by ID in the
 * source view, and unbind nulls the same nineteen fields. No click listeners are attached here, so
 * unbind has only field references to clear. The lookups run in the constructor, so every listed
 * ID must exist in the inflated layout at bind time.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.items;

import butterknife.internal.Utils;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;

public class ItemsFiltersView_ViewBinding implements Unbinder {
  /**
   * The view being bound. unbind nulls it, which is how a second unbind is detected.
   */
  private ItemsFiltersView target;

  public ItemsFiltersView_ViewBinding(ItemsFiltersView target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent or the view is not of the given type. A layout edit
    // that drops or retypes one of these views therefore fails here at bind time, not later when a
    // getter's result is used. The quoted field name appears in that error message.
    target.generalItemTypeSpinner = Utils.findRequiredViewAsType(source, R.id.generalItemTypeSpinner, "field 'generalItemTypeSpinner'", AppCompatSpinner.class);
    target.itemTypeSpinner = Utils.findRequiredViewAsType(source, R.id.itemTypeSpinner, "field 'itemTypeSpinner'", AppCompatSpinner.class);
    target.weaponTypeSpinner = Utils.findRequiredViewAsType(source, R.id.weaponTypeSpinner, "field 'weaponTypeSpinner'", AppCompatSpinner.class);
    target.armorTypeSpinner = Utils.findRequiredViewAsType(source, R.id.armorTypeSpinner, "field 'armorTypeSpinner'", AppCompatSpinner.class);
    target.implementTypeSpinner = Utils.findRequiredViewAsType(source, R.id.implementTypeSpinner, "field 'implementTypeSpinner'", AppCompatSpinner.class);
    target.enhancementSpinner = Utils.findRequiredViewAsType(source, R.id.enhancementSpinner, "field 'enhancementSpinner'", AppCompatSpinner.class);
    target.sortSpinner = Utils.findRequiredViewAsType(source, R.id.sortSpinner, "field 'sortSpinner'", AppCompatSpinner.class);
    target.sortOrderingSpinner = Utils.findRequiredViewAsType(source, R.id.sortOrderingSpinner, "field 'sortOrderingSpinner'", AppCompatSpinner.class);
    target.itemTypeLayout = Utils.findRequiredViewAsType(source, R.id.itemTypeLayout, "field 'itemTypeLayout'", ViewGroup.class);
    target.weaponLayout = Utils.findRequiredViewAsType(source, R.id.weaponLayout, "field 'weaponLayout'", ViewGroup.class);
    target.armorLayout = Utils.findRequiredViewAsType(source, R.id.armorLayout, "field 'armorLayout'", ViewGroup.class);
    target.implementLayout = Utils.findRequiredViewAsType(source, R.id.implementLayout, "field 'implementLayout'", ViewGroup.class);
    target.enhancementLayout = Utils.findRequiredViewAsType(source, R.id.enhancementLayout, "field 'enhancementLayout'", ViewGroup.class);
    target.sortLayout = Utils.findRequiredViewAsType(source, R.id.sortLayout, "field 'sortLayout'", ViewGroup.class);
    // mainLayout and backgroundView are the two views whose alpha initView and animateIn change.
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", ViewGroup.class);
    // backgroundView is declared as a plain View, so only its presence is checked, not its type.
    target.backgroundView = Utils.findRequiredView(source, R.id.backgroundView, "field 'backgroundView'");
    target.levelLayout = Utils.findRequiredViewAsType(source, R.id.levelLayout, "field 'levelLayout'", ViewGroup.class);
    target.minLevelSpinner = Utils.findRequiredViewAsType(source, R.id.minLevelSpinner, "field 'minLevelSpinner'", AppCompatSpinner.class);
    target.maxLevelSpinner = Utils.findRequiredViewAsType(source, R.id.maxLevelSpinner, "field 'maxLevelSpinner'", AppCompatSpinner.class);
  }

  @Override
  public void unbind() {
    ItemsFiltersView target = this.target;
    // Throws on a second unbind because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, each getter on the ItemsFiltersView returns null, while the ItemsFiltersView
    // object itself stays usable for other fields such as animated.
    target.generalItemTypeSpinner = null;
    target.itemTypeSpinner = null;
    target.weaponTypeSpinner = null;
    target.armorTypeSpinner = null;
    target.implementTypeSpinner = null;
    target.enhancementSpinner = null;
    target.sortSpinner = null;
    target.sortOrderingSpinner = null;
    target.itemTypeLayout = null;
    target.weaponLayout = null;
    target.armorLayout = null;
    target.implementLayout = null;
    target.enhancementLayout = null;
    target.sortLayout = null;
    target.mainLayout = null;
    target.backgroundView = null;
    target.levelLayout = null;
    target.minLevelSpinner = null;
    target.maxLevelSpinner = null;
  }
}
