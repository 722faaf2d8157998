/*
 * A multi input of type "section" with a hint and a collapsible flag, both fixed at construction;
 * children are added through addItem.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.model;

public class SectionUserInputData extends MultiUserInputData {
    private final boolean collapsible;

    public SectionUserInputData(boolean collapsible, String hint) {
        super("section", hint);
        this.collapsible = collapsible;
    }

    public boolean isCollapsible() {
        return collapsible;
    }

}
