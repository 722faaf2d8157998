/*
 * Records the picked choice by appending it to the perk name, so name X with choice Y becomes "X
 * (Y)".
 */
package app.perks

import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PerkDtTaken

internal class ChoicePerk(name: String, choices: List<String>) : ChoiceOption(name, choices) {
    override fun applyInfo(perkTaken: PerkDtTaken, info: String) {
        perkTaken.name += " ($info)"
    }
}
