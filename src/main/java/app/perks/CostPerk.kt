/*
 * Numeric perk option that reports a fixed cost of 2 to its input and passes the entered text to
 * the perk's setCost.
 */
package app.perks

import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PerkDtTaken

internal class CostPerk(name: String) : NumericOption(name) {
    private val cost = 2

    override fun applyInfo(perkTaken: PerkDtTaken, info: String) {
        perkTaken.setCost(info)
    }

    override fun getCost(): Int {
        return cost
    }

}
