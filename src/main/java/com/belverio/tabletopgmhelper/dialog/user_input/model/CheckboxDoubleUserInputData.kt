/*
 * Pairs a checkbox input with a second input of any type, tagged as "checkbox_double".
 */
package com.belverio.tabletopgmhelper.dialog.user_input.model

class CheckboxDoubleUserInputData<S : UserInputData>(
    primaryUserInputData: CheckBoxUserInputData,
    secondaryUserInputData: S
) : CompositeUserInputData<CheckBoxUserInputData, S>(primaryUserInputData, secondaryUserInputData, "checkbox_double")
