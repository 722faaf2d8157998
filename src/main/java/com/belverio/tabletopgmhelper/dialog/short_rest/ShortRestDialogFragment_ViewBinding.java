/*
 * Looks up the short rest dialog's HP field in the inflated root and assigns it to the fragment,
 * after the base class binds its own views.
 */
package com.belverio.tabletopgmhelper.dialog.short_rest;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.EditText;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.ModalDialogFragment_ViewBinding;

public class ShortRestDialogFragment_ViewBinding extends ModalDialogFragment_ViewBinding {
	private ShortRestDialogFragment target;

	public ShortRestDialogFragment_ViewBinding(ShortRestDialogFragment target, View source) {
		super(target, source);

		this.target = target;

		// Throws if the layout lacks restoreHpEditText or that view is not an EditText.
		target.restoreHpEditText = Utils.findRequiredViewAsType(source, R.id.restoreHpEditText, "field 'restoreHpEditText'", EditText.class);
	}
}
