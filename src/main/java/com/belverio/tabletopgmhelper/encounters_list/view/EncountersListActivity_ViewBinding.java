/*
 * Fills the activity's two view fields from the given root view and clears them again on unbind.
 * One instance can be unbound only once.
 */
package com.belverio.tabletopgmhelper.encounters_list.view;

import butterknife.internal.Utils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.belverio.tabletopgmhelper.R;

public class EncountersListActivity_ViewBinding implements Unbinder {
  private EncountersListActivity target;

  public EncountersListActivity_ViewBinding(EncountersListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted field name appears in that error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.encountersListViewPager = Utils.findRequiredViewAsType(source, R.id.encountersListViewPager,
        "field 'encountersListViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    EncountersListActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.encountersListViewPager = null;
  }
}
