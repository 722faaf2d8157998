/*
 * Binds both this subclass's own settingsLayout field and the one it inherits to the same view,
 * and unbind clears both.
 */
package com.belverio.tabletopgmhelper.activity.settings.view;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.LinearLayout;

import com.belverio.tabletopgmhelper.R;

public class MainSettingsActivity_ViewBinding extends AbstractSettingsActivity_ViewBinding {
  private MainSettingsActivity target;

  public MainSettingsActivity_ViewBinding(MainSettingsActivity target, View source) {
    // The parent constructor fills AbstractSettingsActivity.settingsLayout first, so afterwards
    // both fields point at the view with this id.
    super(target, source);
    this.target = target;

    target.settingsLayout = Utils.findRequiredViewAsType(source, R.id.settingsLayout, "field 'settingsLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainSettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingsLayout = null;

    // The own field is cleared before the parent's unbind clears the inherited one; a repeated
    // call throws above and never gets here.
    super.unbind();
  }
}
