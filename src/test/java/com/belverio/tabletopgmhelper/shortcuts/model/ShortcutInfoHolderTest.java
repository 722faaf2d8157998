/*
 * Checks the full DBFlow life of one shortcut usage record. A fresh FlowManager is set up before
 * the test and destroyed after it. The test saves the record by incrementing it, loads it back by
 * shortcut id, increments it again and deletes it. Along the way it checks the count, the parsed
 * encounter id, the class name and the time stamp.
 */
package com.belverio.tabletopgmhelper.shortcuts.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Select;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ShortcutInfoHolderTest {

    @Before
    public void setUp() {
        // DBFlow must be initialised before any model is saved or queried; destroy in tearDown
        // leaves nothing for the next test.
        FlowManager.init(new FlowConfig.Builder(RuntimeEnvironment.getApplication()).build());
    }

    @After
    public void tearDown() {
        FlowManager.destroy();
    }

    private static ShortcutInfoHolder load(String shortcutId) {
        return new Select().from(ShortcutInfoHolder.class)
                .where(ShortcutInfoHolderAdapter.SHORTCUT_ID.eq(shortcutId))
                .querySingle();
    }

    @Test
    public void usageIsSavedLoadedUpdatedAndDeleted() {
        long before = System.currentTimeMillis();
        // increment also saves: the row can be loaded straight away. The 7 after the semicolon in
        // the id is read back as encounter id 7.
        new ShortcutInfoHolder("PCM;7", "Manager").increment();

        ShortcutInfoHolder loaded = load("PCM;7");
        assertEquals(1, loaded.getCount());
        assertEquals(7, loaded.getEncounterId());
        assertEquals("Manager", loaded.getEncounterManagerClassName());
        // The date is set when the record is saved, so it is at least the time taken before the
        // save.
        assertTrue(loaded.getDate() >= before);

        loaded.increment();
        // The loaded copy's increment updates the same row, so the count goes from 1 to 2 and the
        // table still holds one row.
        assertEquals(2, load("PCM;7").getCount());
        assertEquals(1, new Select().from(ShortcutInfoHolder.class).count());

        loaded.delete();
        assertFalse(loaded.exists());
        assertNull(load("PCM;7"));
    }
}
