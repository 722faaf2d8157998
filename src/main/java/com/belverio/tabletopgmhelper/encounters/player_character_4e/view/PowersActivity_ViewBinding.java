package com.belverio.tabletopgmhelper.encounters.player_character_4e.view;

import a2.c_2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.powers.PowersFiltersView;

/**
 * powersRecyclerView is bound from R.id.recyclerView, not an id named after the field. The layout
 * must use that id.
 */
public class PowersActivity_ViewBinding implements Unbinder {
	private PowersActivity target;

	public PowersActivity_ViewBinding(PowersActivity target, View source) {
		this.target = target;

		target.powersRecyclerView = c_2.d(source, R.id.recyclerView, "field 'powersRecyclerView'", RecyclerView.class);
		target.powersFiltersView = c_2.d(source, R.id.powerFiltersView, "field 'powersFiltersView'", PowersFiltersView.class);
		target.searchPowersTextView = c_2.d(source, R.id.searchPowersTextView, "field 'searchPowersTextView'", TextView.class);
	}
}
