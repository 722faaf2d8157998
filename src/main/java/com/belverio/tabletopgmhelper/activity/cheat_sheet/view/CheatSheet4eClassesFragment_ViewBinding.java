/*
 * Looks up the panel and the list of a CheatSheet4eClassesFragment by id in its root view and
 * stores them in the fragment's fields; unbind sets both fields back to null. The stored target is
 * cleared on the first unbind, so each binding can be unbound only once.
 */
package com.belverio.tabletopgmhelper.activity.cheat_sheet.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.activity.cheat_sheet.view.ui.classes_filters.view.ClassesFiltersView;

public class CheatSheet4eClassesFragment_ViewBinding implements Unbinder {
	private CheatSheet4eClassesFragment target;

	public CheatSheet4eClassesFragment_ViewBinding(CheatSheet4eClassesFragment target, View view) {
		this.target = target;

		// findRequiredViewAsType throws an exception naming the field if the id is absent or the
		// view has a different type.
		target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		target.classesFiltersView = Utils.findRequiredViewAsType(view, R.id.classesFiltersView, "field 'classesFiltersView'", ClassesFiltersView.class);
	}

	@Override
	public void unbind() {
		CheatSheet4eClassesFragment target = this.target;
		// A second unbind throws here rather than doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerView = null;
		target.classesFiltersView = null;
	}
}
