/*
 * Tests how DarkModeSettingsProperty.handleDarkMode turns the stored follow-system and dark-mode
 * settings into AppCompatDelegate's default night mode. Each test writes settings first and then
 * calls handleDarkMode, which reads them again on every call.
 */
package com.belverio.tabletopgmhelper.activity.settings.presenter.type;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatDelegate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import injector.Injector;

@RunWith(RobolectricTestRunner.class)
public class DarkModeSettingsPropertyTest {

    @Before
    public void setUp() {
        // The Injector gets the Robolectric application before any property is written or read.
        Injector.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void followingTheSystemWinsOverTheStoredDarkMode() {
        // FOLLOW_SYSTEM_MODE is not written here, so it keeps its default. The expected
        // FOLLOW_SYSTEM result shows that this default beats DARK_MODE set to true.
        DarkModeSettingsProperty.DARK_MODE.writeToSettings(true);
        DarkModeSettingsProperty.handleDarkMode();

        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void withoutFollowingTheSystemTheStoredModeIsUsed() {
        // Follow-system is switched off first; only then does DARK_MODE decide the result. true
        // gives MODE_NIGHT_YES, and false on the next call gives MODE_NIGHT_NO.
        DarkModeSettingsProperty.FOLLOW_SYSTEM_MODE.writeToSettings(false);
        DarkModeSettingsProperty.DARK_MODE.writeToSettings(true);
        DarkModeSettingsProperty.handleDarkMode();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());

        DarkModeSettingsProperty.DARK_MODE.writeToSettings(false);
        DarkModeSettingsProperty.handleDarkMode();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }
}
