/*
 * Saves a Pcm5eEffect through DBFlow, reads it back by encounter id, updates it and deletes it,
 * checking each step against a fresh query. FlowManager is set up on the Robolectric application
 * before each test and destroyed after, so rows do not carry over between tests.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.model.effect.pcm5e;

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

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class Pcm5eEffectTest {

    @Before
    public void setUp() {
        FlowManager.init(new FlowConfig.Builder(RuntimeEnvironment.getApplication()).build());
    }

    @After
    public void tearDown() {
        FlowManager.destroy();
    }

    private static Pcm5eEffect load(int encounterId) {
        // Returns the first effect of the encounter, or null once none is stored.
        return new Select().from(Pcm5eEffect.class)
                .where(Pcm5eEffectAdapter.ENCOUNTER_ID.eq(encounterId))
                .querySingle();
    }

    @Test
    public void effectIsSavedWithItsTimestampLoadedUpdatedAndDeleted() {
        Pcm5eEffect effect = new Pcm5eEffect();
        effect.setEncounterId(3);
        // The type is stored as its enum name and read back as the enum through getType.
        effect.setRawType(Pcm5eEffectType.BLINDED.name());
        effect.setTurnsLeft(2);
        effect.setTimestamp(new Date(0));
        effect.save();

        Pcm5eEffect loaded = load(3);
        assertEquals(Pcm5eEffectType.BLINDED, loaded.getType());
        assertEquals(2, loaded.getTurnsLeft());
        // Date(0) was set, yet the stored time is later and equals the saved object's own. So
        // saving replaces the timestamp, on the object as well as in the row.
        assertTrue(loaded.getTimestamp().getTime() > 0);
        assertEquals(effect.getTimestamp(), loaded.getTimestamp());

        loaded.setTurnsLeft(1);
        loaded.setActive(false);
        // Saving the loaded row updates the same record, which the next load reads.
        loaded.save();
        Pcm5eEffect updated = load(3);
        assertEquals(1, updated.getTurnsLeft());
        assertFalse(updated.getActive());

        updated.delete();
        assertNull(load(3));
    }
}
