/*
 * Shows a list of ListItem objects in an expandable RecyclerView, with per-row action, edit, copy
 * and delete buttons that report to an ItemListListener, and an optional action mode for
 * reordering rows. Constructor flags decide which buttons every row shows, and onBindViewHolder
 * fills each row from the shared items list. The adapter and its inner holders share
 * selectedPosition: highlighting a row stores its position there, the move menu items read it to
 * swap neighbours, and ending the action mode resets it to -1. Deleting a row removes it from
 * items, from the display and from the expanded-state bookkeeping together.
 */
package com.belverio.tabletopgmhelper.adapter.list_items;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.activity.base.BaseActivity;
import com.belverio.tabletopgmhelper.activity.base.BaseActivity2;
import com.belverio.tabletopgmhelper.model.DefaultListItem;
import com.belverio.tabletopgmhelper.model.ListItem;
import com.belverio.tabletopgmhelper.utils.DrawableHelper;
import com.belverio.tabletopgmhelper.utils.LongClickUtils;

import com.annimon.stream.Stream;

import java.util.List;

import ui.adapter.ExpandableRecyclerAdapter;
import ui.adapter.ItemCallback;

import listener.ItemListListener;
import listing.ItemWrapper;

public class ListItemsAdapter<I extends ListItem> extends ExpandableRecyclerAdapter<ListItemsAdapter<I>.ListItemViewHolder, LinearLayout> {
    protected List<I> items;
    protected ItemListListener<I> listener;
    protected boolean actionEnabled;
    protected boolean editEnabled;
    protected boolean copyEnabled;
    protected boolean deleteEnabled;
    protected boolean showAdditionalInfo;
    protected boolean hideIcon;
    protected int layoutResId = R.layout.list_item_recycler_item;

    /**
     * -1 means no row is selected. Otherwise it holds the adapter position last highlighted, which
     * moveUp and moveDown also shift so the selection follows the moved item.
     */
    protected int selectedPosition = -1;
    /**
     * -1 keeps whatever icon the row layout already gives the action button.
     */
    protected int actionIconResId = -1;
    protected OrderActionCallback actionCallback = null;
    /**
     * When true, delete first asks for confirmation in a dialog.
     */
    protected boolean confirmDelete = false;

    protected ItemCallback<I> itemClickListener;

    public ListItemsAdapter(List<I> items, ItemListListener<I> listener) {
        // The base adapter receives the expandable layout id and the list size as it is at
        // construction.
        super(R.id.recyclerExpandableLayout, items.size());
        this.items = items;
        this.listener = listener;
    }

    public ListItemsAdapter(List<I> items, ItemListListener<I> listener, boolean actionEnabled, boolean editEnabled, boolean copyEnabled, boolean deleteEnabled, boolean showAdditionalInfo) {
        this(items, listener);
        this.items = items;
        this.listener = listener;
        this.actionEnabled = actionEnabled;
        this.editEnabled = editEnabled;
        this.copyEnabled = copyEnabled;
        this.deleteEnabled = deleteEnabled;
        this.showAdditionalInfo = showAdditionalInfo;
    }

    public ListItemsAdapter(List<I> items,
                            ItemListListener<I> listener,
                            boolean actionEnabled,
                            boolean editEnabled,
                            boolean copyEnabled,
                            boolean deleteEnabled,
                            boolean showAdditionalInfo,
                            boolean hideIcon,
                            int actionIconResId) {
        // Builds on the seven-argument constructor, then sets the action icon and whether row
        // icons are hidden.
        this(items, listener, actionEnabled, editEnabled, copyEnabled, deleteEnabled, showAdditionalInfo);
        this.actionIconResId = actionIconResId;
        this.hideIcon = hideIcon;
    }

    /**
     * Only resets the row colour; selectedPosition is left unchanged.
     */
    private static void deselectHolder(ListItemsAdapter<?>.ListItemViewHolder holder) {
        holder.setHighlighted(false);
    }

    public static <T extends DefaultListItem> ItemWrapper<T> wrapItems(List<T> items){
        return new ItemWrapper<T>(items);
    }

    /** Same as collapseAll. */
    protected void collapseAllItems() {
        collapseAll();
    }

    /**
     * Unhighlights every holder in the base adapter's holders but does not change
     * selectedPosition.
     */
    public void clearSelection() {
        Stream.of(holders)
                .forEach(ListItemsAdapter::deselectHolder);
    }

    public void moveDown(int position) {
        // The position must have a next item, so -1 (no selection) and the last index return here
        // unchanged.
        if (position < 0 || position + 1 >= items.size()) {
            return;
        }

        // For position 2 in a five-item list, set(3, items[2]) returns the old item 3, which is
        // then written to index 2. Rows 2 and 3 are redrawn with row 3 selected.
        I item = items.set(position + 1, items.get(position));
        selectedPosition = position + 1;
        items.set(position, item);
        notifyItemRangeChanged(position, 2);
    }

