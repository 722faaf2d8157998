/*
 * Finds the pager and the tab strip of a CheatSheetActivity by id and stores them in its fields,
 * then sets both fields back to null on unbind. Only the first unbind succeeds, because the stored
 * target is cleared at that point.
 */
package com.belverio.tabletopgmhelper.activity.cheat_sheet.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.belverio.tabletopgmhelper.R;

public class CheatSheetActivity_ViewBinding implements Unbinder {
	private CheatSheetActivity target;

	public CheatSheetActivity_ViewBinding(CheatSheetActivity target, View view) {
		this.target = target;

		// Each lookup throws an exception naming the field if its id is absent or the view has
		// another type.
		target.viewPager = Utils.findRequiredViewAsType(view, R.id.viewPager, "field 'viewPager'", ViewPager.class);
		target.tabLayout = Utils.findRequiredViewAsType(view, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
	}

	@Override
	public void unbind() {
		CheatSheetActivity target = this.target;
		// A repeated unbind throws here because the target was already cleared.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.viewPager = null;
		target.tabLayout = null;
	}
}
