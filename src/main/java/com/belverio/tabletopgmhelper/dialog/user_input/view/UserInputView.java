/*
 * Base FrameLayout for one dialog field, holding its typed data and returning the entered value as
 * a string. The constructor runs initViews, which by default inflates getLayoutId into this view,
 * binds fields with ButterKnife and sets a generated id, then gives each view from getUniqueViews
 * a fresh id.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDataException;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputErrorException;
import com.belverio.tabletopgmhelper.dialog.user_input.model.UserInputData;

import java.util.List;

public abstract class UserInputView<D extends UserInputData> extends FrameLayout {
    protected D data;

    public UserInputView(UserInputDialogFragment dialogFragment, D data) {
        super(dialogFragment.getContext());
        this.data = data;
        // initViews runs here, before subclass field initializers, so a subclass field set in it
        // must have no initializer or it is overwritten afterwards.
        initViews(dialogFragment);
        initIds();
    }

    private void assignUniqueViewIds() {
        // Fresh ids keep views inflated from the same layout in several fields from sharing one
        // id.
        for (View v : getUniqueViews()) {
            v.setId(generateViewId());
        }
    }

    protected void initViews(UserInputDialogFragment dialogFragment) {
        int layoutId = getLayoutId();
        // A layout id of 0 skips inflation and binding.
        if (layoutId != 0) {
            LayoutInflater.from(getContext()).inflate(layoutId, this);
            ButterKnife.bind(this);
        }
        setId(generateViewId());
    }

    @Override
    public abstract void setEnabled(boolean enabled);

    public abstract String getInput() throws UserInputDataException, UserInputErrorException;

    protected abstract int getLayoutId();

    private void initIds() {
        assignUniqueViewIds();
    }

    public void collectInput(List<String> inputData) throws UserInputDataException, UserInputErrorException {
        // If getInput throws, nothing is added to the list.
        inputData.add(getInput());
    }

    public abstract View[] getUniqueViews();
}
