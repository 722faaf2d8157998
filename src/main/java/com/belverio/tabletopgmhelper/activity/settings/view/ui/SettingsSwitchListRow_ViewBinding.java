/*
 * Links the row's properties container and header button to the views with those ids under the
 * source. The header must be a SettingsButtonRow and the container a ViewGroup, and both are
 * cleared on unbind.
 */
package com.belverio.tabletopgmhelper.activity.settings.view.ui;

import butterknife.internal.Utils;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;

public class SettingsSwitchListRow_ViewBinding implements Unbinder {
  private SettingsSwitchListRow target;

  public SettingsSwitchListRow_ViewBinding(SettingsSwitchListRow target, View source) {
    this.target = target;

    target.propertiesLayout = Utils.findRequiredViewAsType(source, R.id.propertiesLayout, "field 'propertiesLayout'", ViewGroup.class);
    target.labelButtonView = Utils.findRequiredViewAsType(source, R.id.labelButtonView, "field 'labelButtonView'", SettingsButtonRow.class);
  }

  @Override
  public void unbind() {
    SettingsSwitchListRow target = this.target;
    // The first unbind drops the target, so calling it again throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.propertiesLayout = null;
    target.labelButtonView = null;
  }
}
