/*
 * Sets the list rules shared by damage type inputs: a ":di:" separator, no duplicates, a
 * uniqueness message and a selection limit of 0. Subclasses supply the type.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.model;

public class DamageTypesUserInputData extends DelimitedUserInputData {
    public DamageTypesUserInputData(String initialContent, String hint, String type) {
        super(initialContent, hint, ":di:", "Damage types should be unique.", type, false, 0);
    }
}
