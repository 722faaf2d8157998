/*
 * Displays one section of the user-input dialog: a hint line and a label row that expands or
 * collapses the section's inherited container of child inputs. The parent's setup runs first, then
 * the expand control is attached and the hint is filled from the section data.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.view.section;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.dialog.user_input.model.SectionUserInputData;
import com.belverio.tabletopgmhelper.dialog.user_input.view.MultiUserInputView;
import com.belverio.tabletopgmhelper.ui.ExpandController;

public class UserInputSectionView extends MultiUserInputView<SectionUserInputData> {
    @BindView(R.id.hintTextView)
    TextView hintTextView;

    @BindView(R.id.labelLayout)
    ViewGroup labelLayout;


    public UserInputSectionView(UserInputDialogFragment fragment, SectionUserInputData data) {
        super(fragment, data);
    }

    @Override
    protected void initViews(UserInputDialogFragment dialogFragment) {
        super.initViews(dialogFragment);

        // Tapping the label row toggles the inherited container, with the indicator image looked
        // up by id inside it; the data's collapsible flag sets the starting state.
        new ExpandController(labelLayout, container, R.id.expandIndicatorImageView).setInitialState(data.isCollapsible());
        hintTextView.setText(data.getHint());
    }

    @Override
    protected int getLayoutId() {
        // This layout must hold views with the hintTextView and labelLayout ids, since the binding
        // looks them up as required views.
        return R.layout.dialog_user_input_section;
    }
}
