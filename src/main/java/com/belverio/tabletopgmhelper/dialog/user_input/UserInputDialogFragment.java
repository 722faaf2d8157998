/*
 * Shows a modal dialog whose body is a column of input views built from a UserInputDataList, and
 * hands the entered strings to the host. The list travels in the fragment arguments. onCreateView
 * unwraps it, builds one view per item, and keeps those views in order in userInputViews. The ok
 * button runs confirmInputs and the optional yes button runs previewInputs. Both call
 * validateInputs, which either collects one list of strings from the views or shows the input
 * error, and then report to a parent fragment or activity that implements the matching listener.
 * Builder assembles the arguments in a fluent style and shows the dialog under a tag.
 */
package com.belverio.tabletopgmhelper.dialog.user_input;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.GenericDialogFragment;
import com.belverio.tabletopgmhelper.dialog.ModalDialogFragment;
import com.belverio.tabletopgmhelper.dialog.user_input.model.EditTextUserInputData;
import com.belverio.tabletopgmhelper.dialog.user_input.model.UserInputData;
import com.belverio.tabletopgmhelper.dialog.user_input.view.UserInputEditText;
import com.belverio.tabletopgmhelper.dialog.user_input.view.UserInputView;
import com.belverio.tabletopgmhelper.utils.UiUtils;

import app.callback.PickCallback;

import com.annimon.stream.Optional;

import app.dialog.forms.UserInputViewFactory;

import org.parceler.Parcels;

import java.util.ArrayList;
import java.util.List;

public class UserInputDialogFragment extends GenericDialogFragment implements PickCallback {

    /**
     * Receives the picks forwarded by onPicked. It is set from outside through
     * setImagePickedListener and may stay null.
     */
    private PickCallback imagePickedListener;
    /**
     * Kept in the same order as the data list, so the strings collected from these views line up
     * with the inputs. Created in onCreateView and read by validateInputs.
     */
    private List<UserInputView> userInputViews;

    @BindView(R.id.userInputsLayout)
    ViewGroup userInputsLayout;

    public static Builder builder(FragmentManager fragmentManager) {
        return new Builder(fragmentManager);
    }

    /** Same as builder. */
    public static Builder with(FragmentManager fragmentManager) {
        return builder(fragmentManager);
    }

    /**
     * Adding each view to both the layout and the list keeps what is shown and what is validated
     * the same.
     */
    private void addUserInputView(UserInputView userInputView) {
        userInputsLayout.addView(userInputView);
        userInputViews.add(userInputView);
    }

    private void addUserInputs(UserInputDataList userInputDataList) {
        for (UserInputData data : userInputDataList) {
            UserInputView view = UserInputViewFactory.create(this, data);
            addUserInputView(view);
        }
    }

    /**
     * Returns true whenever validation succeeds, even when no host implements ConfirmListener and
     * the inputs go nowhere, so the ok condition lets the dialog close. The parent fragment is
     * tried before the activity, and at most one of them is called.
     */
    private boolean confirmInputs() {
        Optional<List<String>> inputs = validateInputs();
        if (inputs.isPresent()) {
            if (getParentFragment() instanceof ConfirmListener) {
                ((ConfirmListener) getParentFragment()).onConfirm(getTag(), inputs.get());
            } else if (getActivity() instanceof ConfirmListener) {
                ((ConfirmListener) getActivity()).onConfirm(getTag(), inputs.get());
            }
            return true;
        }
        return false;
    }

    /**
     * Always returns false, so the dialog stays open after a preview. When validation fails, the
     * error has already been shown and nothing is reported.
     */
    private boolean previewInputs() {
        Optional<List<String>> inputs = validateInputs();
        if (inputs.isPresent()) {
            if (getParentFragment() instanceof PreviewListener) {
                ((PreviewListener) getParentFragment()).onPreview(getTag(), inputs.get());
            } else if (getActivity() instanceof PreviewListener) {
                ((PreviewListener) getActivity()).onPreview(getTag(), inputs.get());
            }
        }
        return false;
    }

    /**
     * This variant stores neither show_keyboard nor with_preview_arg, so the keyboard stays in its
     * default state and no preview is offered.
     */
    public static UserInputDialogFragment newInstance(String title, UserInputDataList userInputDataList) {
        UserInputDialogFragment dialog = new UserInputDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putParcelable("user_inputs_metadatas", Parcels.wrap(userInputDataList));
        dialog.setArguments(args);
        return dialog;
    }

    public static UserInputDialogFragment newInstance(String title, UserInputDataList userInputDataList, boolean showKeyboard) {
        return newInstance(title, userInputDataList, showKeyboard, false);
    }

