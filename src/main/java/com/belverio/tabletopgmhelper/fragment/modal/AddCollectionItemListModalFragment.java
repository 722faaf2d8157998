/*
 * Modal list whose items are managed by a CollectionListController. Subclasses supply the items,
 * the dialog title, selectability and how to create a new item, and the controller ties the fab,
 * the recycler view and a collection adapter together. The controller is built in onCreateView,
 * after the views are bound and the encounter id is read, so that setupViews can later take its
 * adapter through createAdapter. Confirmed dialog inputs come back through onConfirm and are
 * routed by tag through the shared callback registry.
 */
package com.belverio.tabletopgmhelper.fragment.modal;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.activity.base.BaseActivity;
import com.belverio.tabletopgmhelper.adapter.list_items.collections.CollectionListItemsAdapter;
import com.belverio.tabletopgmhelper.adapter.list_items.collections.GenericCollectionListItemsAdapter;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.model.CollectionListItem;

import java.util.List;

import app.dialog.forms.UserInputCallbackRegistry;
import inventory.list.CollectionListController;

public abstract class AddCollectionItemListModalFragment<C extends CollectionListItem>
        extends ListModalFragment
        implements UserInputDialogFragment.ConfirmListener {

    @BindView(R.id.fab)
    protected FloatingActionButton fab;
    
    /**
     * Registry shared by the adapter and the controller. Its host is set to the child fragment
     * manager before the controller is created.
     */
    protected final UserInputCallbackRegistry dialogHelper;
    protected CollectionListController<C> itemController;

    public AddCollectionItemListModalFragment() {
        dialogHelper = new UserInputCallbackRegistry();
    }

    @Override
    protected BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    protected abstract String getDialogTitle();

    protected abstract List<C> getItems();

    /**
     * Needs itemController, so onCreateView must have run before setupViews calls this.
     */
    @Override
    protected RecyclerView.Adapter<?> createAdapter() {
        return itemController.getAdapter();
    }

    protected CollectionListItemsAdapter<C, ?> createCollectionAdapter() {
        // Uses encounterId, which ListModalFragment reads from the arguments before the layout is
        // inflated.
        return new GenericCollectionListItemsAdapter<>(getBaseActivity(), dialogHelper, isSelectable(), encounterId);
    }

    protected abstract boolean isSelectable();

    protected CollectionListController<C> createItemController() {
        return new CollectionListController<C>(
                fab,
                dialogHelper,
                getItems(),
                getDialogTitle(),
                encounterId,
                recyclerView,
                createCollectionAdapter()
        ) {
            // Passes item creation to the subclass so the controller does not need to know the
            // concrete item type.
            @Override
            protected C createItem() {
                return AddCollectionItemListModalFragment.this.createNewItem();
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The super call binds fab and recyclerView and sets encounterId. The controller built
        // below needs all three.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        dialogHelper.setHost(getChildFragmentManager());

        itemController = createItemController();
        // Ordering is on by default. The search subclass turns it off while a query is active.
        itemController.getAdapter().setOrdered(true);
        itemController.setUp();

        return rootView;
    }

    protected abstract C createNewItem();

    @Override
    public void refreshData() {

    }

    @Override
    public void onConfirm(String tag, List<String> inputs) {
        dialogHelper.dispatchInputs(tag, inputs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_item_modal_list;
    }
}
