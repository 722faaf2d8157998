/*
 * Looks up the group form's round, points and side fields by id in the source view and assigns
 * them to the activity after the parent binding has run; a missing id makes the lookup fail.
 */
package com.belverio.tabletopgmhelper.encounters.tower_defense.view;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.EditText;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.view.CreateEditDataActivity_ViewBinding;

public class CreateEditTdGroupActivity_ViewBinding extends CreateEditDataActivity_ViewBinding {
	private CreateEditTdGroupActivity target;

	public CreateEditTdGroupActivity_ViewBinding(CreateEditTdGroupActivity target, View source) {
		super(target, source);

		this.target = target;

		target.roundEditText = Utils.findRequiredViewAsType(source, R.id.roundEditText, "field 'roundEditText'", EditText.class);
		target.pointsEditText = Utils.findRequiredViewAsType(source, R.id.pointsEditText, "field 'pointsEditText'", EditText.class);
		target.sideEditText = Utils.findRequiredViewAsType(source, R.id.sideEditText, "field 'sideEditText'", EditText.class);
	}
}
