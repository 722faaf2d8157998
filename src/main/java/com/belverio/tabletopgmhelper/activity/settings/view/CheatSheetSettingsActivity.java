/*
 * Adds one collapsible "Pages" row to the module settings screen, with one switch for each cheat
 * sheet section property.
 */
package com.belverio.tabletopgmhelper.activity.settings.view;

import android.view.View;

import app.settings.BooleanSettingsProperty;

import com.belverio.tabletopgmhelper.activity.settings.presenter.type.impl.CheatSheetSectionsSettingsProperty;
import com.belverio.tabletopgmhelper.activity.settings.view.ui.SettingsSwitchListRow;
import com.belverio.tabletopgmhelper.utils.UiUtils;

import java.util.Collections;
import java.util.List;

public class CheatSheetSettingsActivity extends ModuleSettingsActivity {

	@Override
	protected List<View> createModuleViews() {

		SettingsSwitchListRow showHideTags = new SettingsSwitchListRow(this);
        // These properties take no index, so their switches read and write values that are not
        // tied to the encounter id in the intent.
        showHideTags.setupSwitchList(
        		"Pages",
				"Manage the visibility of pages in cheat sheet",
				UiUtils.concatArrays(new BooleanSettingsProperty[][]{CheatSheetSectionsSettingsProperty.values()})
		);
        return Collections.singletonList(showHideTags);
	}
}
