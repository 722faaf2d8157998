/*
 * Shows the 5e cheat sheet as a vertical list with one row per CheatSheetSection5eType constant,
 * and lets the host activity rebind every row from its collapse menu item.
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
import com.belverio.tabletopgmhelper.activity.cheat_sheet.model.CheatSheetSection5eType;
import com.belverio.tabletopgmhelper.activity.cheat_sheet.presenter.CheatSheetSectionsAdapter;

import java.util.Arrays;

import fragment.CheatSheetFragment;

@SuppressWarnings("unused")
public class CheatSheet5eFragment extends CheatSheetFragment {

	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_cheat_sheeet_5e, container, false);
		ButterKnife.bind(this, view);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		// The list order follows the enum's declaration order, because that is the order values()
		// returns.
		recyclerView.setAdapter(new CheatSheetSectionsAdapter(Arrays.asList(CheatSheetSection5eType.values())));
		return view;
	}

	/**
	 * recyclerView is used here without a null check, so this may only be called while the view is
	 * created and bound; it notifies a full data change so every row is rebound.
	 */
	public void collapseAll() {
		recyclerView.getAdapter().notifyDataSetChanged();
	}

	@Override
	public int getMenuResId() {
		return R.menu.menu_cheat_sheet_5e;
	}

}
