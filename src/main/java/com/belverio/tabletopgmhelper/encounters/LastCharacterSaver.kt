/*
 * Records which encounter was used last as "<abbreviation>;<id>" in a string preference, and turns
 * that string back into an encounter manager through the repository.
 */
package com.belverio.tabletopgmhelper.encounters

import com.belverio.tabletopgmhelper.settings.StringPreferencesProperty
import app.encounter.storage.EncounterRepository

class LastCharacterSaver(private val encounterId: Int, private val moduleType: ModuleType) {
    companion object {
        /**
         * Returns null unless the value splits into exactly two parts with a known abbreviation
         * and an integer id. "<abbr>;abc" or a value with no ";" both give null.
         */
        fun lastEncounterManager(): EncounterManager<*>? {
            return StringPreferencesProperty.LAST_CHARACTER.getSettingsValue()
                .split(";")
                .let { splitted ->
                    if (splitted.size == 2) {
                        ModuleType.fromAbbreviation(splitted[0])
                            ?.let { moduleType ->
                                splitted[1].toIntOrNull()
                                    ?.let { EncounterRepository.getInstance().findByPk(moduleType.moduleManagerType, it) }
                            }
                    } else null
                }
        }
    }

    fun save() {
        // An abbreviation that itself contains ";" would split into more than two parts and could
        // not be read back.
        StringPreferencesProperty.LAST_CHARACTER.writeToSettings(moduleType.moduleAbbreviation + ";" + encounterId)
    }
}
