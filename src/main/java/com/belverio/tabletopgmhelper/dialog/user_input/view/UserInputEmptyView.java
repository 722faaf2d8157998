/*
 * Placeholder input with no data and no widgets. It inflates an empty layout, refuses focus,
 * returns null as its input and ignores enable changes.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.view;

import android.graphics.Rect;
import android.view.View;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDataException;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputErrorException;

public class UserInputEmptyView extends UserInputView {

    public UserInputEmptyView(UserInputDialogFragment fragment) {
        // The data is null, so no method here may read data.
        super(fragment, null);
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        return false;
    }

    @Override
    public String getInput() throws UserInputDataException, UserInputErrorException {
        // Returns null rather than an empty string, so callers get no value at all.
        return null;
    }

    @Override
    public View[] getUniqueViews() {
        return new View[0];
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Nothing to do here
    }

    @Override
    protected int getLayoutId() {
        return R.layout.empty_view;
    }
}
