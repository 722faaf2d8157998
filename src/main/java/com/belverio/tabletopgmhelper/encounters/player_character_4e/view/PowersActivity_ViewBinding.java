/*
 * Binds PowersActivity's recycler view, filter view and search prompt by resource id, and each
 * must exist with the requested type. unbind clears those three fields and throws
 * IllegalStateException if it is called again.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.view;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.powers.PowersFiltersView;

public class PowersActivity_ViewBinding implements Unbinder {
	private PowersActivity target;

	public PowersActivity_ViewBinding(PowersActivity target, View source) {
		this.target = target;

		target.powersRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'powersRecyclerView'", RecyclerView.class);
		target.powersFiltersView = Utils.findRequiredViewAsType(source, R.id.powerFiltersView, "field 'powersFiltersView'", PowersFiltersView.class);
		target.searchPowersTextView = Utils.findRequiredViewAsType(source, R.id.searchPowersTextView, "field 'searchPowersTextView'", TextView.class);
	}

	@Override
	public void unbind() {
		PowersActivity target = this.target;
		// target is nulled just below, so this check is what turns a repeated unbind into an
		// error.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.powersRecyclerView = null;
		target.powersFiltersView = null;
		target.searchPowersTextView = null;
	}
}
