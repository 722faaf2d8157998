/*
 * Builds the top-level settings screen, adding rows in this order: switches for every property not
 * limited to debug mode, dark mode switches, a button row for each module type with its own
 * settings screen, and a footer. The intent may carry an encounter id and a module type, so that
 * module's per-encounter settings also get a button. When the screen is destroyed, handleDarkMode
 * is called, after the user may have changed the dark mode rows.
 */
package com.belverio.tabletopgmhelper.activity.settings.view;

import com.belverio.tabletopgmhelper.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.belverio.tabletopgmhelper.activity.settings.presenter.type.DarkModeSettingsProperty;
import com.belverio.tabletopgmhelper.activity.settings.presenter.type.SettingsProperty;
import com.belverio.tabletopgmhelper.activity.settings.view.ui.SettingsButtonRow;
import com.belverio.tabletopgmhelper.activity.settings.view.ui.SettingsSwitchRow;
import com.belverio.tabletopgmhelper.encounters.ModuleType;
import com.belverio.tabletopgmhelper.utils.EncounterIdUtils;
import com.belverio.tabletopgmhelper.utils.NoopLogger;

import java.util.ArrayList;
import java.util.List;

import views.SettingsFooterView;

public class MainSettingsActivity extends AbstractSettingsActivity {

	/**
	 * Keeps the order of SettingsProperty.values() and drops entries marked as debug-only.
	 */
	private List<SettingsProperty> getVisibleProperties() {

		List<SettingsProperty> result = new ArrayList<>();
		for (SettingsProperty property : SettingsProperty.values()) {
			if (!property.isDebugModeOnly()) {
				result.add(property);
			}
		}

		return result;
	}

	@BindView(R.id.settingsLayout) LinearLayout settingsLayout;

	public static Intent createIntent(Context context) {

		return new Intent(context, MainSettingsActivity.class);
	}

	/**
	 * Use this when opening settings from a module. createIntent carries no module type, so
	 * getSerializableExtra returns null for it and no module-specific button can match.
	 */
	public static Intent createIntentForModule(Context context, int encounterId, ModuleType moduleType) {

		Intent intent = new Intent(context, MainSettingsActivity.class);
		EncounterIdUtils.putEncounterIdInIntent(intent, encounterId);
		intent.putExtra("encounter_type", moduleType);
		return intent;
	}

	@Override
	public boolean onSupportNavigateUp() {

		onBackPressed();
		return true;
	}

	@Override
	protected void addSettingRows() {

		for (SettingsProperty property : getVisibleProperties()) {
			SettingsSwitchRow settingView = new SettingsSwitchRow(this);
			settingView.bindSetting(property);
			settingsLayout.addView(settingView);
		}
		// The dark mode choice; following the system is offered only where the system can be followed.
		for (DarkModeSettingsProperty property : DarkModeSettingsProperty.values()) {
			if (property != DarkModeSettingsProperty.FOLLOW_SYSTEM_MODE || DarkModeSettingsProperty.canFollowSystem()) {
				SettingsSwitchRow darkModeView = new SettingsSwitchRow(this);
				darkModeView.bindSetting(property);
				settingsLayout.addView(darkModeView);
			}
		}

		// The encounter id and module type are read once, before the loop, and shared by every
		// button row.
		int encounterId = getEncounterId();
		ModuleType moduleType = (ModuleType) getIntent().getSerializableExtra("encounter_type");
		for (ModuleType type : ModuleType.getAvailableTypes()) {
			boolean hasSpecificSettingScreen = type.getSettingsActivity() != null;
			// Example: a type with a settings activity and no module-specific settings always
			// shows. A module-specific type shows only when the intent had, say, encounter id 7
			// and that same type; it stays hidden for id 0 or a different type.
			if (hasSpecificSettingScreen
					&& (!type.isModuleSpecificSettings() || (encounterId > 0 && moduleType == type))) {
				SettingsButtonRow buttonRow = new SettingsButtonRow(this);
				// The row gets this activity to start the module screen from, plus the encounter
				// id to forward to it.
				buttonRow.setupModule(type, this, encounterId);
				settingsLayout.addView(buttonRow);
			}
		}

		SettingsFooterView footerView = new SettingsFooterView(this);
		settingsLayout.addView(footerView);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		NoopLogger.log("Settings screen");
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();

		// Runs after super.onDestroy, so any dark mode choice made on this screen is handled once
		// the screen is gone.
		DarkModeSettingsProperty.handleDarkMode();
	}
}
