/*
 * Each constant pairs a RecyclerView adapter factory with a loader that queries the local database
 * through DBFlow and pushes the results into that adapter. setList casts the adapter to a concrete
 * type, so callers must pass it the adapter made by the same constant's createAdapter. Race rows
 * come from Race5e. Paragon paths and epic destinies share the ClassListItem table and are told
 * apart by the ClassType condition that set4eClassesList appends.
 */
package com.belverio.tabletopgmhelper.dialog.single_view;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belverio.tabletopgmhelper.activity.cheat_sheet.presenter.Races5eAdapter;
import com.belverio.tabletopgmhelper.activity.cheat_sheet.view.ui.classes_filters.model.ClassListItem;
import com.belverio.tabletopgmhelper.activity.cheat_sheet.view.ui.classes_filters.model.ClassListItemTable;
import com.belverio.tabletopgmhelper.activity.cheat_sheet.view.ui.classes_filters.presenter.ClassListAdapter;
import com.belverio.tabletopgmhelper.activity.cheat_sheet.view.ui.classes_filters.presenter.ClassType;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Race5e;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Race5eAdapter;
import com.belverio.tabletopgmhelper.utils.SqlOrders;

import com.raizlabs.android.dbflow.sql.language.From;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.Where;

public enum ListViewType {
	RACES_5E {
		@Override
		public RecyclerView.Adapter createAdapter(final Context ctx, final FragmentManager fm) {
			return new Races5eAdapter(fm);
		}

		@Override
		public void setList(final RecyclerView.Adapter adapter, String searchQuery) {
			final From query = new Select().from(Race5e.class);
			final Where selectQuery = query.orderBy(Race5eAdapter.NAME, true);
			if (searchQuery != null) {
				// A null query lists every race sorted by name; otherwise the name must match the
				// pattern built by SqlOrders.
				selectQuery.and(Race5eAdapter.NAME.like(SqlOrders.toLikePattern(searchQuery)));
			}
			((Races5eAdapter) adapter).setRaces(selectQuery.queryList());
		}
	},
	PARAGONS {
		@Override
		public RecyclerView.Adapter createAdapter(final Context ctx, final FragmentManager fm) {
			// ctx must be an AppCompatActivity here, or this cast throws.
			return new ClassListAdapter(((AppCompatActivity) ctx));
		}

		@Override
		public void setList(final RecyclerView.Adapter adapter, String searchQuery) {
			set4eClassesList((ClassListAdapter) adapter, searchQuery, ClassType.PARAGON_PATH);
		}
	},
	EPICS {
		@Override
		public RecyclerView.Adapter createAdapter(final Context ctx, final FragmentManager fm) {
			return new ClassListAdapter(((AppCompatActivity) ctx));
		}

		@Override
		public void setList(final RecyclerView.Adapter adapter, String searchQuery) {
			set4eClassesList((ClassListAdapter) adapter, searchQuery, ClassType.EPIC_DESTINY);
		}
	},
	;

	public abstract RecyclerView.Adapter createAdapter(final Context ctx, final FragmentManager fm);

	public abstract void setList(final RecyclerView.Adapter adapter, String searchQuery);

	/**
	 * Shared loader for the two class-list constants. It sorts by name ascending, lets classType
	 * add its own condition, and then adds the optional name filter. Finally it runs the query and
	 * replaces the adapter's items.
	 */
	private static void set4eClassesList(final ClassListAdapter adapter, String searchQuery, ClassType classType) {
		final From query = new Select().from(ClassListItem.class);
		final Where selectQuery = query.orderBy(ClassListItemTable.NAME, true);
		classType.appendStatement(selectQuery);
		if (searchQuery != null) {
			selectQuery.and(ClassListItemTable.NAME.like(SqlOrders.toLikePattern(searchQuery)));
		}
		// queryList runs the query on the calling thread.
		adapter.setItems(selectQuery.queryList());
	}
}
