/*
 * Links a spinner to the secondary input of a two-part dialog input. On each selection the
 * selected item is checked against the data's choices, and the secondary view is enabled and
 * shown, or disabled and hidden, to match. The check also runs once when the listener is
 * installed.
 */
package app.dialog.views;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatSpinner;

import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.dialog.user_input.model.SpinnerDoubleUserInputData;
import com.belverio.tabletopgmhelper.dialog.user_input.view.SpinnerUserInputView;
import com.belverio.tabletopgmhelper.dialog.user_input.view.double_user_input_view.DoubleUserInputView;

import com.annimon.stream.Stream;

/**
 * A spinner with a second input that is shown, and collected, only while the selected option is
 * one of the data's choices. Options and choices are compared by their text.
 */
public class SpinnerDoubleUserInputView extends DoubleUserInputView<SpinnerUserInputView, AppCompatSpinner, SpinnerDoubleUserInputData> {

    public SpinnerDoubleUserInputView(UserInputDialogFragment userInputDialogFragment, SpinnerDoubleUserInputData inputData) {
        super(userInputDialogFragment, inputData);
    }

    @Override
    protected AppCompatSpinner createDependentView(SpinnerUserInputView primaryView) {
        // The primary view's spinner is the view whose selection the secondary input depends on.
        return primaryView.getSpinner();
    }

    @Override
    protected void setDependentView(AppCompatSpinner spinner) {
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                showSecondary(isChoice(parent.getItemAtPosition(position)));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                showSecondary(false);
            }
        });
        // The spinner already holds its initial selection.
        showSecondary(isChoice(spinner.getSelectedItem()));
    }

    private boolean isChoice(Object option) {
        // No selection, or no choices list, keeps the secondary input hidden.
        if (option == null || data.getChoices() == null) {
            return false;
        }
        String optionText = option.toString();
        // Both sides are compared by toString. For choices ["Other"], selecting "Other" shows the
        // input and any other option hides it. Null choices are skipped.
        return Stream.of(data.getChoices()).anyMatch(choice -> choice != null && choice.toString().equals(optionText));
    }

    private void showSecondary(boolean show) {
        // Enabled state and visibility change together here, so a hidden input is also disabled.
        setSecondaryViewEnabled(show);
        secondaryView.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
