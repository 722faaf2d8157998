/*
 * A damage types list input with the fixed type "damage_dice_types_list"; its separator and
 * uniqueness rules come from the parent.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.model;

public class DamageDiceTypesUserInputData extends DamageTypesUserInputData {
    public DamageDiceTypesUserInputData(String initialContent, String hint) {
        super(initialContent, hint, "damage_dice_types_list");
    }
}
