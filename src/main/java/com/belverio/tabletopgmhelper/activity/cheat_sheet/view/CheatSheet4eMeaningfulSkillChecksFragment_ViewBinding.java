/*
 * Finds the PDFView of a CheatSheet4eMeaningfulSkillChecksFragment by id and stores it in the
 * fragment's field; unbind sets that field back to null and allows only one call.
 */
package com.belverio.tabletopgmhelper.activity.cheat_sheet.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.belverio.tabletopgmhelper.R;

public class CheatSheet4eMeaningfulSkillChecksFragment_ViewBinding implements Unbinder {
	private CheatSheet4eMeaningfulSkillChecksFragment target;

	public CheatSheet4eMeaningfulSkillChecksFragment_ViewBinding(CheatSheet4eMeaningfulSkillChecksFragment target, View view) {
		this.target = target;

		// Throws an exception naming the field if the id is absent or the view has another type.
		target.pdfView = Utils.findRequiredViewAsType(view, R.id.pdfView, "field 'pdfView'", PDFView.class);
	}

	@Override
	public void unbind() {
		CheatSheet4eMeaningfulSkillChecksFragment target = this.target;
		// Clearing the target first is what makes a second unbind throw.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.pdfView = null;
	}
}
