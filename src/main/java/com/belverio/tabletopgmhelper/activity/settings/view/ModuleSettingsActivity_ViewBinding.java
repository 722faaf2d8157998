/*
 * Fills both this class's settingsLayout and the inherited one from the same source view. On
 * unbind it clears both, the own field first.
 */
package com.belverio.tabletopgmhelper.activity.settings.view;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.LinearLayout;

import com.belverio.tabletopgmhelper.R;

public class ModuleSettingsActivity_ViewBinding extends AbstractSettingsActivity_ViewBinding {
  private ModuleSettingsActivity target;

  public ModuleSettingsActivity_ViewBinding(ModuleSettingsActivity target, View source) {
    super(target, source);
    this.target = target;

    target.settingsLayout = Utils.findRequiredViewAsType(source, R.id.settingsLayout, "field 'settingsLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ModuleSettingsActivity target = this.target;
    // A second unbind throws here, because the first one already set the target reference to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingsLayout = null;

    super.unbind();
  }
}
