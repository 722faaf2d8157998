/*
 * Finds the RecyclerView of a CheatSheet5eRacesFragment by id and stores it in the fragment;
 * unbind sets the field back to null and throws if it is called again.
 */
package com.belverio.tabletopgmhelper.activity.cheat_sheet.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belverio.tabletopgmhelper.R;

public class CheatSheet5eRacesFragment_ViewBinding implements Unbinder {
	private CheatSheet5eRacesFragment target;

	public CheatSheet5eRacesFragment_ViewBinding(CheatSheet5eRacesFragment target, View view) {
		this.target = target;

		// Throws an exception naming the field if the id is absent or the view is not a
		// RecyclerView.
		target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		CheatSheet5eRacesFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerView = null;
	}
}
