/*
 * Shows a header button that folds and unfolds a group of switch rows. The rows are filled either
 * from plain boolean properties or from indexed properties at one index. Rows whose property
 * requires at least one checked option get this list as their parent. Before unchecking, they call
 * validateAtLeastOneChecked, which counts the checked options in whichever list was set up.
 */
package com.belverio.tabletopgmhelper.activity.settings.view.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import app.settings.BooleanSettingsProperty;
import app.settings.IndexedSettingsProperty;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belverio.tabletopgmhelper.R;

import com.annimon.stream.Stream;

import java.util.List;

public class SettingsSwitchListRow extends LinearLayout {

	public SettingsSwitchListRow(Context context) {

		super(context);
	}

	@BindView(R.id.labelButtonView) SettingsButtonRow labelButtonView;
	@BindView(R.id.propertiesLayout) ViewGroup propertiesLayout;

	/**
	 * Only one of settingsTypeList and propertyList is set, depending on which setup method was
	 * used; validation treats a null propertyList as indexed mode.
	 */
	private List<IndexedSettingsProperty> settingsTypeList;
	private List<BooleanSettingsProperty> propertyList;
	private int settingsIndex;

	private void setupHeader(String title, String description) {

		// Inflating and binding come first, because labelButtonView is null until then. Its
		// setTitleAndDescription must also run before setOnClickListener attaches to its surface.
		LayoutInflater.from(getContext()).inflate(R.layout.settings_switch_list_row, this);
        ButterKnife.bind(this);
        // The list starts folded, and each header tap switches it between GONE and VISIBLE.
        propertiesLayout.setVisibility(GONE);
        labelButtonView.setTitleAndDescription(title, description);
        labelButtonView.setOnClickListener(new OnClickListener() {

        	@Override
            public void onClick(View view) {

        		if (propertiesLayout.getVisibility() == View.VISIBLE) {
					propertiesLayout.setVisibility(GONE);
        		} else {
        			propertiesLayout.setVisibility(VISIBLE);
        		}
            }
        });

        setOrientation(LinearLayout.VERTICAL);
	}

	private boolean isSettingChecked(IndexedSettingsProperty setting) {

        return setting.getSettingsValue(settingsIndex);
    }

	public void setupSwitchList(
			String title,
			String description,
			List<BooleanSettingsProperty> propertyList
	) {

		setupHeader(title, description);

		this.propertyList = propertyList;
		for (BooleanSettingsProperty property : propertyList) {
			// Only properties that require at least one checked option get this list as parent;
			// rows built with null skip the check.
			SettingsSwitchRow propertyView = new SettingsSwitchRow(
					getContext(),
					property.isAtLeastOneCheck() ? this : null
			);
			propertyView.bindSetting(property);

			propertiesLayout.addView(propertyView);
		}
	}

	public void setupSettingsSwitchList(
			String title,
			String description,
			List<IndexedSettingsProperty> settingsTypeList,
			int settingsIndex
	) {

		setupHeader(title, description);

		this.settingsIndex = settingsIndex;
		this.settingsTypeList = settingsTypeList;
		for (IndexedSettingsProperty settingsType : settingsTypeList) {
			SettingsSwitchRow propertyView = new SettingsSwitchRow(
					getContext(),
					settingsType.isAtLeastOneCheck() ? this : null
			);
			propertyView.bindSettingWithIndex(settingsType, settingsIndex);

			propertiesLayout.addView(propertyView);
		}
	}

	public boolean validateAtLeastOneChecked() {

		boolean analyzedIsValid;
		if (propertyList != null) {
			// This runs before a checked switch is turned off, so more than one option must be
			// checked. With 3 options and 2 checked, the tap goes ahead and 1 stays on. With only
			// 1 checked the count is 1, the dialog shows, and the switch stays on.
			analyzedIsValid = Stream.of(propertyList)
					.filter(BooleanSettingsProperty::getSettingsValue)
					.count()
                    > 1;
		} else {
			analyzedIsValid = Stream.of(settingsTypeList)
					.filter(this::isSettingChecked)
					.count()
                    > 1;
		}

		if (!analyzedIsValid) {
			AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
			builder.setMessage("At least one option should be checked.")
					.setPositiveButton(R.string.ok, null)
					.setCancelable(true)
					.create()
					.show();
		}

		return analyzedIsValid;
	}
}
