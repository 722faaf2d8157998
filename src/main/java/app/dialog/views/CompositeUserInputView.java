package app.dialog.views;

import android.view.View;
import android.widget.CheckBox;

import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.dialog.user_input.model.CompositeUserInputData;
import com.belverio.tabletopgmhelper.dialog.user_input.view.UserInputCheckBox;
import com.belverio.tabletopgmhelper.dialog.user_input.view.double_user_input_view.DoubleUserInputView;

/**
 * A check box with a second input that is shown, and collected, only while the box is ticked.
 */
public class CompositeUserInputView extends DoubleUserInputView<UserInputCheckBox, CheckBox, CompositeUserInputData> {

    public CompositeUserInputView(UserInputDialogFragment userInputDialogFragment, CompositeUserInputData inputData) {
        super(userInputDialogFragment, inputData);
    }

    @Override
    protected CheckBox createDependentView(UserInputCheckBox primaryView) {
        return primaryView.getCheckbox();
    }

    @Override
    protected void setDependentView(CheckBox checkBox) {
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> showSecondary(isChecked));
        // The box may already be ticked by its initial content.
        showSecondary(checkBox.isChecked());
    }

    private void showSecondary(boolean show) {
        setSecondaryViewEnabled(show);
        secondaryView.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
