/*
 * Shows one field of the user input dialog as a spinner filled from the data's option list; the
 * list handling in UserInputViewList calls createItemView to build a spinner with a starting
 * choice and readItemInput to turn its selection back into text.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.view;

import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.dialog.user_input.model.SpinnerListUserInputData;

import java.util.List;

public class ListUserInputView extends UserInputViewList<SpinnerListUserInputData, AppCompatSpinner> {

    public ListUserInputView(UserInputDialogFragment dialogFragment, SpinnerListUserInputData data) {
        super(dialogFragment, data);
    }

    @Override
    protected String readItemInput(AppCompatSpinner itemView) {
        // The result is the selected option's toString, the same text createItemView matches
        // against initialContent.
        return itemView.getSelectedItem().toString();
    }

    @Override
    protected AppCompatSpinner createItemView(SpinnerListUserInputData data, UserInputDialogFragment dialogFragment, String initialContent) {
        AppCompatSpinner spinner = new AppCompatSpinner(getContext());
        List options = data.getOptions();
        spinner.setAdapter(new ArrayAdapter(getContext(), R.layout.support_simple_spinner_dropdown_item, options));

        // Picks the first option whose text equals initialContent; e.g. options [Str, Dex, Con]
        // with "Dex" give position 1, while no match or null content leaves the adapter's default
        // selection.
        int count = options.size();
        int initialContentOptionPosition = -1;
        for (int i = 0; i < count; i++) {
            if (options.get(i).toString().equals(initialContent)) {
                initialContentOptionPosition = i;
                break;
            }
        }
        if (initialContentOptionPosition != -1) {
            spinner.setSelection(initialContentOptionPosition);
        }
        return spinner;
    }
}
