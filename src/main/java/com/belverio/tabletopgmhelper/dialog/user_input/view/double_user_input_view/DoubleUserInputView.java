/*
 * Builds a composite input from two child input views. After the base initViews builds the child
 * list, the first child becomes the primary and the second the secondary. A subclass then derives
 * a dependent view from the primary and installs it. The subclass turns the secondary on or off
 * through setSecondaryViewEnabled. collectInput writes that flag first, then the primary's input,
 * then the secondary's input only when it is on, so whoever reads the sequence must check the flag
 * first.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.view.double_user_input_view;

import android.graphics.Rect;
import android.view.View;

import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDataException;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputErrorException;
import com.belverio.tabletopgmhelper.dialog.user_input.model.CompositeUserInputData;
import com.belverio.tabletopgmhelper.dialog.user_input.view.MultiUserInputView;
import com.belverio.tabletopgmhelper.dialog.user_input.view.UserInputView;

import com.annimon.stream.Stream;

import java.util.List;

public abstract class DoubleUserInputView<PV extends UserInputView, V extends View, D extends CompositeUserInputData> extends MultiUserInputView<D> {

    protected PV primaryView;
    protected UserInputView secondaryView;
    /**
     * Stays false until a subclass calls setSecondaryViewEnabled. It only affects what
     * collectInput writes.
     */
    private boolean secondaryEnabled;

    public DoubleUserInputView(UserInputDialogFragment userInputDialogFragment, D inputData) {
        super(userInputDialogFragment, inputData);
    }

    @Override
    protected void initViews(UserInputDialogFragment userInputDialogFragment) {
        super.initViews(userInputDialogFragment);
        // The cast is unchecked because of erasure. The child list must hold at least two views,
        // and the first must be of the subclass's primary type.
        primaryView = (PV) getUserInputViewList().get(0);
        secondaryView = getUserInputViewList().get(1);
        // Runs only after both fields are set, so the subclass can use the primary while it builds
        // the dependent view.
        V dependentView = createDependentView(primaryView);
        setDependentView(dependentView);
    }

    protected abstract V createDependentView(PV primaryView);

    @Override
    public void collectInput(List<String> partialInputSequence) throws UserInputDataException, UserInputErrorException {
        // When the secondary is off, the sequence gains "false" followed by the primary's entries
        // and nothing else.
        partialInputSequence.add(String.valueOf(secondaryEnabled));
        primaryView.collectInput(partialInputSequence);
        if (secondaryEnabled) {
            secondaryView.collectInput(partialInputSequence);
        }
    }

    @Override
    public View[] getUniqueViews() {
        // Views from both children are returned even when the secondary is off.
        return Stream.concat(Stream.of(primaryView.getUniqueViews()), Stream.of(secondaryView.getUniqueViews())).toArray(View[]::new);
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        return primaryView.requestFocus();
    }

    @Override
    public void setEnabled(boolean enabled) {
        primaryView.setEnabled(enabled);
        // Enables or disables both children whatever secondaryEnabled holds.
        secondaryView.setEnabled(enabled);
    }

    protected abstract void setDependentView(V view);

    protected void setSecondaryViewEnabled(boolean enabled) {
        secondaryEnabled = enabled;
    }
}
