/*
 * A single on/off row that shows a property's title, an optional description and a switch. It is
 * bound either to a boolean property or to an indexed property at a given index. Toggling the
 * switch writes the new value to settings, logs it, and then passes the change to an optional
 * external listener. A tap anywhere on the row toggles the switch, unless the row has a parent
 * list whose validation refuses to uncheck it.
 */
package com.belverio.tabletopgmhelper.activity.settings.view.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import app.settings.BooleanSettingsProperty;
import app.settings.IndexedSettingsProperty;
import app.settings.SettingsProperty2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.utils.NoopLogger;

public class SettingsSwitchRow extends FrameLayout {

	public SettingsSwitchRow(Context context) {

		super(context);
		parentListRow = null;
	}

	public SettingsSwitchRow(Context context, AttributeSet attrs) {

		super(context, attrs);
		parentListRow = null;
	}

	/**
	 * Null for rows built with the first two constructors, so those rows skip the at-least-one
	 * check.
	 */
	private final SettingsSwitchListRow parentListRow;

	@BindView(R.id.titleTextView) TextView titleTextView;
	@BindView(R.id.descriptionTextView) TextView descriptionTextView;
	@BindView(R.id.settingSwitch) Switch settingSwitch;
	@BindView(R.id.layout) ViewGroup layout;

	/**
	 * Optional listener, set through setListener and called after each settings write.
	 */
	private CompoundButton.OnCheckedChangeListener checkedChangeListener;

	public SettingsSwitchRow(Context context, SettingsSwitchListRow parentListRow) {

		super(context);

		this.parentListRow = parentListRow;
	}

	private void onPropertyToggled(
			final BooleanSettingsProperty property,
			CompoundButton buttonView,
			boolean isActivated
	) {

		property.writeToSettings(isActivated);
		NoopLogger.log(String.format(
				"Setting %s switched to %b",
				property.getTitle(getContext()),
				isActivated
		));

		notifyListener(buttonView, isActivated);
	}

	private void onSettingToggled(
			final IndexedSettingsProperty property,
			int index,
			CompoundButton buttonView,
			boolean isActivated
	) {

		property.writeToSettings(isActivated, index);
		NoopLogger.log(String.format(
				"Setting %s switched to %b",
				property.getTitle(getContext()),
				isActivated
		));

		notifyListener(buttonView, isActivated);
	}

	public void bindSettingWithIndex(final IndexedSettingsProperty property, int index) {

		bindTitleAndDescription(property);

		// The switch is set before the listener is attached, so showing the stored value does not
		// write it back.
		settingSwitch.setChecked(property.getSettingsValue(index));
		settingSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onSettingToggled(
				property,
				index,
				buttonView,
				isChecked
		));
	}

	public void bindSetting(final BooleanSettingsProperty property) {

		bindTitleAndDescription(property);

		settingSwitch.setChecked(property.getSettingsValue());
		settingSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onPropertyToggled(
				property,
				buttonView,
				isChecked
		));
	}

	protected void bindTitleAndDescription(SettingsProperty2 property) {

		// Views are inflated only on the first bind, and a later bind reuses them. The old
		// listener is removed right away, so the setChecked that follows does not write through
		// the previous property.
		if (settingSwitch == null) {
			LayoutInflater.from(getContext()).inflate(R.layout.settings_switch_row, this);
			ButterKnife.bind(this);
		}
		settingSwitch.setOnCheckedChangeListener(null);

		String title = property.getTitle(getContext());
		titleTextView.setText(title);
		String description = property.getDescription(getContext());
		// A blank description hides the text view instead of leaving an empty line; a description
		// of only spaces counts as blank.
		if (description == null || description.trim().isEmpty()) {
			descriptionTextView.setVisibility(GONE);
		} else {
			descriptionTextView.setVisibility(VISIBLE);
			descriptionTextView.setText(description);
		}
		layout.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// Only unchecking is guarded: turning a switch on is never blocked, and when
				// validation fails it has already shown its dialog.
				boolean isChecked = settingSwitch.isChecked();
				// Block for last checked element.
				if (isChecked && parentListRow != null && !parentListRow.validateAtLeastOneChecked()) {
					return;
				}
				settingSwitch.setChecked(!isChecked);
			}
		});
	}

	protected void notifyListener(CompoundButton buttonView, boolean isActivated) {

		if (checkedChangeListener != null) {
			checkedChangeListener.onCheckedChanged(buttonView, isActivated);
		}
	}

	@Override
	public void setEnabled(boolean enabled) {

		super.setEnabled(enabled);
		// settingSwitch and layout are null until a bind call has inflated them. Disabling turns
		// off both the switch and taps on the row.
		settingSwitch.setEnabled(enabled);
		layout.setClickable(enabled);
	}

	public void setListener(CompoundButton.OnCheckedChangeListener checkedChangeListener) {

		this.checkedChangeListener = checkedChangeListener;
	}
}
