/*
 * Looks up the row's title, description, switch and container views by id under the source, checks
 * each against its expected type, and stores them in the row's fields; unbind sets all four back
 * to null. bindTitleAndDescription tests settingSwitch for null, so an unbound row inflates and
 * binds again on its next bind.
 */
package com.belverio.tabletopgmhelper.activity.settings.view.ui;

import butterknife.internal.Utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;

public class SettingsSwitchRow_ViewBinding implements Unbinder {
  private SettingsSwitchRow target;

  public SettingsSwitchRow_ViewBinding(SettingsSwitchRow target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.descriptionTextView, "field 'descriptionTextView'", TextView.class);
    target.settingSwitch = Utils.findRequiredViewAsType(source, R.id.settingSwitch, "field 'settingSwitch'", Switch.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    SettingsSwitchRow target = this.target;
    // Dropping the target first means a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.descriptionTextView = null;
    target.settingSwitch = null;
    target.layout = null;
  }
}
