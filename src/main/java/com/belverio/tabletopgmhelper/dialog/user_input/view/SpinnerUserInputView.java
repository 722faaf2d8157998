/*
 * Input view that offers a fixed list of options in a drop-down, with an optional hint above it.
 * With labels, the entries matching a label are shown greyed out and cannot be picked, and the
 * first entry that is not a label starts selected. Without labels, the entry whose text equals the
 * initial content starts selected. getInput returns the selected entry's text.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.view;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputErrorException;
import com.belverio.tabletopgmhelper.dialog.user_input.model.SpinnerUserInputData;
import com.belverio.tabletopgmhelper.utils.TextFormatUtils;

import java.util.List;

public class SpinnerUserInputView extends UserInputView<SpinnerUserInputData> {

    @BindView(R.id.spinner)
    AppCompatSpinner spinner;
    @BindView(R.id.hintTextView)
    TextView hintTextView;

    public SpinnerUserInputView(UserInputDialogFragment userInputDialogFragment, SpinnerUserInputData spinnerUserInputData) {
        super(userInputDialogFragment, spinnerUserInputData);
    }

    @Override
    protected void initViews(UserInputDialogFragment userInputDialogFragment) {
        super.initViews(userInputDialogFragment);
        // Unchecked cast of the options to a list of Object; the entries are shown and matched by
        // their toString text.
        List<Object> options = (List<Object>) this.data.getOptions();

        // A blank hint hides the hint view entirely, so it takes no space.
        if (TextFormatUtils.isBlank(data.getHint())){
            this.hintTextView.setVisibility(View.GONE);
        } else{
            this.hintTextView.setText(this.data.getHint());
        }

        int optionsLength = options.size();
        if (this.data.getLabels() != null) {
            // indexOf gives the first position of each label, or -1 when a label is not among the
            // options. -1 matches no position, so such a label disables nothing.
            List<Integer> labeledIds = com.annimon.stream.Stream.of(data.getLabels())
                    .map(item -> options.indexOf(item)).toList();
            //options that are labels are shown disabled
            DisabledItemAdapter<Object> labelAdapter = new DisabledItemAdapter<>(getContext(), R.layout.support_simple_spinner_dropdown_item, options, labeledIds);
            spinner.setAdapter(labelAdapter);

            //and finally set the first option which isn't labeled
            int selection = 0;
            // For example, options ["Weapons", "Sword", "Axe"] with labels ["Weapons"] give
            // labeledIds [0] and selection 1. If every option is a label, selection stays 0, a
            // disabled entry. The initial content is not used in this branch.
            for (int i = 0; i < optionsLength; i++) {
                if (!data.getLabels().contains(options.get(i))) {
                    selection = i;
                    break;
                }
            }
            spinner.setSelection(selection);
        } else {
            ArrayAdapter<Object> adapter = new ArrayAdapter<>(getContext(), R.layout.support_simple_spinner_dropdown_item, options);
            spinner.setAdapter(adapter);
            // Matching is by toString text; with no match, or with no initial content, the
            // adapter's default selection is left unchanged.
            String initial = data.getInitialContent();
            if (initial != null) {
                int index = -1;
                for (int i = 0; i < optionsLength; i++) {
                    if (options.get(i).toString().equals(initial)) {
                        index = i;
                        break;
                    }
                }
                if (index != -1) {
                    spinner.setSelection(index);
                }
            }
        }
    }

    @Override
    public String getInput() throws UserInputErrorException {
        Object data = spinner.getSelectedItem();
        // A null selection, for example from an empty options list, raises an error naming the
        // hint, so the dialog never receives a null string.
        if (data == null) {
            throw new UserInputErrorException(String.format("UserInputSpinner named %s tried to return null input", this.data.getHint()));
        }

        return data.toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_user_input_spinner;
    }

    @Override
    public View[] getUniqueViews() {
        return new View[]{this.spinner};
    }

    public AppCompatSpinner getSpinner() {
        return spinner;
    }

    @Override
    public void setEnabled(boolean b) {
        spinner.setEnabled(b);
    }

    @Override
    public boolean requestFocus(int i, Rect rect) {
        return false;
    }

    // Adapter that greys out and disables the given positions in the drop-down
    public class DisabledItemAdapter<T> extends ArrayAdapter<T> {
        /**
         * Positions in the adapter, not option values. A position appearing more than once changes
         * nothing.
         */
        private final List<Integer> disabledPositions;

        public DisabledItemAdapter(Context context, int resource, List<T> objects, List<Integer> disabledPositions) {
            super(context, resource, objects);
            this.disabledPositions = disabledPositions;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // Assumes the drop-down item layout's root is a TextView; otherwise this cast throws.
            TextView textView = (TextView) super.getDropDownView(position, convertView, parent);
            if (isEnabled(position)) {
                textView.setTextColor(getContext().getResources().getColor(R.color.primary_text));
            } else {
                textView.setTextColor(getContext().getResources().getColor(R.color.selected_item));
            }
            return textView;
        }

        @Override
        public boolean isEnabled(int position) {
            return !disabledPositions.contains(position);
        }
    }
}
