/*
 * A container input whose children are kept, in the order added, in a UserInputDataList. They come
 * in through the varargs constructor or addItem. The public constructors use type "multi" with no
 * content or hint, while the protected one lets subclasses set their own type and hint.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.model;

import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDataList;

import java.util.Arrays;

public class MultiUserInputData extends UserInputData {

    private final UserInputDataList items = new UserInputDataList();

    public MultiUserInputData() {
        super("multi", null, null);
    }

    public MultiUserInputData(UserInputData... items) {
        this();
        this.items.addAll(Arrays.asList(items));
    }

    protected MultiUserInputData(String type, String hint) {
        super(type, null, hint);
    }

    public void addItem(UserInputData item) {
        items.add(item);
    }

    public UserInputDataList getItems() {
        return items;
    }
}
