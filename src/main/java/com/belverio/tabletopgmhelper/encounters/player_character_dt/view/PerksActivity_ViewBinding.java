package com.belverio.tabletopgmhelper.encounters.player_character_dt.view;

import a2.c_2;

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

		target.recyclerView = c_2.d(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
		target.searchTextView = c_2.d(view, R.id.searchTextView, "field 'searchTextView'", TextView.class);
		target.perksFiltersView = c_2.d(view, R.id.perksFiltersView, "field 'perksFiltersView'", PerksFiltersView.class);
	}
}
