/*
 * Base for perk options that ask the user to pick one of a fixed list of strings, shown as a
 * spinner labelled with the name.
 */
package app.perks

import com.belverio.tabletopgmhelper.dialog.user_input.model.SpinnerUserInputData
import com.belverio.tabletopgmhelper.dialog.user_input.model.UserInputData

internal abstract class ChoiceOption(private val name: String, private val choices: List<String>) : PerkOption {

    override fun toUserInput(): UserInputData {
        return SpinnerUserInputData(null, name, choices, null)
    }
}
