/*
 * Turns a module settings screen into a list of views: each subclass returns them from
 * createModuleViews, and they are added to settingsLayout in list order.
 */
package com.belverio.tabletopgmhelper.activity.settings.view;

import com.belverio.tabletopgmhelper.R;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import java.util.List;

public abstract class ModuleSettingsActivity extends AbstractSettingsActivity {

	@BindView(R.id.settingsLayout) LinearLayout settingsLayout;

	@Override
	protected void addSettingRows() {

		for (View view : createModuleViews()) {
			settingsLayout.addView(view);
		}
	}

	protected abstract List<View> createModuleViews();
}
