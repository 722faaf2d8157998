/*
 * Base for the app's dialogs. onCreate sets a frameless style with the general dialog theme, and
 * onCreateView inflates the subclass layout from getLayoutId, binds views, then gives each button
 * of the buttons view a listener built from its condition hook. A hook that returns null gives
 * that button a null listener. A non-null condition dismisses the dialog on click only when check
 * returns true and canDismiss finds the fragment still attached. dispatchDismiss reports the
 * dialog tag to a DialogCallback target fragment, or else to the activity.
 */
package com.belverio.tabletopgmhelper.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.ui.DialogButtonsView;

import app.dialog.DialogCallback;

public abstract class ModalDialogFragment extends DialogFragment {

    @BindView(R.id.buttonsView)
    protected DialogButtonsView dialogButtonsView;

    /**
     * The target fragment is asked first and the activity second, and only one of them is called;
     * if neither implements DialogCallback, nothing is reported.
     */
    public void dispatchDismiss() {
        if (getTargetFragment() instanceof DialogCallback) {
            DialogCallback callback = (DialogCallback) getTargetFragment();
            callback.onDialogResult(getTag());
        } else if (getActivity() instanceof DialogCallback) {
            DialogCallback callback = (DialogCallback) getActivity();
            callback.onDialogResult(getTag());
        }
    }

    private void handleButtonClick(DismissCondition condition, View view) {
        // Both tests must pass: the condition lets a subclass refuse to close, and canDismiss
        // stops dismiss from being called once the fragment has already left its manager.
        if (condition.check() && canDismiss()) {
            dismiss();
        }
    }

    protected void resetButtons() {
        // The buttons view is an optional binding, so layouts without it skip this step.
        if (dialogButtonsView == null) {
            return;
        }
        dialogButtonsView.hideShadow();
    }

    // True while the host activity is alive and this fragment is still registered under its tag
    protected boolean canDismiss() {

        // Each part of the chain is checked in order, so a missing activity or manager returns
        // false before it is dereferenced.
        return getActivity() != null && !getActivity().isFinishing() && getFragmentManager() != null && getFragmentManager().findFragmentByTag(getTag()) != null;
    }

    /**
     * Each hook returns null by default, which leaves that button without a listener; a subclass
     * overrides a hook to make its button dismiss the dialog.
     */
    protected DismissCondition getCloseCondition() {
        return null;
    }

    protected DismissCondition getCancelCondition() {
        return null;
    }

    protected DismissCondition getOkCondition() {
        return null;
    }

    protected DismissCondition getYesCondition() {
        return null;
    }

    protected DismissCondition getNoCondition() {
        return null;
    }

    private View.OnClickListener createClickListener(DismissCondition condition) {
        // Each button gets its own lambda that captures its own condition; a null condition passes
        // a null listener to the setter.
        return condition == null ? null : v -> handleButtonClick(condition, v);
    }

    /**
     * The hooks are read once each time the view is created, so a condition object chosen at that
     * moment stays with its button until the view is built again.
     */
    protected void bindButtonListeners() {
        if (dialogButtonsView == null) {
            return;
        }
        // Every button is assigned, even when its condition is null, so a listener set earlier is
        // always replaced.
        dialogButtonsView.setCloseListener(createClickListener(getCloseCondition()));
        dialogButtonsView.setCancelListener(createClickListener(getCancelCondition()));
        dialogButtonsView.setOkListener(createClickListener(getOkCondition()));
        dialogButtonsView.setYesListener(createClickListener(getYesCondition()));
        dialogButtonsView.setNoListener(createClickListener(getNoCondition()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int style = STYLE_NO_FRAME;

        int theme = R.style.App_Dialog_General;
        setStyle(style, theme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because DialogFragment adds the returned view to its dialog
        // itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Binding must come before bindButtonListeners, which reads dialogButtonsView.
        ButterKnife.bind(this, view);
        bindButtonListeners();

        return view;
    }

    protected abstract int getLayoutId();

    // Shows this dialog through the given host manager under the tag.
    public void showInDialogHost(FragmentManager fragmentManager, String tag) {
        show(fragmentManager, tag);
    }


    public interface DismissCondition {
        boolean check();
    }

    /**
     * A non-static inner class, so each instance is created through an enclosing dialog, as
     * DismissibleDialogFragment does for its close button.
     */
    public class AlwaysTrueCondition implements DismissCondition {

        @Override
        public boolean check() {
            return true;
        }
    }
}
