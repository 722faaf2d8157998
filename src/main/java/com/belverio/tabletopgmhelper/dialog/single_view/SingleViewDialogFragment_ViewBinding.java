/*
 * Assigns the dialog's content container from the inflated root to the fragment, after the base
 * binding runs.
 */
package com.belverio.tabletopgmhelper.dialog.single_view;

import butterknife.internal.Utils;

import android.view.View;
import android.view.ViewGroup;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.ModalDialogFragment_ViewBinding;

public class SingleViewDialogFragment_ViewBinding extends ModalDialogFragment_ViewBinding {
	private SingleViewDialogFragment target;

	public SingleViewDialogFragment_ViewBinding(SingleViewDialogFragment target, View source) {
		super(target, source);

		this.target = target;

		// Throws if dialog_single_view has no containerLayout or that view is not a ViewGroup.
		target.containerLayout = Utils.findRequiredViewAsType(source, R.id.containerLayout, "field 'containerLayout'", ViewGroup.class);
	}
}
