/*
 * Shows the 4e cheat sheet as a vertical list with one row per CheatSheetSection4eType constant,
 * and offers the host activity a way to rebind every row.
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
import com.belverio.tabletopgmhelper.activity.cheat_sheet.model.CheatSheetSection4eType;
import com.belverio.tabletopgmhelper.activity.cheat_sheet.presenter.CheatSheetSectionsAdapter;

import java.util.Arrays;

import fragment.CheatSheetFragment;

@SuppressWarnings("unused")
public class CheatSheet4eFragment extends CheatSheetFragment {

	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_cheat_sheeet_5e, container, false);
		ButterKnife.bind(this, view);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		// values() returns the enum constants in declaration order, so the row order follows the
		// enum.
		recyclerView.setAdapter(new CheatSheetSectionsAdapter(Arrays.asList(CheatSheetSection4eType.values())));
		return view;
	}

	/**
	 * The host activity calls this from the 4e collapse menu item; it notifies a full data change
	 * so the adapter rebinds every row.
	 */
	public void collapseAll() {
		// Skips the call if onCreateView has not bound the list yet or unbind has cleared it.
		if (recyclerView != null) {
			recyclerView.getAdapter().notifyDataSetChanged();
		}
	}

	@Override
	public int getMenuResId() {
		return R.menu.menu_cheat_sheet_4e;
	}

}
