/*
 * Gives each settings screen a shared frame. onCreate sets the settings layout and a toolbar with
 * an up arrow, binds views, and then has the subclass fill settingsLayout through addSettingRows.
 * The up arrow acts like the back button. getEncounterId reads the encounter id from the launching
 * intent on every call.
 */
package com.belverio.tabletopgmhelper.activity.settings.view;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.utils.EncounterIdUtils;
import com.belverio.tabletopgmhelper.utils.NoopLogger;

public abstract class AbstractSettingsActivity extends AppCompatActivity {

	@Override
	public boolean onSupportNavigateUp() {

		// Returning true reports the up event as handled once back navigation has run.
		onBackPressed();
		return true;
	}

	@BindView(R.id.settingsLayout) LinearLayout settingsLayout;

	protected abstract void addSettingRows();

	protected int getEncounterId() {

		return EncounterIdUtils.getEncounterIdFromIntent(getIntent());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);

		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
		}
		// Binding must come after setContentView, which creates the views, and before
		// addSettingRows, whose rows are added to settingsLayout.
		ButterKnife.bind(this);
		addSettingRows();

		NoopLogger.log("Settings screen");
	}
}
