/*
 * Perk option that asks for short free text, labelled with the name. It records the answer by
 * appending it in parentheses to the perk's name.
 */
package app.perks

import com.belverio.tabletopgmhelper.dialog.user_input.model.EditTextUserInputData
import com.belverio.tabletopgmhelper.dialog.user_input.model.UserInputData
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.PerkDtTaken

internal class TextPerk(private val name: String) : PerkOption {
    override fun toUserInput(): UserInputData {
        return EditTextUserInputData(
            "short_text",
            null, name, true, -1
        )
    }

    override fun applyInfo(perkTaken: PerkDtTaken, info: String) {
        perkTaken.name += " ($info)"
    }
}
