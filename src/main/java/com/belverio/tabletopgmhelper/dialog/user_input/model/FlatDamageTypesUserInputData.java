/*
 * A damage types list input with the fixed type "flat_damage_types_list"; its separator and
 * uniqueness rules come from the parent.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.model;

public class FlatDamageTypesUserInputData extends DamageTypesUserInputData {
    public FlatDamageTypesUserInputData(String initialContent, String hint) {
        super(initialContent, hint, "flat_damage_types_list");
    }
}
