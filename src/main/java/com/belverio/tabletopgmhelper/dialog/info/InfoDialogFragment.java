/*
 * Shows a small info or question dialog whose buttons, image and closing behaviour depend on a
 * type string: "info_dialog_no_action", "info_dialog_action" or "question_dialog". newInstance
 * packs the title, description, type and an optional image id into the arguments. onCreateView
 * reads them, hides an absent description and attaches the listeners for the type. dispatchDismiss
 * is reached by two routes: confirmAndDismiss calls it for questions after Yes, and onDismiss
 * calls it for the action type on every close.
 */
package com.belverio.tabletopgmhelper.dialog.info;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.GenericDialogFragment;
import com.belverio.tabletopgmhelper.utils.UiUtils;

import dialogs.InfoDialogHelper;

public class InfoDialogFragment
        extends GenericDialogFragment {

    @BindView(R.id.dialogImageView)
    ImageView dialogImageView;

    public InfoDialogFragment() {
        // Required empty public constructor
    }

    /**
     * Returns an InfoDialogHelper bound to the given fragment manager; builder is an alias for it.
     */
    public static InfoDialogHelper createDialogHelper(FragmentManager fragmentManager) {
        return new InfoDialogHelper(fragmentManager);
    }

    /** Same as createDialogHelper. */
    public static InfoDialogHelper builder(FragmentManager fragmentManager) {
        return createDialogHelper(fragmentManager);
    }

    /**
     * Left empty because listeners are attached in onCreateView, once the type decides which
     * buttons are used.
     */
    @Override
    protected void bindButtonListeners() {
    }

    private void onNoActionOkClicked(View view) {
        confirmAndDismiss();
    }

    private void onActionOkClicked(View view) {
        confirmAndDismiss();
    }

    private void onQuestionYesClicked(View view) {
        confirmAndDismiss();
    }

    /**
     * Closes without dispatchDismiss, so a question answered No is not passed on through it.
     */
    private void onQuestionNoClicked(View view) {
        dismiss();
    }

    public static InfoDialogFragment newInstance(
            String title,
            String description,
            int drawableId,
            String type,
            String logCategory,
            String logAction
    ) {
        InfoDialogFragment f = new InfoDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("description", description);
        args.putString("type", type);
        // -1 means no image: the key is then absent, and onCreateView falls back to a default
        // icon.
        if (drawableId != -1) {
            args.putInt("image_id", drawableId);
        }

        f.setArguments(args);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(true);

        Bundle args = getArguments();
        if (args != null) {
            // Only a missing description hides the text view; an empty one does not.
            if (args.getString("description", null) == null) {
                dialogDescriptionTextView.setVisibility(View.GONE);
            }

            switch (type) {
                case "info_dialog_no_action":
                    dialogButtonsView.setOkListener(this::onNoActionOkClicked);
                    dialogImageView.setImageDrawable(getResources().getDrawable(args.getInt("image_id", R.drawable.ic_error_48dp)));
                    break;
                case "info_dialog_action":
                    dialogButtonsView.setOkListener(this::onActionOkClicked);
                    dialogImageView.setImageDrawable(getResources().getDrawable(args.getInt("image_id", R.drawable.ic_error_48dp)));
                    break;
                case "question_dialog":
                    dialogButtonsView.setYesListener(this::onQuestionYesClicked);
                    dialogButtonsView.setNoListener(this::onQuestionNoClicked);
                    // The defaults differ by type: with drawableId -1, an info dialog shows
                    // ic_error_48dp and a question shows ic_warning_48dp.
                    dialogImageView.setImageDrawable(getResources().getDrawable(args.getInt("image_id", R.drawable.ic_warning_48dp)));
                    break;
                default:
                    // An unknown type is reported as an error dialog, yet this dialog still opens
                    // with no listener attached.
                    UiUtils.showErrorDialog(new IllegalArgumentException(type + " is not supported type of InfoDialogFragment"), null);
            }

        }

        resetButtons();

        return v;
    }

    public void confirmAndDismiss() {
        dismiss();
        // Only questions dispatch here; for the action type, the dismiss call above already
        // reaches onDismiss, which dispatches.
        if (type.equals("question_dialog")) {
            dispatchDismiss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_info;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every close, including a tap outside, which onCreateView allows; so the action
        // type dispatches even when OK is never pressed.
        if (type.equals("info_dialog_action")) {
            dispatchDismiss();
        }
    }

}
