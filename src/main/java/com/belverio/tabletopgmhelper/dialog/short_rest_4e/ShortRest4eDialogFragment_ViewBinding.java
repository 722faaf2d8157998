package com.belverio.tabletopgmhelper.dialog.short_rest_4e;

import a2.c_2;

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

		target.restoreHpEditText = c_2.d(source, R.id.restoreHpEditText, "field 'restoreHpEditText'", EditText.class);
		target.healingSurgeResourceView = c_2.d(source, R.id.healingSurgeResourceView, "field 'healingSurgeResourceView'", SolbeLiaView.class);
		target.dialogDescriptionTextView = c_2.d(source, R.id.dialogDescriptionTextView, "field 'dialogDescriptionTextView'", TextView.class);
	}
}
