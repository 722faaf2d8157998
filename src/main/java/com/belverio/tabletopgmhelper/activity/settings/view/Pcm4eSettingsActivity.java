/*
 * Shows two collapsible switch lists, one for sources and one for component visibility. Each list
 * reads and writes its switches at the encounter id taken from the intent.
 */
package com.belverio.tabletopgmhelper.activity.settings.view;

import android.view.View;

import app.settings.IndexedSettingsProperty;

import com.belverio.tabletopgmhelper.activity.settings.presenter.type.impl.Pcm4eSourcesSettingsProperty;
import com.belverio.tabletopgmhelper.activity.settings.presenter.type.impl.Pcm4eViewsSettingsProperty;
import com.belverio.tabletopgmhelper.activity.settings.view.ui.SettingsSwitchListRow;
import com.belverio.tabletopgmhelper.utils.UiUtils;

import java.util.Arrays;
import java.util.List;

public class Pcm4eSettingsActivity extends ModuleSettingsActivity {

	@Override
	protected List<View> createModuleViews() {

		SettingsSwitchListRow showHideSources = new SettingsSwitchListRow(this);
        // The encounter id is passed as the index to every switch in this list, both when reading
        // its stored value and when writing a toggle.
        showHideSources.setupSettingsSwitchList(
        		"Sources",
				"Setup sources available when viewing powers, feats etc.",
				UiUtils.concatArrays(new IndexedSettingsProperty[][]{Pcm4eSourcesSettingsProperty.values()}), getEncounterId()
		);

        SettingsSwitchListRow showHideTags = new SettingsSwitchListRow(this);
        showHideTags.setupSettingsSwitchList(
        		"Components visibility",
				"Manage visibility of components",
				UiUtils.concatArrays(new IndexedSettingsProperty[][]{Pcm4eViewsSettingsProperty.values()}), getEncounterId()
		);
        // Sources appear above component visibility because they are listed in this order.
        return Arrays.asList(showHideSources, showHideTags);
	}
}
