/*
 * Builds this module's settings views: a collapsible sources list, a collapsible
 * component-visibility list, and then one standalone switch for each Pcm5eSettingsPropertyType
 * value. All of them read and write at the encounter id from the intent, which getEncounterId
 * reads again on each call.
 */
package com.belverio.tabletopgmhelper.activity.settings.view;

import android.view.View;

import app.settings.IndexedSettingsProperty;

import com.belverio.tabletopgmhelper.activity.settings.presenter.type.impl.Pcm5eSettingsPropertyType;
import com.belverio.tabletopgmhelper.activity.settings.presenter.type.impl.Pcm5eSourcesSettingsProperty;
import com.belverio.tabletopgmhelper.activity.settings.presenter.type.impl.Pcm5eViewsSettingsProperty;
import com.belverio.tabletopgmhelper.activity.settings.view.ui.SettingsSwitchListRow;
import com.belverio.tabletopgmhelper.activity.settings.view.ui.SettingsSwitchRow;
import com.belverio.tabletopgmhelper.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class Pcm5eSettingsActivity extends ModuleSettingsActivity {

	@Override
	protected List<View> createModuleViews() {

		List<View> views = new ArrayList<>();

		// The sources list is added first, so it sits above the other rows on screen.
		SettingsSwitchListRow showHideSources = new SettingsSwitchListRow(this);
        showHideSources.setupSettingsSwitchList(
        		"Sources",
				"Setup sources available when viewing spells, feats and items.",
				UiUtils.concatArrays(new IndexedSettingsProperty[][]{Pcm5eSourcesSettingsProperty.values()}), getEncounterId()
		);
        views.add(showHideSources);

        SettingsSwitchListRow showHideTags = new SettingsSwitchListRow(this);
        showHideTags.setupSettingsSwitchList(
        		"Components visibility",
				"Manage visibility of components",
				UiUtils.concatArrays(new IndexedSettingsProperty[][]{Pcm5eViewsSettingsProperty.values()}), getEncounterId()
		);
        views.add(showHideTags);

        // These rows have no parent list, so the at-least-one check never blocks them. They are
        // added after both lists, in enum order.
        for (Pcm5eSettingsPropertyType settingsProperty : Pcm5eSettingsPropertyType.values()) {
        	SettingsSwitchRow settingsView = new SettingsSwitchRow(this);
        	settingsView.bindSettingWithIndex(settingsProperty, getEncounterId());
			views.add(settingsView);
		}

	    return views;
	}
}
