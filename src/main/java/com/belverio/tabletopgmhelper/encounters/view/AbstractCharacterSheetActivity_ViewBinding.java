/*
 * Binds the activity's tabLayout and viewPager fields to views found by id in the given root, and
 * clears them on unbind. findRequiredViewAsType throws an exception naming the field if a view is
 * missing or has the wrong type. A second unbind throws IllegalStateException because the first
 * one nulls target.
 */
package com.belverio.tabletopgmhelper.encounters.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.ui.NonScrollableViewPager;

public class AbstractCharacterSheetActivity_ViewBinding implements Unbinder {
    private AbstractCharacterSheetActivity target;

    public AbstractCharacterSheetActivity_ViewBinding(AbstractCharacterSheetActivity target, View view) {
        this.target = target;

        target.tabLayout = Utils.findRequiredViewAsType(view, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(view, R.id.viewPager, "field 'viewPager'", NonScrollableViewPager.class);
    }

    @Override
    public void unbind() {
        AbstractCharacterSheetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}
