/*
 * Checks the DT class table against a real DBFlow database under Robolectric. It covers three
 * behaviours: class names read back sorted, class skills taken from the description's choice list,
 * and asynchronous transactions that either commit and report success or roll back and report the
 * thrown error. FlowManager is initialised before each test and destroyed after it, so every init
 * is paired with a destroy.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_dt.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.Select;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class ClassDtV1Test {

    /**
     * Initialises DBFlow against the Robolectric application; the save calls and Select queries in
     * every test need it.
     */
    @Before
    public void setUp() {
        FlowManager.init(new FlowConfig.Builder(RuntimeEnvironment.getApplication()).build());
    }

    @After
    public void tearDown() {
        // Undoes setUp, so the next test's init starts from a destroyed manager.
        FlowManager.destroy();
    }

    /**
     * Builds an unsaved class with only name and description set; callers call save when the table
     * must hold it.
     */
    private static ClassDtV1 dtClass(String name, String description) {
        ClassDtV1 dtClass = new ClassDtV1();
        dtClass.setName(name);
        dtClass.setClassDescription(description);
        return dtClass;
    }

    private static ClassDtV1 find(String name) {
        // querySingle gives null when no row has this name, which the rollback test relies on.
        return new Select().from(ClassDtV1.class).where(ClassDtV1Adapter.NAME.eq(name)).querySingle();
    }

    @Test
    public void classNamesComeFromTheTableSortedByName() {
        // Saved out of alphabetical order, so the assertion shows getClassNames sorts by name
        // rather than keeping insertion order.
        dtClass("Warden", "").save();
        dtClass("Arcanist", "").save();
        dtClass("Knight", "").save();

        assertEquals(Arrays.asList("Arcanist", "Knight", "Warden"), ClassDtV1.getClassNames());
    }

    @Test
    public void classSkillsAreTheChoicesOfTheDescription() {
        ClassDtV1 knight = dtClass("Knight",
                "Trained skills: Athletics. Choose two: Stealth, Lore Innate skills: Endurance");
        knight.save();

        assertEquals(Arrays.asList("Stealth", "Lore"), find("Knight").getClassSkills());
        // A description with no choice list gives an empty list, not null; this class is never
        // saved.
        assertTrue(dtClass("Scout", "No skills listed").getClassSkills().isEmpty());
    }

    @Test
    public void transactionCommitsAndReportsSuccess() {
        DatabaseDefinition database = FlowManager.getDatabase("EncountersDatabase");
        AtomicReference<Object> result = new AtomicReference<>();

        // The save runs inside the transaction, and the success and error callbacks each write
        // into result.
        database.beginTransactionAsync(wrapper -> dtClass("Warden", "").save())
                .success(transaction -> result.set("success"))
                .error((transaction, error) -> result.set(error))
                .execute();
        // The callbacks arrive through the main looper, so it is idled before result is read.
        ShadowLooper.idleMainLooper();

        assertEquals("success", result.get());
        assertNotNull(find("Warden"));
    }

    @Test
    public void failingTransactionRollsBackAndReportsTheError() {
        DatabaseDefinition database = FlowManager.getDatabase("EncountersDatabase");
        AtomicReference<Object> result = new AtomicReference<>();
        IllegalStateException failure = new IllegalStateException("broken");

        database.beginTransactionAsync(wrapper -> {
                    // The row is saved before the throw, so finding no Warden afterwards shows the
                    // save was rolled back.
                    dtClass("Warden", "").save();
                    throw failure;
                })
                .success(transaction -> result.set("success"))
                .error((transaction, error) -> result.set(error))
                .execute();
        ShadowLooper.idleMainLooper();

        // The error callback receives the very exception thrown inside the transaction.
        assertEquals(failure, result.get());
        assertNull(find("Warden"));
    }
}
