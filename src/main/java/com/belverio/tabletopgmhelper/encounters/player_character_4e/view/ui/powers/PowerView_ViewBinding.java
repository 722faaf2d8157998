/*
 * Sets each of PowerView's ten bound fields from the view with the matching id, checking that the
 * view exists and has the right type. PowerView's init therefore fails at once if power_view lacks
 * one of them. unbind runs once: it clears the target reference first, then every field, and a
 * second call throws IllegalStateException.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.powers;

import butterknife.internal.Utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.ui.HidingTextView;

public class PowerView_ViewBinding implements Unbinder {
  private PowerView target;

  public PowerView_ViewBinding(PowerView target, View source) {
    this.target = target;

    // Protected fields are set here as well; the binder shares PowerView's package, which gives it
    // access.
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.sourceTextView = Utils.findRequiredViewAsType(source, R.id.sourceTextView, "field 'sourceTextView'", TextView.class);
    target.displayTextView = Utils.findRequiredViewAsType(source, R.id.displayTextView, "field 'displayTextView'", TextView.class);
    target.flavorTextView = Utils.findRequiredViewAsType(source, R.id.flavorTextView, "field 'flavorTextView'", TextView.class);
    // Typed only as ViewGroup, so any layout class with this id passes the check.
    target.topBarLayout = Utils.findRequiredViewAsType(source, R.id.topBarLayout, "field 'topBarLayout'", ViewGroup.class);
    // These ids must hold a HidingTextView; a plain TextView would fail the type check.
    target.powerUsageTextView = Utils.findRequiredViewAsType(source, R.id.powerUsageTextView, "field 'powerUsageTextView'", HidingTextView.class);
    target.keywordsTextView = Utils.findRequiredViewAsType(source, R.id.keywordsTextView, "field 'keywordsTextView'", HidingTextView.class);
    target.actionTypeTextView = Utils.findRequiredViewAsType(source, R.id.actionTypeTextView, "field 'actionTypeTextView'", HidingTextView.class);
    target.attackTypeTextView = Utils.findRequiredViewAsType(source, R.id.attackTypeTextView, "field 'attackTypeTextView'", HidingTextView.class);
    target.propertiesTextView = Utils.findRequiredViewAsType(source, R.id.propertiesTextView, "field 'propertiesTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    PowerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this runs, bindPower would dereference null fields, so an unbound view must not be
    // bound to a power again.
    target.nameTextView = null;
    target.sourceTextView = null;
    target.displayTextView = null;
    target.flavorTextView = null;
    target.topBarLayout = null;
    target.powerUsageTextView = null;
    target.keywordsTextView = null;
    target.actionTypeTextView = null;
    target.attackTypeTextView = null;
    target.propertiesTextView = null;
  }
}
