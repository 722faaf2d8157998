/*
 * Input view around the app's AutoCompleteTextView, filled from AutoCompleteUserInputData with the
 * option list, an optional hint and optional initial text. Pressing the keyboard's done action
 * confirms and closes the owning dialog directly. getInput prefers the item picked from the
 * suggestions and otherwise works from the typed text.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.view;

import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDataException;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.dialog.user_input.model.AutoCompleteUserInputData;
import com.belverio.tabletopgmhelper.ui.AutoCompleteTextView;

import java.util.List;

public class UserInputAutoCompleteTextView extends UserInputView<AutoCompleteUserInputData> {

    @BindView(R.id.hintTextView)
    TextView hintTextView;
    @BindView(R.id.autoCompleteTextView)
    AutoCompleteTextView<String> autoCompleteTextView;

    public UserInputAutoCompleteTextView(UserInputDialogFragment userInputDialogFragment, AutoCompleteUserInputData autoCompleteUserInputData) {
        super(userInputDialogFragment, autoCompleteUserInputData);
    }

    @Override
    protected void initViews(UserInputDialogFragment userInputDialogFragment) {
        super.initViews(userInputDialogFragment);
        String hint = this.data.getHint();
        // Only null hides the hint here; an empty hint string keeps the view visible, which
        // SpinnerUserInputView handles differently.
        if (hint != null) {
            this.hintTextView.setText(hint);
        } else {
            this.hintTextView.setVisibility(View.GONE);
        }

        // Unchecked cast of the options to strings before they are handed to the text view.
        List<String> items = (List<String>) this.data.getOptions();
        this.autoCompleteTextView.setItems(items, getContext());
        String initial = this.data.getInitialContent();
        // The initial text is shown only when it is one of the options or when isAllowCustom is
        // false; otherwise the field starts empty.
        if(initial != null && (items.contains(initial)|| !this.data.isAllowCustom())){
            this.autoCompleteTextView.setText(initial);
        }
        // Captures the fragment passed to initViews, so done confirms through that same dialog.
        this.autoCompleteTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the done action, and any other action is left to the
                // default handling.
                if(actionId == EditorInfo.IME_ACTION_DONE){
                    userInputDialogFragment.confirmAndDismiss();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_user_input_autocomplete_text_view;
    }

    @Override
    public String getInput() throws UserInputDataException {
        // A picked suggestion wins over whatever text is in the field.
        String selectedItem = this.autoCompleteTextView.getSelectedItem();
        if (selectedItem != null) {
            return selectedItem;
        } else {
            String text = this.autoCompleteTextView.getText().toString();
            // empty text falls back to the default value when there is one
            if (text.isEmpty() && this.data.getDefaultOption() != null) {
                return this.data.getDefaultOption();
            } else if (this.data.isAllowCustom()) {
                this.autoCompleteTextView.setError("Invalid input");
                throw new UserInputDataException(null);
            } else {
                return text;
            }
        }
    }

    @Override
    public View[] getUniqueViews() {
        // Returns no views, unlike the spinner and dice views, which return their input widgets.
        return new View[0];
    }

    @Override
    public boolean requestFocus(int i, Rect rect) {
        return this.autoCompleteTextView.requestFocus();
    }

    @Override
    public void setEnabled(boolean b) {
        this.autoCompleteTextView.setEnabled(b);
    }
}
