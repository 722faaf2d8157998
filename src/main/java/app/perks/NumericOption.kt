/*
 * Base for perk options that ask for a number in an edit-text input labelled with the name. Each
 * subclass supplies getCost, which becomes the input's last argument.
 */
package app.perks

import com.belverio.tabletopgmhelper.dialog.user_input.model.EditTextUserInputData
import com.belverio.tabletopgmhelper.dialog.user_input.model.UserInputData

internal abstract class NumericOption(private val name: String) : PerkOption {

    override fun toUserInput(): UserInputData {
        return EditTextUserInputData("numeric_type", null, name, true, getCost())
    }

    abstract fun getCost(): Int
    private val cost = -1
}
