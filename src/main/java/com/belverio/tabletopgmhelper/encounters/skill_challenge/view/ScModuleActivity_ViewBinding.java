/*
 * Binds the three views of ScModuleActivity by id into its package-private fields, and sets those
 * fields back to null on unbind.
 */
package com.belverio.tabletopgmhelper.encounters.skill_challenge.view;

import butterknife.internal.Utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.ui.switching_icons.SwitchingIconsSequenceView;

public class ScModuleActivity_ViewBinding implements Unbinder {
  private ScModuleActivity target;

  public ScModuleActivity_ViewBinding(ScModuleActivity target, View source) {
    this.target = target;

    target.successesSwitchingIcons = Utils.findRequiredViewAsType(source, R.id.successesSwitchingIcons, "field 'successesSwitchingIcons'", SwitchingIconsSequenceView.class);
    target.failuresSwitchingIcons = Utils.findRequiredViewAsType(source, R.id.failuresSwitchingIcons, "field 'failuresSwitchingIcons'", SwitchingIconsSequenceView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ScModuleActivity target = this.target;
    // target is set to null just below, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the views be released even while the activity object lives
    // on.
    target.successesSwitchingIcons = null;
    target.failuresSwitchingIcons = null;
    target.recyclerView = null;
  }
}
