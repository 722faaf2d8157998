/*
 * An image picker input of type "image_picker", whose package-visible selected index starts at -1.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.model;

public class ImagePickerUserInputData extends UserInputData {

    int selectedIndex = -1;

    public ImagePickerUserInputData(String initialContent, String hint) {
        super("image_picker", initialContent, hint);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }
}
