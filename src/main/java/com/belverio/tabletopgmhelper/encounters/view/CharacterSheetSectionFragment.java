/*
 * Base for the pages of a character sheet. Each page inflates its own layout, binds its views with
 * ButterKnife and reads its content from the player character that the hosting activity provides.
 * onCreateView runs a fixed order: inflate, bind, create a fresh UserInputCallbackRegistry hosted
 * on the child fragment manager, setupViews, then initViews, so subclass setup can rely on bound
 * views and a ready registry. Confirmed input-dialog values are forwarded to that registry by tag.
 * The registry lives only between view creation and onDestroyView.
 */
package com.belverio.tabletopgmhelper.encounters.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.belverio.tabletopgmhelper.activity.base.BaseActivity;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.model.AbstractPlayerCharacter;

import app.dialog.forms.UserInputCallbackRegistry;

import java.util.List;


import ui.fragment.PlayerCharacterProvider;

public abstract class CharacterSheetSectionFragment<PC extends AbstractPlayerCharacter<?, ?, ?, ?, ?>>
        extends Fragment implements UserInputDialogFragment.ConfirmListener {

    /**
     * Created anew in every onCreateView and set to null in onDestroyView, so it may only be used
     * while this fragment has a view.
     */
    protected UserInputCallbackRegistry presenter;

    /**
     * Asks the hosting activity on every call instead of caching, so the page always sees the
     * activity's current character. Throws UnsupportedOperationException when the activity is not
     * a PlayerCharacterProvider, which includes a detached fragment whose getActivity() is null.
     */
    protected PC getCharacter() {
        if(!(getActivity() instanceof PlayerCharacterProvider)) {
            throw new UnsupportedOperationException(
                    "CharacterSheetSectionFragment was shown from an activity not implementing "
                            + "CharacterSheet5eActivity interface!");
        }
        return (PC) ((PlayerCharacterProvider) getActivity()).getPlayerCharacter();
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        // Built before setupViews and initViews run, so both can already use it.
        presenter = new UserInputCallbackRegistry();
        presenter.setHost(getChildFragmentManager());
        setupViews();
        initViews(view);
        return view;
    }

    public abstract String getTitle2();

    /**
     * Options menu the sheet activity shows while this page is current.
     */
    public abstract int getMenuResId();

    /**
     * Hook for adjusting the sheet's menu for this page; does nothing by default.
     */
    public void setupMenu(Menu menu) {
    }

    public void refresh2() {
        refreshView();
    }

    public void refreshView() {
        // Skipped while getView() returns null.
        if(getView() != null) {
            // Reuses initViews on the existing view, so initViews must tolerate being run again on
            // an already populated view.
            initViews(getView());
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initViews(View view);

    protected abstract void setupViews();

    @Override
    public void onConfirm(final String inputTag, final List<String> values) {
        // Hands the confirmed values to whatever the registry holds under inputTag.
        presenter.dispatchInputs(inputTag, values);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing and dropping the registry releases callbacks tied to the destroyed views; the
        // next onCreateView builds a fresh one.
        presenter.clear();
        presenter = null;
    }

    protected BaseActivity getBaseActivity() {
        // Unchecked cast; throws ClassCastException if the host is not a BaseActivity.
        return (BaseActivity) getActivity();
    }
}
