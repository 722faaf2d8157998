/*
 * Pairs a spinner as the first item with any second input, under type "spinner_double". It also
 * stores a separate choices list, which is kept as a field and not as an item.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.model;

import java.util.List;

public class SpinnerDoubleUserInputData extends CompositeUserInputData<SpinnerUserInputData, UserInputData> {

    private final List<?> choices;

    public SpinnerDoubleUserInputData(SpinnerUserInputData multiplierInput, UserInputData secondaryInput, List<?> choices) {
        super(multiplierInput, secondaryInput, "spinner_double");
        this.choices = choices;
    }

    public List<?> getChoices() {
        return choices;
    }
}
