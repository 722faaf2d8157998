/*
 * A clickable row with a title and a description. It is filled either for a module, where a click
 * opens that module's settings activity with the encounter id, or with plain text for a switch
 * list's header. Either setup method inflates the row layout and binds its views. Click listeners
 * are attached to the inner clickable surface, which exists only after that step.
 */
package com.belverio.tabletopgmhelper.activity.settings.view.ui;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.encounter.storage.EncounterRepository;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.ModuleType;
import com.belverio.tabletopgmhelper.utils.EncounterIdUtils;

public class SettingsButtonRow extends FrameLayout {

	public SettingsButtonRow(Context context) {

		super(context);
	}

	public SettingsButtonRow(Context context, AttributeSet attrs) {

		super(context, attrs);
	}

	@BindView(R.id.titleTextView) TextView titleTextView;
	@BindView(R.id.descriptionTextView) TextView descriptionTextView;
	@BindView(R.id.clickableSurface) View clickableSurface;

	public void setupModule(final ModuleType moduleType, final FragmentActivity fragment, final int encounterId) {

		LayoutInflater.from(getContext()).inflate(R.layout.settings_button_row, this);
		ButterKnife.bind(this);
		String moduleTitle = moduleType.getTitle();
		titleTextView.setText(moduleTitle);
		String description;
        // Example: encounter id 5 of a module-specific type shows the stored encounter's name,
        // while id 0, or a type without module-specific settings, shows the module title. The
        // lookup result is dereferenced directly, so the id must refer to a stored encounter of
        // this module type.
        if (encounterId > 0 && moduleType.isModuleSpecificSettings()) {
            String encounterName = EncounterRepository.getInstance().findByPk(
                    moduleType.getModuleManagerType(), encounterId).getEncounter().getName();
            description = String.format(
            		"Specific settings of %s", encounterName);
        } else {
            description = "Specific settings of " + moduleTitle;
        }
		descriptionTextView.setText(description);
		View.OnClickListener listener = new View.OnClickListener() {
    		@Override
    		public void onClick(View v) {

    			Intent intent = new Intent(getContext(), moduleType.getSettingsActivity());
				EncounterIdUtils.putEncounterIdInIntent(intent, encounterId);
				// The activity is started from the given activity, and the same encounter id goes
				// into the intent, so the module screen can read it back through getEncounterId.
				fragment.startActivity(intent);
    		}
		};
		setOnClickListener(listener);
	}

	/**
	 * Each call inflates another copy of the layout into this row, so run only one setup method,
	 * once per row.
	 */
	public void setTitleAndDescription(String title, String description) {

		LayoutInflater.from(getContext()).inflate(R.layout.settings_button_row, this);
		ButterKnife.bind(this);
		titleTextView.setText(title);
		descriptionTextView.setText(description);
	}

	@Override
	public void setOnClickListener(final OnClickListener listener) {

		// Wraps the listener on clickableSurface rather than on the row itself, so taps are taken
		// by the surface. clickableSurface is null until a setup method has run, and calling this
		// earlier fails.
		clickableSurface.setOnClickListener(new OnClickListener() {
    		@Override
    		public void onClick(View v) {

    			listener.onClick(v);
    		}
		});
	}
}
