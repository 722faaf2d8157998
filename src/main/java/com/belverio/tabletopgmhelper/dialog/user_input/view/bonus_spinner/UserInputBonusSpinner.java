/*
 * Dialog field pairing a free-text bonus with a spinner of options, stored as one separator-joined
 * string. initViews splits the initial content with DelimitedPair to prefill the bonus and
 * preselect the option matching the second part; getInput rebuilds the string from the formatted
 * bonus, the separator and the selected item.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.view.bonus_spinner;

import android.graphics.Rect;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.material.textfield.TextInputLayout;
import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputErrorException;
import com.belverio.tabletopgmhelper.dialog.user_input.model.AutoCompleteUserInputDataBase;
import com.belverio.tabletopgmhelper.dialog.user_input.view.UserInputView;
import com.belverio.tabletopgmhelper.utils.TextFormatUtils;
import com.belverio.tabletopgmhelper.utils.UiUtils;

import java.util.List;

public class UserInputBonusSpinner extends UserInputView<AutoCompleteUserInputDataBase> {
    @BindView(R.id.dialogEditText)
    protected EditText dialogEditText;
    @BindView(R.id.dialogTextInputLayout)
    protected TextInputLayout dialogTextInputLayout;
    @BindView(R.id.hintTextView)
    protected TextView hintTextView;
    @BindView(R.id.spinner)
    Spinner spinner;
    private String separator;

    public UserInputBonusSpinner(UserInputDialogFragment dialogFragment, AutoCompleteUserInputDataBase data) {
        super(dialogFragment, data);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_user_input_bonus_spinner;
    }

    @Override
    protected void initViews(UserInputDialogFragment dialogFragment) {
        super.initViews(dialogFragment);
        // The data's default option serves as the separator, falling back to ";" when unset; the
        // same value splits the initial content and joins getInput's result.
        separator = data.getDefaultOption() != null ? data.getDefaultOption() : ";";
        DelimitedPair pair = new DelimitedPair(data.getInitialContent(), separator);
        hintTextView.setHint(data.getHint());
        // The field's own name goes into hintTextView, while the text box is labelled "Bonus".
        dialogTextInputLayout.setHint("Bonus");
        dialogEditText.setText(pair.getFirst());

        List options = ((AutoCompleteUserInputDataBase) this.data).getOptions();
        int length = options.size();
        ArrayAdapter adapter = UiUtils.createListAdapter(getContext(), options);
        spinner.setAdapter(adapter);
        String secondFromContent = pair.getSecond();
        // The second part is null only when there is no initial content; e.g. options [Melee,
        // Ranged] with "+2;Ranged" select position 1, and no match keeps the adapter's default
        // selection.
        if (secondFromContent != null) {
            int position = -1;
            for (int i = 0; i < length; i++) {
                if (options.get(i).toString().equals(secondFromContent)) {
                    position = i;
                    break;
                }
            }
            if (position != -1) {
                spinner.setSelection(position);
            }
        }
    }

    public String getInput() throws UserInputErrorException {
        Object selectedItem = spinner.getSelectedItem();
        // With no selected item, e.g. an empty option list, this raises an error naming the
        // field's hint instead of joining "null".
        if (selectedItem == null) {
            throw new UserInputErrorException(String.format("UserInputSpinner named %s tried to return null input", data.getHint()));
        }
        return TextFormatUtils.formatModifierString(dialogEditText.getText().toString()) + separator + selectedItem;
    }

    @Override
    public View[] getUniqueViews() {
        // Only the text box gets a fresh id; the spinner keeps its layout id.
        return new View[]{dialogEditText};
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        return dialogEditText.requestFocus();
    }

    @Override
    public void setEnabled(boolean enabled) {
        dialogEditText.setEnabled(enabled);
        spinner.setEnabled(enabled);
    }

    /**
     * Lets the dialog respond to the keyboard action sent from the bonus text box.
     */
    public void setOnEditorActionListener(TextView.OnEditorActionListener listener) {
        dialogEditText.setOnEditorActionListener(listener);
    }
}
