/*
 * Holds two inputs as the items of a multi input under a type the caller gives. The primary is
 * added before the secondary, and the hint is null.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.model;

public class CompositeUserInputData<P extends UserInputData, S extends UserInputData> extends MultiUserInputData {

    public CompositeUserInputData(P primary, S secondary, String type) {
        super(type, null);
        addItem(primary);
        addItem(secondary);
    }
}
