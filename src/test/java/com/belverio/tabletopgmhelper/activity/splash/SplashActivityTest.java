/*
 * Drives the real launch path and checks its results. It checks that the application class and the
 * launcher entry come from the manifest. It waits until SplashActivity starts the next screen,
 * then checks that the preload filled several tables. Last, it builds MainActivity from the
 * splash's own intent and compares its module list with ModuleType.getAvailableTypes().
 */
package com.belverio.tabletopgmhelper.activity.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.ThisApplication;
import com.belverio.tabletopgmhelper.activity.main.MainActivity;
import com.belverio.tabletopgmhelper.dialog.icons.model.IconData;
import com.belverio.tabletopgmhelper.encounters.ModuleType;
import com.belverio.tabletopgmhelper.encounters.player_character.model.Pcm5eMagicItem;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Feat5e;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.Spell;
import com.raizlabs.android.dbflow.sql.language.Select;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's start as Android runs it: the Application from the manifest, the launcher's splash
 * preload, then MainActivity with the modules.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void startPreloadsTheDataAndListsTheModules() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Robolectric builds the Application named in the manifest, so the context must be
        // ThisApplication.
        assertTrue(context instanceof ThisApplication);
        // The package's launch intent must resolve to SplashActivity, the entry point the test
        // then starts.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent next = null;
        // Polls up to 400 times, idling the main looper each time and sleeping 25 ms while nothing
        // has started, which allows about 10 s of real time for the preload.
        for (int i = 0; i < 400 && next == null; i++) {
            ShadowLooper.idleMainLooper();
            next = Shadows.shadowOf(splash).getNextStartedActivity();
            if (next == null) Thread.sleep(25);
        }
        assertNotNull("the splash never opened the next screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // What the preload wrote from the shipped assets.
        assertTrue(new Select().from(Pcm5eMagicItem.class).count() > 0);
        assertTrue(new Select().from(Feat5e.class).count() > 0);
        assertTrue(new Select().from(Spell.class).count() > 0);
        assertTrue(new Select().from(IconData.class).count() > 0);

        // MainActivity is built from the intent the splash started, so it receives whatever extras
        // the splash passed.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView modules = main.findViewById(R.id.main_modules_list);
        // The adapter shows one row per available module type, and the player character manager
        // must be one of them.
        assertEquals(ModuleType.getAvailableTypes().size(), modules.getAdapter().getItemCount());
        assertTrue(ModuleType.getAvailableTypes().contains(ModuleType.PLAYER_CHARACTER_MANAGER));
    }
}
