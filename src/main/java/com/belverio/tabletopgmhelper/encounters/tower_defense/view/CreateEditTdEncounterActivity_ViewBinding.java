/*
 * Connects CreateEditTdEncounterActivity to its layout. After the parent binding runs, each field
 * is looked up by id in the source view and cast to its view type, and the add-group button is
 * wired to onAddGroupButtonClick. Utils.findRequiredViewAsType fails when a view is missing, so
 * the layout must contain every id listed here.
 */
package com.belverio.tabletopgmhelper.encounters.tower_defense.view;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.view.CreateEditDataActivity_ViewBinding;

public class CreateEditTdEncounterActivity_ViewBinding extends CreateEditDataActivity_ViewBinding {
	private CreateEditTdEncounterActivity target;

	private View addGroupButton;

	public CreateEditTdEncounterActivity_ViewBinding(CreateEditTdEncounterActivity target, View source) {
		super(target, source);

		this.target = target;

		target.pointsEditText = Utils.findRequiredViewAsType(source, R.id.pointsEditText, "field 'pointsEditText'", EditText.class);
		target.sidesAmountEditText = Utils.findRequiredViewAsType(source, R.id.sidesAmountEditText, "field 'sidesAmountEditText'", EditText.class);
		target.helpersAmountEditText = Utils.findRequiredViewAsType(source, R.id.helpersAmountEditText, "field 'helpersAmountEditText'", EditText.class);
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.towerDefenseGroupsRecycler, "field 'recyclerView'", RecyclerView.class);
		target.sortGroupsSpinner = Utils.findRequiredViewAsType(source, R.id.sortGroupsSpinner, "field 'sortGroupsSpinner'", Spinner.class);
		target.orderGroupsSpinner = Utils.findRequiredViewAsType(source, R.id.orderGroupsSpinner, "field 'orderGroupsSpinner'", Spinner.class);

		this.addGroupButton = Utils.findRequiredView(source, R.id.addGroupButton, "method 'onAddGroupButtonClick'");
		// A debouncing listener ignores rapid repeated clicks, so one tap opens the group form
		// only once.
		this.addGroupButton.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onAddGroupButtonClick();
			}
		});
	}
}
