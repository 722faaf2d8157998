/*
 * Binds PerksActivity's recycler view, search text view and filters view by id under the given
 * root, and throws if any is missing or of the wrong class. unbind nulls those three fields and
 * throws on a second call, because target is cleared first.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_dt.view;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.view.ui.PerksFiltersView;

public class PerksActivity_ViewBinding implements Unbinder {
	private PerksActivity target;

	public PerksActivity_ViewBinding(PerksActivity target, View view) {
		this.target = target;

		target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		target.searchTextView = Utils.findRequiredViewAsType(view, R.id.searchTextView, "field 'searchTextView'", TextView.class);
		target.perksFiltersView = Utils.findRequiredViewAsType(view, R.id.perksFiltersView, "field 'perksFiltersView'", PerksFiltersView.class);
	}

	@Override
	public void unbind() {
		PerksActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		target.recyclerView = null;
		target.searchTextView = null;
		target.perksFiltersView = null;
	}
}