    public void moveUp(int position) {
        // Mirror of moveDown: position 3 swaps with 2, the selection moves to 2 and rows 2 and 3
        // are redrawn. Position 0, or an index at or past the size, returns unchanged.
        if (position - 1 < 0 || position >= items.size()) {
            return;
        }

        I item = items.set(position - 1, items.get(position));
        selectedPosition = position - 1;
        items.set(position, item);
        notifyItemRangeChanged(position - 1, 2);
    }

    @Override
    public void onBindViewHolder(ListItemViewHolder holder, int position) {
        ListItem item = items.get(position);
        Resources resources = holder.nameTextView.getResources();
        holder.nameTextView.setText(item.getName());
        // With showAdditionalInfo, the extra info comes first, separated from the description by
        // one space.
        String description = showAdditionalInfo ? item.getAdditionalInfo() + " " + item.getDescription() : item.getDescription();
        if (holder.descriptionTextView != null) {
            holder.descriptionTextView.setText(description);
        }

        // Rows are reused, so every bind sets the highlight from selectedPosition, which turns it
        // off for rows that are not selected.
        holder.setHighlighted(position == selectedPosition);

        // The icon and description views are optional in the layout, so each is checked for null.
        if (holder.iconImageView != null) {
            if (hideIcon) {
                holder.iconImageView.setVisibility(View.GONE);
            } else {
                Drawable drawable = DrawableHelper.loadDrawable(holder.iconImageView.getContext(), item.getIconId());
                holder.iconImageView.setImageDrawable(drawable);
            }
        }

        // A disabled action button is hidden. An enabled one keeps the layout's icon unless
        // actionIconResId replaces it.
        if (actionEnabled) {
            if (actionIconResId != -1) {
                holder.actionButton.setImageDrawable(resources.getDrawable(actionIconResId));
            }
        } else {
            holder.actionButton.setVisibility(View.GONE);
        }

        // Buttons are only hidden here and never shown again, so a reused row keeps any button it
        // had hidden.
        if (!editEnabled) {
            holder.editButton.setVisibility(View.GONE);
        }

        if (!copyEnabled) {
            holder.recyclerCopyButton.setVisibility(View.GONE);
        }

        if (!deleteEnabled) {
            holder.deleteButton.setVisibility(View.GONE);
        }

        // The expanded or collapsed state for this position is applied last, after the row content
        // is set.
        bindExpandedState(holder, position);
    }

