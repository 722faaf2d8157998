/*
 * Lists collection items with an amount counter per row, plus edit and delete actions that persist
 * each item to the save slot given at construction. Binding shows or hides the amount area by
 * amountVisible and draws the amount through a new AnimatedCounter. Edit and the add and subtract
 * buttons each open a user-input dialog, with a result callback registered under a fixed tag in
 * the shared registry. The callback applies the input, saves with saveSlot and unregisters its
 * tag. Subclasses may change the layout, the edit form (createInputData) and how its values are
 * applied (applyInputValues).
 */
package com.belverio.tabletopgmhelper.adapter.list_items.collections;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.adapter.list_items.menu_action.ListItemsMenuActionAdapter;
import com.belverio.tabletopgmhelper.adapter.list_items.menu_action.ListedDefaultListItemAdapter;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDataList;
import com.belverio.tabletopgmhelper.dialog.user_input.UserInputDialogFragment;
import com.belverio.tabletopgmhelper.model.CollectionListItem;

import java.util.List;

import app.dialog.forms.UserInputCallbackRegistry;
import app.dialog.forms.UserInputLists;

import inventory.list.AnimatedCounter;

import ui.base.ViewContract;

public class CollectionListItemsAdapter<C extends CollectionListItem, VH extends CollectionListItemsAdapter.ViewHolder> extends ListedDefaultListItemAdapter<C, VH> {
    protected final UserInputCallbackRegistry dialogHelper;
    /**
     * Every item.save call in this adapter and its holders uses this slot, and getEncounterId
     * returns it.
     */
    protected final int saveSlot;
    private final boolean amountVisible;

    public CollectionListItemsAdapter(ViewContract host, UserInputCallbackRegistry dialogHelper, boolean amountVisible, int saveSlot) {
        super(host);
        this.dialogHelper = dialogHelper;
        this.amountVisible = amountVisible;
        this.saveSlot = saveSlot;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.collection_list_item;
    }

    /**
     * The encounter the items belong to; it is the slot every save goes to.
     */
    protected int getEncounterId() {
        return saveSlot;
    }

    /**
     * Redraws every row, for example after the ordered flag changed.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Whether the items can be attuned to; adapters whose menu carries the attune action say so.
     */
    protected boolean isAttunable() {
        return false;
    }

    @Override
    protected VH createViewHolder(View layout) {
        // The cast builds the base holder whatever VH is, so a subclass with its own holder type
        // overrides this method, as InventoryDtAdapter does.
        return (VH) new ViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        super.onBindViewHolder(holder, position);
        // amountVisible is fixed at construction and applies to every row alike.
        holder.amountLayout.setVisibility(this.amountVisible ? View.VISIBLE : View.GONE);
        C item = items.get(position);
        holder.bindAmount(dialogHelper, item.getAmount());
    }

    @Override
    protected void deleteItem(int index) {
        // The item is fetched and deleted before super.deleteItem runs, while the index still
        // points at it.
        C item = (C) getItem(index);
        item.delete();
        super.deleteItem(index);
    }

    @Override
    public void editItem(int index) {
        // When editing is not enabled the call does nothing and the action mode stays open.
        if (editable) {
            finishActionMode();
            // The tag is fixed, so each edit registers its callback under the same "EDIT_TAG" key.
            // The lambda keeps the index from the time the dialog opened.
            dialogHelper.register("EDIT_TAG",
                    (list) -> applyEditedInput(index, list));
            UserInputDialogFragment.newInstance("Edit", createInputData((C) getItem(index)), false)
                    .showInDialogHost(dialogHelper.getHost(), "EDIT_TAG");
        }
    }

    protected UserInputDataList createInputData(C item) {
        return UserInputLists.collectionItemData(item);
    }

    /**
     * The input is applied and saved before the row is redrawn, and super.editItem runs only after
     * the callback is unregistered.
     */
    private void applyEditedInput(int index, List<String> input) {
        C item = (C) getItem(index);
        applyInputValues(input, item);
        item.save(saveSlot);
        notifyItemChanged(index);
        dialogHelper.unregister("EDIT_TAG");
        super.editItem(index);
    }

    /**
     * Reads index 0 as the name, 1 as the description and 2 as the icon id. A list shorter than
     * three entries makes get throw.
     */
    protected void applyInputValues(List<String> inputData, C item) {
        item.setName(inputData.get(0));
        item.setDescription(inputData.get(1));
        item.setIconId(inputData.get(2));
    }

    public class ViewHolder extends ListItemsMenuActionAdapter.ListItemViewHolder {

        @BindView(R.id.amountTextView)
        TextView amountTextView;

        @BindView(R.id.amountLayout)
        ViewGroup amountLayout;

        protected AnimatedCounter<C> amountController;

        public ViewHolder(View v) {
            super(v);
        }

        /**
         * A new counter is made on every bind and replaces the previous one. The add and subtract
         * callbacks therefore act through the counter of the holder's latest binding.
         */
        public void bindAmount(UserInputCallbackRegistry dialogHelper, int amount) {
            amountController = new AnimatedCounter<>(amountTextView);
            amountController.redraw(amount);
        }


        @OnClick
        public void onAddButtonClick() {
            // The position is taken when the button is tapped and is later passed to the dialog
            // callback.
            final int position = getAdapterPosition();
            // -1: the holder has no adapter position
            if (position == -1) {
                return;
            }

            // The callback is registered before the dialog is shown, under a fixed tag that the
            // callback removes again in addAmount.
            dialogHelper.register("ADD_NUMBER_TAG",
                    (data) -> addAmount(position, data));

            UserInputDialogFragment.builder(dialogHelper.getHost())
                    .addInput("Increase amount of " + getItemName() + " by:", "ADD_NUMBER_TAG", "", "numeric_type")
                    .show();
        }

        @OnClick
        public void onSubtractButtonClick() {
            final int position = getAdapterPosition();
            if (position == -1) {
                return;
            }

            dialogHelper.register("SUBTRACT_TAG",
                    (data) -> subtractAmount(position, data));

            UserInputDialogFragment.builder(dialogHelper.getHost())
                    .addInput("Decrease amount of " + getItemName() + " by:", "SUBTRACT_TAG", "", "numeric_type")
                    .show();
        }

        /**
         * The first dialog value goes to increment as raw text along with the item, and the item
         * is then saved to saveSlot before the tag is unregistered.
         */
        private void addAmount(int position, List<String> data) {
            final C item = (C) CollectionListItemsAdapter.this.getItem(position);
            amountController.increment(data.get(0), item);
            item.save(saveSlot);
            dialogHelper.unregister("ADD_NUMBER_TAG");
        }

        /**
         * Mirrors addAmount: decrement gets the raw text, then the item is saved and
         * "SUBTRACT_TAG" unregistered.
         */
        private void subtractAmount(int position, List<String> data) {
            final C item = (C) CollectionListItemsAdapter.this.getItem(position);
            amountController.decrement(data.get(0), item);
            item.save(saveSlot);
            dialogHelper.unregister("SUBTRACT_TAG");
        }
    }
}
