/*
 * Binds the three views the 4e short rest dialog reads (the HP field, the surge counter and the
 * description text) from the inflated root onto the fragment. This runs after the base class
 * binding.
 */
package com.belverio.tabletopgmhelper.dialog.short_rest_4e;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.ModalDialogFragment_ViewBinding;
import com.belverio.tabletopgmhelper.encounters.player_character.view.ui.resource.SolbeLiaView;

public class ShortRest4eDialogFragment_ViewBinding extends ModalDialogFragment_ViewBinding {
	private ShortRest4eDialogFragment target;

	public ShortRest4eDialogFragment_ViewBinding(ShortRest4eDialogFragment target, View source) {
		super(target, source);

		this.target = target;

		// Each lookup throws if its id is missing from the layout or the view has a different
		// type, so dialog_short_rest_4e must contain all three views.
		target.restoreHpEditText = Utils.findRequiredViewAsType(source, R.id.restoreHpEditText, "field 'restoreHpEditText'", EditText.class);
		target.healingSurgeResourceView = Utils.findRequiredViewAsType(source, R.id.healingSurgeResourceView, "field 'healingSurgeResourceView'", SolbeLiaView.class);
		target.dialogDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.dialogDescriptionTextView, "field 'dialogDescriptionTextView'", TextView.class);
	}
}
