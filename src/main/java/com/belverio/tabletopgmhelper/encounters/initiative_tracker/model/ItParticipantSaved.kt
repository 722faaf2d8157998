/*
 * Converts initiative-tracker participants to and from a saved form that keeps only their
 * descriptive fields, not their place in an encounter.
 */
package com.belverio.tabletopgmhelper.encounters.initiative_tracker.model

class ItParticipantSaved : ItParticipant() {

    /**
     * The note goes into noteToSave, while fromParticipant copies noteId. encounterId is not
     * copied, so it keeps ItParticipant's default.
     */
    fun toBaseParticipant(): ItParticipant = ItParticipant().let {
        it.name = name
        it.description = description
        it.iconId = iconId
        it.noteToSave = note
        it.playerCharacter = playerCharacter
        it
    }

    companion object {
        /**
         * Copies only name, description, icon, note id and player-character flag. encounterId is always set to -2.
         */
        fun fromParticipant(itParticipant: ItParticipant) = ItParticipantSaved().apply {
            name = itParticipant.name
            description = itParticipant.description
            iconId = itParticipant.iconId
            noteId = itParticipant.noteId
            playerCharacter = itParticipant.playerCharacter
            encounterId = -2
        }
    }
}
