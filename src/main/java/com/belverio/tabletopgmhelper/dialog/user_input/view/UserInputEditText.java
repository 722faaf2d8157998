/*
 * Abstract base for text-field inputs. Subclasses supply the layout, and this class binds an
 * EditText inside a Material TextInputLayout. initViews copies the hint and initial text from the
 * data, turns off autofill on Android O and later, and can make the keyboard's Done action confirm
 * the whole dialog. getInput returns the raw text and rejects blank text when the data requires a
 * value.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.view;

import android.graphics.Rect;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.google.android.material.textfield.TextInputLayout;
import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDataException;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputErrorException;
import com.belverio.tabletopgmhelper.dialog.user_input.model.EditTextUserInputData;

public abstract class UserInputEditText extends UserInputView<EditTextUserInputData> {

    @BindView(R.id.dialogEditText)
    protected EditText dialogEditText;
    @BindView(R.id.dialogTextInputLayout)
    protected TextInputLayout dialogTextInputLayout;

    public UserInputEditText(UserInputDialogFragment fragment, EditTextUserInputData data){
        super(fragment, data);
    }

    private void setOnEditorActionListener(TextView.OnEditorActionListener onEditorActionListener) {
        this.dialogEditText.setOnEditorActionListener(onEditorActionListener);
    }

    @Override
    protected void initViews(UserInputDialogFragment fragment) {
        super.initViews(fragment);
        dialogTextInputLayout.setHint(data.getHint());
        dialogEditText.setText(data.getInitialContent());
        // setImportantForAutofill only exists from API 26, so it sits behind a version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            dialogEditText.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
        }
        // This listener is added only when the data asks for it; otherwise Done keeps the default
        // IME behaviour.
        if (data.isConfirmDialogOnActionDone()) {
            setTriggerConfirmationButtonOnActionDone(fragment);
        }
    }

    @Override
    public String getInput() throws UserInputDataException, UserInputErrorException {
        String inputText = dialogEditText.getText().toString();
        // Blank means empty after trimming, so "   " fails when a value is required, but the text
        // that is returned is not trimmed. The hint names the field in the message: hint "Name"
        // gives "Name field is required!".
        if (data.isRequireNonEmpty() && inputText.trim().isEmpty()) {
            throw new UserInputDataException(String.format("%s field is required!", dialogTextInputLayout.getHint()));
        }
        return inputText;
    }

    @Override
    public View[] getUniqueViews() {
        return new View[] {dialogEditText};
    }

    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        // Passes focus to the inner EditText and ignores the direction and rectangle arguments.
        return dialogEditText.requestFocus();
    }

    @Override
    public void setEnabled(boolean enabled) {
        dialogEditText.setEnabled(enabled);
    }

    public void setTriggerConfirmationButtonOnActionDone(UserInputDialogFragment fragment) {
        this.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only IME_ACTION_DONE is consumed. Returning false for other actions, such as
                // Next, leaves them to the default handling.
                if(actionId == EditorInfo.IME_ACTION_DONE){
                    fragment.confirmAndDismiss();
                    return true;
                }
                return false;
            }
        });
    }
}
