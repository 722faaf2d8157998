/*
 * Modal list with a floating add button. A tap opens a UserInputDialogFragment built from
 * createDialogData. The confirmed inputs return through onConfirm to the registry, which passes
 * them to the StringListReceiver registered under the same tag. The registry gets its host in
 * onCreateView and its receiver in onViewCreated, after the base view setup has run.
 */
package com.belverio.tabletopgmhelper.fragment.modal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDataList;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.StringListReceiver;

import java.util.List;

import app.dialog.forms.UserInputCallbackRegistry;

public abstract class AddItemListModalFragment
        extends ListModalFragment
        implements UserInputDialogFragment.ConfirmListener {

    /**
     * Tag shared by the shown dialog and the registry entry. onConfirm routes inputs by this tag,
     * so the two must match.
     */
    private static final String ADD_ITEM_DIALOG = "add_item_dialog";
    protected final UserInputCallbackRegistry dialogHelper;

    public AddItemListModalFragment() {
        dialogHelper = new UserInputCallbackRegistry();
    }

    protected abstract StringListReceiver createPresenter();

    protected abstract UserInputDataList createDialogData();

    protected abstract String getDialogTitle();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_item_modal_list;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A fresh presenter from createPresenter is registered each time the view is created.
        dialogHelper.register(ADD_ITEM_DIALOG, createPresenter());
    }

    @OnClick
    public void onFabClick() {
        UserInputDataList dataList = createDialogData();

        UserInputDialogFragment userInputDialogFragment = UserInputDialogFragment.newInstance(getDialogTitle(), dataList, false);
        // Shown in the child fragment manager, the same manager set as the registry host.
        userInputDialogFragment.show(getChildFragmentManager(), ADD_ITEM_DIALOG);
    }

    @Override
    public void onConfirm(String tag, List<String> inputs) {
        dialogHelper.dispatchInputs(tag, inputs);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        dialogHelper.setHost(getChildFragmentManager());

        return rootView;
    }


    /**
     * Subclasses that override this must call through to it.
     */
    @Override
    @CallSuper
    public void refreshData() {

    }
}
