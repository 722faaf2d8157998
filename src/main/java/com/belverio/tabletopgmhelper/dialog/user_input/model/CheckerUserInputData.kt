/*
 * Holds a multi-choice input: its options, defaults joined with ";", and an optional minimum
 * checked count.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.model

class CheckerUserInputData(
    val options: List<Any>,
    hint: String,
    defaultValues: List<Any>?,
    val minChecked: Int? = null
) : UserInputData("checker", defaultValues?.joinToString(";"), hint) {

    companion object
}
