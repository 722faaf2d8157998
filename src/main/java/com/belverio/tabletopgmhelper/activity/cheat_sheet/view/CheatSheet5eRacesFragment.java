/*
 * Lists 5e races read from the database with DBFlow, sorted by name, in a vertical RecyclerView.
 * The adapter receives the child fragment manager when it is built, and onDestroy asks it to
 * release that manager.
 */
package com.belverio.tabletopgmhelper.activity.cheat_sheet.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.activity.cheat_sheet.presenter.Races5eAdapter;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Race5e;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Race5eAdapter;

import java.util.List;

import fragment.CheatSheetFragment;

import com.raizlabs.android.dbflow.sql.language.Select;

@SuppressWarnings("unused")
public class CheatSheet5eRacesFragment extends CheatSheetFragment {

	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;

	private Races5eAdapter racesAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_cheat_sheet_5e_races, container, false);
		ButterKnife.bind(this, view);
		// The child fragment manager is handed over here and released in onDestroy.
		racesAdapter = new Races5eAdapter(getChildFragmentManager());
		// queryList runs synchronously, here on the main thread during view creation; passing true
		// to orderBy sorts ascending by the name column.
		List<Race5e> items = new Select()
				.from(Race5e.class)
				.orderBy(Race5eAdapter.NAME, true)
				.queryList();
		racesAdapter.setRaces(items);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerView.setAdapter(racesAdapter);
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The adapter is null if onCreateView never ran, so there is nothing to release in that
		// case.
		if (racesAdapter != null) {
			racesAdapter.releaseFragmentManager();
		}
	}

	@Override
	public int getMenuResId() {
		return R.menu.menu_settings;
	}

}