    public static UserInputDialogFragment newInstance(String title, UserInputDataList userInputDataList, boolean showKeyboard, boolean withPreview) {
        UserInputDialogFragment dialog = new UserInputDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putBoolean("show_keyboard", showKeyboard);
        args.putBoolean("with_preview_arg", withPreview);
        args.putParcelable("user_inputs_metadatas", Parcels.wrap(userInputDataList));
        dialog.setArguments(args);
        return dialog;
    }

    public static UserInputDialogFragment newInstance(String title, UserInputData userInputData) {
        UserInputDialogFragment dialog = new UserInputDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putParcelable("user_inputs_metadatas", Parcels.wrap(UserInputDataList.singleton(userInputData)));
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * defaultValue is turned into a string first, so 5 becomes "5", while null stays null instead
     * of becoming "null".
     */
    public static UserInputDialogFragment newSingleInstance(String title, String label, Object defaultValue, String type) {
        UserInputDataList userInputs = new UserInputDataList();
        userInputs.add(new EditTextUserInputData(type, defaultValue != null ? String.valueOf(defaultValue) : null, label));
        return newInstance(title, userInputs);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_user_input;
    }

    @Override
    protected ModalDialogFragment.DismissCondition getCloseCondition() {
        // The close button always dismisses, whatever the inputs hold.
        return new ModalDialogFragment.AlwaysTrueCondition();
    }

    @Override
    protected ModalDialogFragment.DismissCondition getOkCondition() {
        // The ok button dismisses only when confirmInputs returns true, that is, when validation
        // passed.
        return this::confirmInputs;
    }

    @Override
    protected ModalDialogFragment.DismissCondition getYesCondition() {
        // A missing key reads as false, so only the four-argument newInstance called with
        // withPreview true produces a yes condition.
        Bundle args = getArguments();
        if (!args.getBoolean("with_preview_arg")) {
            return null;
        }
        return this::previewInputs;
    }

    @Override
    public void onDialogResult(String value) {
    }

    @Override
    public void onPicked(String id) {
        // Picks are forwarded only when a listener was set. Otherwise the call is shown as an
        // error dialog.
        if (imagePickedListener != null) {
            imagePickedListener.onPicked(id);
        } else {
            UiUtils.showErrorDialog(new Exception("onImagePicked() called on UserInputDialogFragment when it did not have listener!"),
                    null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Everything below relies on this super call having inflated the layout and made
        // userInputsLayout and dialogButtonsView usable.
        View v = super.onCreateView(inflater, container, savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            UserInputDataList userInputsDataList = Parcels.unwrap(args.getParcelable("user_inputs_metadatas"));
            // The list is created before the null check, so validateInputs finds an empty list
            // rather than null even when no view is returned.
            userInputViews = new ArrayList<>();
            // A null item is reported and no view is returned, so none of the inputs are built.
            if (userInputsDataList.contains(null)) {
                UiUtils.reportError(new Exception("parceled UserInputDataList has null in it for some reason"));
                return null;
            }
            UserInputDataList dialogInputDataList = new UserInputDataList();
            dialogInputDataList.addAll(userInputsDataList);
            addUserInputs(dialogInputDataList);
            // The key is read with a default of true, so only an explicit false hides the soft
            // keyboard. The Builder and the two-argument variants never store this key.
            if (!getArguments().getBoolean("show_keyboard", true)) {
                getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            }
            // Focus goes to the first child, from the top, that accepts it, and the loop stops
            // there.
            for (int i = 0, childCount = userInputsLayout.getChildCount(); i < childCount; i++) {
                if (userInputsLayout.getChildAt(i).requestFocus()) {
                    break;
                }
            }
            // With exactly one input, the shadow is hidden. For the three single-line kinds, the
            // keyboard's done action triggers confirmation. The cast relies on the view built for
            // those types being a UserInputEditText.
            if (dialogInputDataList.size() == 1) {
                dialogButtonsView.hideShadow();
                UserInputData userInputData = dialogInputDataList.get(0);
                String type = userInputData.getType();
                if ("short_text".equals(type) || "signed_numeric_type".equals(type) || "numeric_type".equals(type)) {
                    ((UserInputEditText) userInputsLayout.getChildAt(0)).setTriggerConfirmationButtonOnActionDone(this);
                }
            }

            // The yes label is set to Preview for every dialog that has arguments, whether or not
            // preview is enabled.
            dialogButtonsView.getYesButton().setText("Preview");
        }
        return v;
    }

    protected Optional<List<String>> validateInputs() {
        try {
            // With no input views, the dialog is dismissed, yet the method still continues and
            // returns an empty list.
            if (userInputViews.size() == 0) {
                dismiss();
            }
            ArrayList<String> userInputs = new ArrayList<>();
            // The order of the collected strings follows the view order. The first view that
            // throws stops the loop, and no list is returned.
            for (UserInputView uiv : userInputViews) {
                uiv.collectInput(userInputs);
            }
            return Optional.of(userInputs);
        } catch (UserInputDataException e) {
            // User errors show their message so the user can correct the input. An error with a
            // null message shows nothing, and the method still returns empty.
            if (e.getMessage() != null) {
                new androidx.appcompat.app.AlertDialog.Builder(getContext())
                        .setMessage(e.getMessage())
                        .setPositiveButton(R.string.ok, null)
                        .create()
                        .show();
            }
            return Optional.empty();
        } catch (UserInputErrorException e) {
            // Logic errors show a generic message plus the UiUtils error dialog, and return empty
            // so nothing is reported to the host.
            new androidx.appcompat.app.AlertDialog.Builder(getContext())
                    .setMessage("Something went terribly wrong, try again later")
                    .setPositiveButton(R.string.ok, null)
                    .create()
                    .show();
            UiUtils.showErrorDialog(e, null);
            return Optional.empty();
        }
    }

    public void setImagePickedListener(PickCallback imagePickedListener) {
        this.imagePickedListener = imagePickedListener;
    }

    /**
     * Runs the same check as the ok button and dismisses on success. A failed check leaves the
     * dialog open with its error shown.
     */
    public void confirmAndDismiss() {
        if (getOkCondition().check()) {
            dismiss();
        }
    }

    public interface ConfirmListener {
        void onConfirm(String tag, List<String> inputs);
    }

    /**
     * Because this extends ConfirmListener, a host that wants previews must also accept the final
     * confirm.
     */
    public interface PreviewListener extends ConfirmListener {
        void onPreview(String tag, List<String> inputs);
    }

    /**
     * Collects the title, tag and text inputs of a UserInputDialogFragment and shows it with the given
     * fragment manager. The dialog reports under its tag, which is also the fragment tag.
     */
    public static class Builder {

        private final FragmentManager fragmentManager;
        /**
         * Holds the inputs added so far. build copies them, so later additions do not change a
         * dialog that was already built.
         */
        private final UserInputDataList inputs = new UserInputDataList();
        private String title;
        /**
         * Not stored in the arguments. show passes it as the fragment tag, which the listeners
         * later receive through getTag.
         */
        private String tag;
        /**
         * message, inputType and initialValue are used only when no input was added, to make the
         * single fallback input.
         */
        private String message;
        private String inputType;
        private String initialValue;

        public Builder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        /**
         * Sets the dialog title and tag and adds one empty text input labelled label.
         */
        public Builder addInput(String title, String tag, String label, String type) {
            // Each call overwrites title and tag, so the values from the last call win while the
            // inputs keep accumulating.
            this.title = title;
            this.tag = tag;
            inputs.add(new EditTextUserInputData(type, (String) null, label));
            return this;
        }

        /**
         * Like addInput, but the added input is the only one.
         */
        public Builder withSingleInput(String title, String tag, String label, String type) {
            // Clearing first drops any inputs from earlier addInput or setup calls.
            inputs.clear();
            return addInput(title, tag, label, type);
        }

        /** Same as withSingleInput. */
        public Builder setContent(String title, String tag, String label, String type) {
            return withSingleInput(title, tag, label, type);
        }

        /**
         * Sets the dialog title and tag, and one text input that starts with defaultValue.
         */
        public Builder setup(String title, String tag, String defaultValue, String type) {
            this.title = title;
            this.tag = tag;
            inputs.clear();
            // Unlike addInput, the label is empty here, and the default value fills the field.
            inputs.add(new EditTextUserInputData(type, defaultValue, ""));
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        /**
         * The label of the input built from message, inputType and initialValue when no input was
         * added.
         */
        public Builder message(String message) {
            this.message = message;
            return this;
        }

        public Builder inputType(String inputType) {
            this.inputType = inputType;
            return this;
        }

        public Builder initialValue(String initialValue) {
            this.initialValue = initialValue;
            return this;
        }

        public UserInputDialogFragment build() {
            // Example: with no addInput or setup call, message("Level"), inputType("numeric_type")
            // and initialValue("3") give one numeric input labelled Level that starts at "3". Any
            // value left unset stays null.
            UserInputDataList dialogInputs = new UserInputDataList();
            dialogInputs.addAll(inputs);
            if (dialogInputs.isEmpty()) {
                dialogInputs.add(new EditTextUserInputData(inputType, initialValue, message));
            }
            return UserInputDialogFragment.newInstance(title, dialogInputs);
        }

        public UserInputDialogFragment show() {
            UserInputDialogFragment dialog = build();
            // Each call builds a new fragment from the builder's current state and shows it under
            // tag.
            dialog.show(fragmentManager, tag);
            return dialog;
        }
    }
}
