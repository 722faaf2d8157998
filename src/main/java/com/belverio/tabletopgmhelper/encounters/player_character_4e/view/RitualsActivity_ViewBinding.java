/*
 * Binds RitualsActivity's recycler view and filter view by resource id, and each must exist with
 * the requested type. unbind clears both fields and throws IllegalStateException if it is called a
 * second time.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.view;

import butterknife.internal.Utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.rituals.RitualsFiltersView;

public class RitualsActivity_ViewBinding implements Unbinder
{
	private RitualsActivity target;

	public RitualsActivity_ViewBinding(RitualsActivity target, View source) {
		this.target = target;

		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		target.ritualsFiltersView = Utils.findRequiredViewAsType(source, R.id.ritualsFiltersView, "field 'ritualsFiltersView'", RitualsFiltersView.class);
	}

	@Override
	public void unbind() {
		RitualsActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.recyclerView = null;
		target.ritualsFiltersView = null;
	}
}