    @Override
    public ListItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // layoutResId is read each time a holder is created, so setLayoutResId affects only rows
        // inflated afterwards.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        return new ListItemViewHolder(view);
    }

    public void removeItem(int position) {
        // Removes the item from the backing list first, then tells the RecyclerView, then drops
        // the stored expanded state for that position. An out-of-range position throws from
        // List.remove before any notification is sent.
        items.remove(position);
        notifyItemRemoved(position);
        removeExpandedState(position);
    }

    public void setLayoutResId(int layoutResId) {
        this.layoutResId = layoutResId;
    }

    public void setActionModeHost(final BaseActivity2 host) {
        // Until this is called, actionCallback stays null and long presses on rows do nothing.
        this.actionCallback = new OrderActionCallback(host);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItemClickListener(ItemCallback<I> listener) {
        this.itemClickListener = listener;
    }

    /**
     * Action mode for reordering. Its menu offers move up and move down, both acting on
     * selectedPosition.
     */
    public class OrderActionCallback implements androidx.appcompat.view.ActionMode.Callback {
        private final BaseActivity host;

        public OrderActionCallback(BaseActivity2 host) {
            this.host = host;
        }

        @Override
        public boolean onActionItemClicked(androidx.appcompat.view.ActionMode mode, MenuItem item) {
            switch (item.getItemId()) {
                case R.id.menu_move_up:
                    moveUp(selectedPosition);
                    break;

                case R.id.menu_move_down:
                    moveDown(selectedPosition);
                    break;
            }

            // Returns false for every item, including the two move items it has just handled.
            return false;
        }

        @Override
        public boolean onCreateActionMode(androidx.appcompat.view.ActionMode mode, Menu menu) {
            // Collapses all expanded rows before the menu from list_options_menu appears under a
            // fixed title.
            collapseAllItems();
            mode.setTitle("Change order");
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.list_options_menu, menu);
            return true;
        }

        @Override
        public void onDestroyActionMode(androidx.appcompat.view.ActionMode mode) {
            // Resets the selection before unhighlighting rows, so the next bind shows no row
            // selected, and then asks the host to refresh.
            selectedPosition = -1;
            clearSelection();
            host.refreshView();
        }

        public void startActionMode() {
            host.startSupportActionMode(this);
        }

        @Override
        public boolean onPrepareActionMode(androidx.appcompat.view.ActionMode mode, Menu menu) {
            // Returning false tells the action mode that the menu was not changed.
            return false;
        }
    }

    public class ListItemViewHolder extends ExpandableViewHolder {

        @BindView(R.id.recyclerNameTextView)
        protected TextView nameTextView;
        @BindView(R.id.recyclerDescriptionTextView)
        protected TextView descriptionTextView;

        @BindView(R.id.listItemBackground)
        protected View listItemBackground;

        @BindView(R.id.recyclerIconImageView)
        protected ImageView iconImageView;
        @BindView(R.id.recyclerEditButton)
        protected ImageButton editButton;
        @BindView(R.id.recyclerDeleteButton)
        protected ImageButton deleteButton;

        @BindView(R.id.recyclerActionButton)
        protected ImageButton actionButton;

        @BindView(R.id.recyclerCopyButton)
        protected ImageButton recyclerCopyButton;

        public ListItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Checked once, when the holder is created, so a listener set later reaches only
            // holders created after that.
            if (itemClickListener != null) {
                itemView.setOnClickListener(this::onItemClick);
            }
            // A long press starts the reorder mode only when setActionModeHost has supplied a
            // callback.
            itemView.setOnLongClickListener(this::onItemLongClick);
        }

        private void removeItemAtPosition() {
            if (listener != null) {
                // The listener gets the item before it is removed, while the adapter position
                // still points to it. removeItem then deletes it from the list and the view.
                listener.onItemDelete(items.get(getAdapterPosition()), getAdapterPosition());
            }
            removeItem(getAdapterPosition());
        }

        private void onItemClick(View view) {
            itemClickListener.onItemSelected(items.get(getAdapterPosition()), getAdapterPosition());
        }

        private boolean onItemLongClick(View view){
            if (actionCallback != null) {
                // Unhighlights the other rows, starts the action mode and highlights this row,
                // which also records its position in selectedPosition. Returning true consumes the
                // long press.
                clearSelection();
                actionCallback.startActionMode();
                setHighlighted(true);
                return true;
            }
            return false;
        }

        public void requestDelete() {
            // With confirmDelete set, the item is removed only after the user picks yes; no
            // dismisses the dialog and keeps the item.
            if (confirmDelete) {
                new AlertDialog.Builder(itemView.getContext())
                        .setMessage("Are you sure you want to delete " + getItem().getName() + "?")
                        .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                removeItemAtPosition();
                            }
                        })
                        .setNegativeButton(R.string.no, null)
                        .create()
                        .show();
            } else {
                removeItemAtPosition();
            }
        }

        protected I getItem() {
            return items.get(getAdapterPosition());
        }

        @OnClick
        public void onActionButtonClick() {
            if (listener != null) {
                listener.onItemAction(items.get(getAdapterPosition()), getAdapterPosition());
            }
        }

        @Override
        public void onClick(View view) {
            // With no selection, a tap takes the base holder's path. During reordering, a tap
            // moves the highlight to this row instead.
            if (selectedPosition == -1) {
                super.onClick(view);
            } else {
                clearSelection();
                setHighlighted(true);
            }
        }

        @OnClick
        public void onCopyButtonClick() {
            if (listener != null) {
                listener.onItemCopy(items.get(getAdapterPosition()), getAdapterPosition());
            }
        }

        @OnClick
        public void onDeleteButtonClick() {
            // If the hint call returns true, the tap ends there. Otherwise a tap deletes just as a
            // long press does.
            if (LongClickUtils.showLongClickHint(deleteButton.getContext())) {
                return;
            }
            requestDelete();
        }

        @OnLongClick
        public boolean onDeleteButtonLongClick() {
            requestDelete();

            // Returning true consumes the long press, so no click is delivered after it.
            return true;
        }

        @OnClick
        public void onEditClickButton() {
            if (listener != null) {
                listener.onItemEdit(items.get(getAdapterPosition()), getAdapterPosition());
            }
        }

        public void setHighlighted(boolean highlighted) {
            Resources resources = listItemBackground.getResources();
            listItemBackground.setBackgroundColor(highlighted
                    ? resources.getColor(R.color.divider_color)
                    : resources.getColor(R.color.white));

            // Only highlighting writes selectedPosition. Unhighlighting leaves it for the caller
            // to reset, as onDestroyActionMode does.
            if (highlighted) {
                selectedPosition = getAdapterPosition();
            }
        }

    }

}
