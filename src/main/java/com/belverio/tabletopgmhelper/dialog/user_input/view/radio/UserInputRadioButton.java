/*
 * Builds one option of a radio group: a radio button labelled with the option's hint, with the
 * option's own input view nested in a container. A click reports this button's index to the
 * listener, and UserInputRadioGroup passes itself as that listener so it can uncheck the other
 * buttons. The group also calls setChecked, which enables the nested input only while this option
 * is checked. getInput returns the nested view's input.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.view.radio;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import butterknife.BindView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDataException;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputErrorException;
import com.belverio.tabletopgmhelper.dialog.user_input.model.RadioOption;
import com.belverio.tabletopgmhelper.dialog.user_input.view.UserInputView;

import app.dialog.forms.UserInputViewFactory;

public class UserInputRadioButton extends UserInputView<RadioOption> {

    public interface RadioSelectionListener {
        void onSelected(int index);
    }

    @BindView(R.id.radioButton)
    RadioButton radioButton;
    @BindView(R.id.containerLayout)
    ViewGroup containerLayout;

    /**
     * Position of this option among its siblings, passed back unchanged through onSelected.
     */
    private final int index;
    private final RadioSelectionListener listener;
    private UserInputView contentView;

    public UserInputRadioButton(UserInputDialogFragment userInputDialogFragment, RadioOption rawInputData, int index, RadioSelectionListener listener) {
        super(userInputDialogFragment, rawInputData);
        this.index = index;
        this.listener = listener;
    }

    @Override
    protected void initViews(UserInputDialogFragment userInputDialogFragment) {
        super.initViews(userInputDialogFragment);
        radioButton.setText(data.getHint());
        // The nested input view is built from the option's own input description.
        contentView = UserInputViewFactory.create(userInputDialogFragment, data.getOption());
        containerLayout.addView(contentView);
        radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told only when the click leaves the button checked. Otherwise
                // the button is checked again without notifying the listener, so a click never
                // leaves it cleared.
                if (radioButton.isChecked()) {
                    listener.onSelected(index);
                } else {
                    radioButton.setChecked(true);
                }
            }
        });
    }

    @Override
    public String getInput() throws UserInputDataException, UserInputErrorException {
        // Returns "" while no content view exists.
        if (contentView != null) {
            return contentView.getInput();
        } else {
            return "";
        }
    }

    @Override
    public View[] getUniqueViews() {
        return new View[]{radioButton, containerLayout};
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        // This row never takes focus itself.
        return false;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The radio button itself stays enabled, and only the nested input follows the state.
        if (contentView != null) {
            contentView.setEnabled(enabled);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_user_input_radio_layout;
    }

    /**
     * Unlike getInput and setEnabled, this has no null check, so initViews must already have
     * created contentView.
     */
    public void setChecked(boolean isChecked) {
        radioButton.setChecked(isChecked);
        contentView.setEnabled(isChecked);
    }
}
