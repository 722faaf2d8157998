/*
 * Manages an encounter that is itself a player character, which it loads and saves directly. After
 * each save it also records that character as the last one used, for later restore.
 */
package com.belverio.tabletopgmhelper.encounters

import com.belverio.tabletopgmhelper.model.AbstractPlayerCharacter

abstract class AbstractPcmManager<P : AbstractPlayerCharacter<*, *, *, *, P>>(
    encounter: P, encounterListener: EncounterListener?
) : EncounterManager<P>(encounter, encounterListener) {

    @Transient
    var lastCharacterManager: LastCharacterSaver? = null

    /**
     * Loads stored data first, then clears the derived values so they are worked out again from
     * what was just loaded.
     */
    fun reloadPlayerCharacter() {
        (encounter as AbstractPlayerCharacter<*, *, *, *, *>)
            .apply {
                load()
                invalidate()
                invalidateFendeDex()
                invalidateBonuses()
            }
    }

    /**
     * The character is written before it is recorded as last, so the stored id always points to
     * data already saved.
     */
    override fun saveEncounter() {
        (encounter as AbstractPlayerCharacter<*, *, *, *, *>).save()
        // The saver is made once and reused. Being transient, it is null again after this manager
        // is deserialized.
        if (lastCharacterManager == null) {
            lastCharacterManager = LastCharacterSaver(encounterId, encounterMetadata)
        }
        lastCharacterManager?.save()
    }
}
