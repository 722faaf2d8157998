/*
 * Shows a single PDF bundled in the app's assets in an embedded viewer, with the generic settings
 * menu in the toolbar.
 */
package com.belverio.tabletopgmhelper.activity.cheat_sheet.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.belverio.tabletopgmhelper.R;

import fragment.CheatSheetFragment;

@SuppressWarnings("unused")
public class CheatSheet4eMeaningfulSkillChecksFragment extends CheatSheetFragment {

	@BindView(R.id.pdfView)
	PDFView pdfView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_cheat_sheet_4e_meaningful_checks, container, false);
		ButterKnife.bind(this, view);
		// Opens on the first page, scrolls vertically with swipe enabled, leaves a spacing of 8
		// between pages and turns on double-tap zoom.
		pdfView.fromAsset("pdf/msc.pdf")
				.defaultPage(0)
				.enableSwipe(true)
				.swipeHorizontal(false)
				.enableDoubletap(true)
				.spacing(8)
				.load();
		return view;
	}

	@Override
	public int getMenuResId() {
		// This page has no actions of its own, so it reuses the shared settings menu.
		return R.menu.menu_settings;
	}

}
