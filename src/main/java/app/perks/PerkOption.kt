package app.perks

import com.belverio.tabletopgmhelper.dialog.user_input.model.UserInputData
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PerkDtTaken

/**
 * An extra answer a perk asks for when it is taken: the input shown to the user, and how the
 * answer is written into the taken perk.
 */
interface PerkOption {
    fun toUserInput(): UserInputData

    fun applyInfo(perkTaken: PerkDtTaken, info: String)
}
