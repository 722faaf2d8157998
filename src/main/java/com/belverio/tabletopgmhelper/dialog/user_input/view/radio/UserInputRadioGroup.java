/*
 * Builds a single-choice input from UserInputRadioButton rows. initViews takes the starting index
 * from the data's initial content, creates one row per option with indices counting up from 0,
 * checks only the row at that index and registers itself as every row's listener. When a row
 * reports a click, onSelected records the index, unchecks the other rows and enables the chosen
 * one. getInput reads only the selected row.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.view.radio;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDataException;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputErrorException;
import com.belverio.tabletopgmhelper.dialog.user_input.model.RadioGroupUserInputData;
import com.belverio.tabletopgmhelper.dialog.user_input.model.RadioOption;
import com.belverio.tabletopgmhelper.dialog.user_input.view.UserInputView;
import com.belverio.tabletopgmhelper.utils.TextFormatUtils;

import java.util.ArrayList;
import java.util.List;

public class UserInputRadioGroup extends UserInputView<RadioGroupUserInputData> implements UserInputRadioButton.RadioSelectionListener {

    @BindView(R.id.hintTextView)
    TextView hintTextView;
    @BindView(R.id.radioGroup)
    ViewGroup radioGroupLayout;

    private List<UserInputRadioButton> buttons;
    /**
     * Kept in step with the clicked row by onSelected, and getInput uses it to choose which row to
     * read.
     */
    private int selectedIndex;

    public UserInputRadioGroup(UserInputDialogFragment userInputDialogFragment, RadioGroupUserInputData rawInputData) {
        super(userInputDialogFragment, rawInputData);
    }

    @Override
    public void onSelected(int index) {
        selectedIndex = index;
        int buttonCount = buttons.size();
        for (int i = 0; i < buttonCount; ++i) {
            if (index != i) {
                // setChecked(false) also disables that row's nested input.
                buttons.get(i).setChecked(false);
            } else{
                // The chosen row is only enabled here, because its own click has already checked
                // it.
                buttons.get(i).setEnabled(true);
            }
        }
    }

    @Override
    protected void initViews(UserInputDialogFragment userInputDialogFragment) {
        super.initViews(userInputDialogFragment);
        buttons = new ArrayList<>();
        String initialContent = data.getInitialContent();
        // Null initial content keeps option 0, and "2" selects the third option.
        int selectedIndex = 0;
        if (initialContent != null) {
            selectedIndex = TextFormatUtils.parseIntOrZero(initialContent);
        }
        this.selectedIndex = selectedIndex;
        // Starts at -1 so that the pre-increment gives the first option index 0.
        int index = -1;
        for (RadioOption option : data.getOptions()) {
            UserInputRadioButton button = new UserInputRadioButton(userInputDialogFragment, option, ++index, this);
            // With initial content "1" and three options, only the second row is checked and has
            // its nested input enabled.
            button.setChecked(index == selectedIndex);
            radioGroupLayout.addView(button);
            buttons.add(button);
        }
        hintTextView.setText(data.getHint());
    }

    // Input is the selected option's index, then ';', then that option's own input.
    @Override
    public String getInput() throws UserInputDataException, UserInputErrorException {
        return String.valueOf(selectedIndex)  + ";" + buttons.get(selectedIndex).getInput();
    }

    @Override
    public View[] getUniqueViews() {
        // The group offers no views of its own.
        return new View[0];
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        return false;
    }

    @Override
    public void setEnabled(boolean enabled) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_user_input_radio_box;
    }
}
