/*
 * Shows a multi-choice input dialog row: the options go into a CheckerView with a hint label, and
 * the checked items are read back as one ";"-joined string. The read fails with a
 * UserInputDataException when too few items are checked.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.view

import android.graphics.Rect
import android.view.View
import android.widget.TextView
import com.belverio.tabletopgmhelper.R
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDataException
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment
import com.belverio.tabletopgmhelper.dialog.user_input.model.CheckerUserInputData
import com.belverio.tabletopgmhelper.ui.checker.CheckerView

class CheckerUserInputView(userInputDialogFragment: UserInputDialogFragment, data: CheckerUserInputData?) :
    UserInputView<CheckerUserInputData>(userInputDialogFragment, data) {

    override fun getLayoutId(): Int {
        return R.layout.checker_user_input_view
    }

    override fun initViews(userInputDialogFragment: UserInputDialogFragment?) {
        super.initViews(userInputDialogFragment)

        val checkerView = findViewById<CheckerView>(R.id.checkerView)
        // The options are shown as given, with no filtering or sorting.
        checkerView.setItems(data.options)
        val hintTextView = findViewById<TextView>(R.id.hintTextView)
        hintTextView.text = data.hint
    }

    @Throws(UserInputDataException::class)
    override fun getInput(): String {
        val checkedItems = findViewById<CheckerView>(R.id.checkerView).getCheckedItems<Any>()
        // A null minChecked counts as 0, so any count passes, including none; an empty selection
        // then returns "".
        if (checkedItems.size >= (data.minChecked ?: 0)) {
            // Items are joined with ";", the separator that CheckerUserInputData uses for defaults
            // and that readers split on.
            return checkedItems.joinToString(";")
        } else {
            // With minChecked 2 and one item checked, this reads "Please check at least 2 of
            // weapon properties" for the hint "Weapon properties".
            throw UserInputDataException("Please check at least ${data.minChecked} of ${data.hint.lowercase()}")
        }
    }

    /**
     * No child views are reported as unique for this input.
     */
    override fun getUniqueViews(): Array<View> = emptyArray()

    /**
     * Returning false means this view never takes focus.
     */
    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        return false
    }

    override fun setEnabled(enabled: Boolean) = TODO("Not yet implemented")
}
