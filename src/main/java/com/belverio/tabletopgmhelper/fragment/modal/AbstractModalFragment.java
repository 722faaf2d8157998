/*
 * Base for modal screens shown as fragments inside a container. Subclasses supply the layout, view
 * setup, title and data refresh. This class inflates and binds the layout, plays an enter
 * animation once the view exists, and plays an exit animation before removal. Closing goes through
 * handleBackPress or dismissAll: these hide the keyboard, close nested modal children first, and
 * then either fade the views and remove the fragment when the fade ends, or remove it at once.
 * Messages reach the host activity only if it implements ModalFragmentManager.ModalListener.
 */
package com.belverio.tabletopgmhelper.fragment.modal;

import com.belverio.tabletopgmhelper.R;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import app.data.ModalFragmentManager;

import com.belverio.tabletopgmhelper.activity.base.BaseActivity;
import com.belverio.tabletopgmhelper.utils.UiUtils;

import java.util.List;

public abstract class AbstractModalFragment extends Fragment {

    /**
     * Optional top bar. Layouts may leave it out, so every use checks it for null.
     */
    @Nullable @BindView(R.id.topBarLayout)
    View topBarLayout;

    /**
     * Required content view. Animations and resets touch it without a null check.
     */
    @BindView(R.id.mainLayout)
    View mainLayout;

    /**
     * Removes this fragment with a normal commit. It returns early when there is no activity, the
     * activity is finishing, or the fragment is not added.
     */
    public void dismiss() {
        try {
            if (getActivity() == null || getActivity().isFinishing()) {
                return;
            }
            if (!isAdded()) {
                return;
            }

            FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager != null) {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                ft.remove(this);
                ft.commit();
            }

        } catch (Exception e) {
            // failures while removing the fragment are ignored
        }
    }

    /**
     * Like dismiss, but the removal is committed even after the activity saved its state.
     */
    public void dismissAllowingStateLoss() {
        // Same guards as dismiss, but without the exception handling.
        if (getActivity() == null || getActivity().isFinishing() || !isAdded()) {
            return;
        }
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            fragmentManager.beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    /**
     * Closes nested modals depth first: every child AbstractModalFragment runs its own dismissAll
     * before this fragment starts its exit animation or is removed directly.
     */
    public void dismissAll() {
        if (!isAdded()) {
            return;
        }

        hideKeyboard();

        List<Fragment> childFragments = getChildFragmentManager().getFragments();
        for (Fragment fragment : childFragments) {
            if (fragment instanceof AbstractModalFragment) {
                ((AbstractModalFragment) fragment).dismissAll();
            }
        }

        // When animated, removal waits for the end action of the fade that animateTopBar(false)
        // starts.
        if (isAnimatedDismiss()) {
            animateTopBar(false);
        } else {
            dismiss();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Without animation, scale and alpha are reset to 1 so that views left hidden by an
        // earlier exit animation show again. Subclass setup always runs afterwards.
        if (isAnimatedDismiss()) {
            animateTopBar(true);
        } else {
            resetViewsVisible();
        }

        setupViews();
    }

    protected abstract void setupViews();

    public abstract void refreshData();

    protected BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    /**
     * Hosts that do not implement ModalListener drop the message silently. The same holds for
     * showMessageWithAction.
     */
    protected void showMessage(String message) {
        if (getActivity() instanceof ModalFragmentManager.ModalListener) {
            ((ModalFragmentManager.ModalListener) getActivity()).onModalDismissed(message);
        }
    }

    protected void showMessageWithAction(String message, String action) {
        if (getActivity() instanceof ModalFragmentManager.ModalListener) {
            ((ModalFragmentManager.ModalListener) getActivity()).onModalDataChanged(message, action);
        }
    }

    /**
     * Always reports the back press as consumed, even when dismissAll returns early because the
     * fragment is not added.
     */
    public boolean handleBackPress() {
        UiUtils.hideKeyboard(getActivity());
        dismissAll();
        return true;
    }

    protected void hideKeyboard() {
        UiUtils.hideKeyboardAndClearFocus(getActivity(), true);
    }

    /**
     * Adds this fragment to containerId under tag in whichever manager the caller passes, so the
     * modal can sit in an activity or inside a parent fragment.
     */
    public void showInDialogHost(FragmentManager parentFragmentManager, int containerId, String tag) {
        FragmentTransaction ft = parentFragmentManager.beginTransaction();
        ft.add(containerId, this, tag);
        ft.commit();
    }

    /**
     * Shows this modal in the given container, the same way as showInDialogHost.
     */
    public void showInContainer(FragmentManager parentFragmentManager, int containerId, String tag) {
        showInDialogHost(parentFragmentManager, containerId, tag);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container, then the annotated views
        // are bound. Bound fields are usable only after this returns, which subclasses rely on
        // when they call super first.
        View rootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Optional
    @OnClick
    public void onBackButtonClick() {
        handleBackPress();
    }

    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * Both views animate for 300 ms. Example: with show=true the top bar starts at scale 0.5 and
     * the main layout at alpha 0, and both end at scale and alpha 1. With show=false they run from
     * 1 down to 0, and then the fragment is dismissed.
     */
    protected void animateTopBar(boolean show) {
        ModalAnimationParams animationParams = new ModalAnimationParams(show);

        ViewPropertyAnimator barAnimator;
        if (topBarLayout != null) {
            topBarLayout.setScaleX(animationParams.topBarStartScale);
            topBarLayout.setScaleY(animationParams.topBarStartScale);
            barAnimator = topBarLayout.animate()
                    .setDuration(300)
                    .alpha(animationParams.topBarTargetAlpha)
                    .scaleX(animationParams.topBarTargetScale)
                    .scaleY(animationParams.topBarTargetScale);
        } else {
            barAnimator = null;
        }

        // Only the main layout gets an explicit start alpha. The top bar animates alpha from
        // whatever value it currently has.
        mainLayout.setAlpha(animationParams.mainAlpha);
        // The top bar animator starts from this animator's start action so the two begin together.
        // The end action removes the fragment only after a hide.
        mainLayout
                .animate()
                .setDuration(300)
                .alpha(animationParams.topBarTargetAlpha)
                .withStartAction(() -> startAnimator(barAnimator))
                .withEndAction(() -> dismissIfHidden(show))
                .start();


    }

    private static void startAnimator(ViewPropertyAnimator animator) {
        if (animator != null) {
            animator.start();
        }
    }

    private void dismissIfHidden(boolean show) {
        if (!show) {
            dismiss();
        }
    }

    private void resetViewsVisible() {
        if (topBarLayout != null) {
            topBarLayout.setScaleX(1);
            topBarLayout.setScaleY(1);
            topBarLayout.setAlpha(1);
        }
        mainLayout.setAlpha(1);
    }

    /**
     * Subclasses return false to skip both animations. The modal then appears at full opacity and
     * is removed immediately on dismissAll.
     */
    protected boolean isAnimatedDismiss() {
        return true;
    }

    public abstract String getTitle();

    /**
     * Start and target values for animateTopBar, chosen by the show flag.
     */
    public class ModalAnimationParams {
        public final float topBarTargetAlpha;
        public final float topBarTargetScale;
        public final float mainAlpha;
        public final float topBarStartScale;
        public final boolean shown;

        public ModalAnimationParams(boolean show) {
            shown = show;
            topBarTargetAlpha = show ? 1 : 0;
            topBarTargetScale = show ? 1 : 0;
            // mainAlpha is the main layout's start value. Its target reuses topBarTargetAlpha.
            mainAlpha = show ? 0 : 1;
            topBarStartScale = show ? 0.5f : 1;

        }
    }
}
