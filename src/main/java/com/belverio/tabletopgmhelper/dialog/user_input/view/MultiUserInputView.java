/*
 * Composite input view holding one child input view for each item of its MultiUserInputData.
 * initViews builds each child with UserInputViewFactory and adds it to the container in item
 * order. collectInput then walks the children in that same order, so the inputs list lines up with
 * the data items. The section itself gives no single input of its own.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.view;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDataException;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputErrorException;
import com.belverio.tabletopgmhelper.dialog.user_input.model.MultiUserInputData;
import com.belverio.tabletopgmhelper.dialog.user_input.model.UserInputData;

import java.util.ArrayList;
import java.util.List;

import app.dialog.forms.UserInputViewFactory;

public class MultiUserInputView<D extends MultiUserInputData> extends UserInputView<D> {

    @BindView(R.id.containerLayout)
    protected ViewGroup container;
    /**
     * Filled in initViews; it stays null until then, and collectInput and getUniqueViews both
     * depend on it.
     */
    private List<UserInputView> userInputViews;

    public MultiUserInputView(UserInputDialogFragment userInputDialogFragment, D data) {
        super(userInputDialogFragment, data);
    }

    @Override
    protected void initViews(UserInputDialogFragment userInputDialogFragment) {
        super.initViews(userInputDialogFragment);
        userInputViews = new ArrayList<>();
        // The child view's concrete class is chosen by the factory from the data of each item.
        for (UserInputData data : this.data.getItems()) {
            UserInputView view = UserInputViewFactory.create(userInputDialogFragment, data);
            userInputViews.add(view);
            // Adding the child to the container in the same loop keeps the on-screen order equal
            // to the list order.
            this.container.addView(view);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_user_input_multi;
    }

    @Override
    public String getInput() throws UserInputDataException, UserInputErrorException {
        // Callers must gather this section's values through collectInput, which delegates to the
        // children.
        throw new UnsupportedOperationException("Section does not return input!");
    }

    @Override
    public boolean requestFocus(int i, Rect rect) {
        return false;
    }

    @Override
    public View[] getUniqueViews() {
        // Returns the child input views themselves, not their own unique views.
        return com.annimon.stream.Stream.of(userInputViews).toArray(MultiUserInputView::createViewArray);
    }

    @Override
    public void setEnabled(boolean b) {

    }

    @Override
    public void collectInput(List<String> inputs) throws UserInputDataException, UserInputErrorException {
        // Each child appends its own values, so a nested MultiUserInputView expands in place. An
        // exception from any child stops collection, leaving the earlier children's values already
        // in the list.
        for (UserInputView userInputView : userInputViews) {
            userInputView.collectInput(inputs);
        }
    }

    public List<UserInputView> getUserInputViewList(){
        return userInputViews;
    }

    /**
     * Gives toArray a View array of the exact size the stream produces.
     */
    private static View[] createViewArray(int size) {
        return new View[size];
    }
}
