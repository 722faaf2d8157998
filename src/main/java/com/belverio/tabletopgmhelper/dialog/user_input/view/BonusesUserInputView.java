/*
 * Input view that inflates the bonuses layout and exposes manageBonuses as the click handler that
 * BonusesUserInputView_ViewBinding attaches to the view with id button. The other overrides return
 * fixed values: null input, no unique views and no focus taken.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.view;

import android.graphics.Rect;
import android.view.View;

import butterknife.OnClick;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDataException;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputErrorException;

import java.util.List;

public class BonusesUserInputView extends UserInputView<com.belverio.tabletopgmhelper.dialog.user_input.model.UserInputData> {
    /**
     * Passes null for both the dialog fragment and the data. Being protected, it can only be
     * called from this package or from subclasses.
     */
    protected BonusesUserInputView() {
        super(null, null);
    }

    @Override
    protected void initViews(UserInputDialogFragment userInputDialogFragment) {
        super.initViews(userInputDialogFragment);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_user_input_bonuses;
    }

    @Override
    public String getInput() throws UserInputDataException, UserInputErrorException {
        return null;
    }

    @Override
    public View[] getUniqueViews() {
        return new View[0];
    }

    @Override
    public boolean requestFocus(int i, Rect rect) {
        return false;
    }

    @Override
    public void setEnabled(boolean b) {

    }

    @Override
    public void collectInput(List inputs) throws UserInputDataException, UserInputErrorException {

    }

    /**
     * Called through the debouncing click listener that the binding class sets on the view with id
     * button.
     */
    @OnClick
    public void manageBonuses() {
    }
}
