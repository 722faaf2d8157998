/*
 * A checkbox input whose value is the box's state as the text "true" or "false". initViews fills
 * the hint, applies any initial content and makes the whole row a tap target that flips the box.
 * getInput then reads the state back as a string.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.view;

import android.graphics.Rect;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.dialog.user_input.model.UserInputData;

public class UserInputCheckBox extends UserInputView<UserInputData> {

    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.hintTextView)
    TextView hintTextView;

    public UserInputCheckBox(UserInputDialogFragment fragment, UserInputData data) {
        super(fragment, data);
    }

    /**
     * Takes a View only so it fits the OnClickListener method reference set in initViews; the
     * clicked view is ignored.
     */
    private void toggleChecked(View v) {
        checkBox.setChecked(!checkBox.isChecked());
    }

    @Override
    protected void initViews(UserInputDialogFragment fragment) {
        super.initViews(fragment);
        hintTextView.setText(data.getHint());
        // When there is no initial content, the box keeps the state from the layout.
        // Boolean.parseBoolean ignores case, so "TRUE" checks the box and any other text unchecks
        // it.
        if (data.getInitialContent() != null) {
            checkBox.setChecked(Boolean.parseBoolean(data.getInitialContent()));
        }
        // The row, not only the small box, takes taps, and each tap calls toggleChecked.
        this.setClickable(true);
        this.setFocusable(true);
        this.setOnClickListener(this::toggleChecked);
    }

    public CheckBox getCheckbox() {
        return checkBox;
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        // Always refuses focus requests; false reports that focus was not taken.
        return false;
    }

    @Override
    public String getInput() {
        return String.valueOf(checkBox.isChecked());
    }

    @Override
    public View[] getUniqueViews() {
        return new View[] {checkBox};
    }

    @Override
    public void setEnabled(boolean enabled) {
        checkBox.setEnabled(enabled);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_user_input_checkbox;
    }
}
