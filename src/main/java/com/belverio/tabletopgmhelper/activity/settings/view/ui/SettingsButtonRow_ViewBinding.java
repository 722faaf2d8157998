/*
 * Links the row's title, description and clickable-surface fields to the views with those ids
 * under the given source, and unbind sets them back to null. The surface is bound as a plain View
 * with no type check, while both texts must be TextViews.
 */
package com.belverio.tabletopgmhelper.activity.settings.view.ui;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;

public class SettingsButtonRow_ViewBinding implements Unbinder {
  private SettingsButtonRow target;

  public SettingsButtonRow_ViewBinding(SettingsButtonRow target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.descriptionTextView, "field 'descriptionTextView'", TextView.class);
    target.clickableSurface = Utils.findRequiredView(source, R.id.clickableSurface, "field 'clickableSurface'");
  }

  @Override
  public void unbind() {
    SettingsButtonRow target = this.target;
    // A second unbind throws here, because the first one already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.descriptionTextView = null;
    target.clickableSurface = null;
  }
}
