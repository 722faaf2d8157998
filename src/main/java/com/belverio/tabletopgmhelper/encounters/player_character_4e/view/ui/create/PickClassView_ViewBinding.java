/*
 * ButterKnife binding for PickClassView. The constructor looks up the four spinners and the hybrid
 * layout in the source view and stores them on the target. unbind clears those fields and this
 * binding's target reference.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.create;

import butterknife.internal.Utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;

public class PickClassView_ViewBinding implements Unbinder {
  private PickClassView target;

  public PickClassView_ViewBinding(PickClassView target, View source) {
    this.target = target;

    // Each lookup throws if its view is absent or of another type, so the inflated layout must
    // contain all five ids with matching widget types.
    target.classTypeSpinner = Utils.findRequiredViewAsType(source, R.id.classTypeSpinner, "field 'classTypeSpinner'", Spinner.class);
    target.singleClassSpinner = Utils.findRequiredViewAsType(source, R.id.singleClassSpinner, "field 'singleClassSpinner'", Spinner.class);
    target.hybridClassSpinner = Utils.findRequiredViewAsType(source, R.id.hybridClassSpinner, "field 'hybridClassSpinner'", Spinner.class);
    target.hybridClassSpinner2 = Utils.findRequiredViewAsType(source, R.id.hybridClassSpinner2, "field 'hybridClassSpinner2'", Spinner.class);
    target.hybridClassesLayout = Utils.findRequiredViewAsType(source, R.id.hybridClassesLayout, "field 'hybridClassesLayout'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    PickClassView target = this.target;
    // A second unbind call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the target's references to these views.
    target.classTypeSpinner = null;
    target.singleClassSpinner = null;
    target.hybridClassSpinner = null;
    target.hybridClassSpinner2 = null;
    target.hybridClassesLayout = null;
  }
}
