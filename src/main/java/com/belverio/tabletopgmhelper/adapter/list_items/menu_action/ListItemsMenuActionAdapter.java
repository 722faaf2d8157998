/*
 * Generic RecyclerView adapter over a list of ListItem objects that binds each row's name,
 * description and icon, and offers copy, edit, delete and move actions through the inherited
 * contextual action mode. Taps go to the ItemListListener when clickable is enabled; otherwise
 * they start selection. Menu choices arrive in onMenuItemClicked, which dispatches on whether one
 * or several rows are selected. When ordered is set and the list holds OrderedListItem values,
 * inserts, removals and the end of action mode rewrite each item's order to its list index inside
 * one database transaction. Feature flags are plain fields switched on through the enable and set
 * methods.
 */
package com.belverio.tabletopgmhelper.adapter.list_items.menu_action;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.view.ActionMode;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.model.DefaultListItem;
import com.belverio.tabletopgmhelper.model.ListItem;
import com.belverio.tabletopgmhelper.model.OrderedListItem;
import com.belverio.tabletopgmhelper.utils.DrawableHelper;
import com.belverio.tabletopgmhelper.utils.UiUtils;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ui.base.ViewContract;

import listener.ItemListListener;

import app.migration2.DatabaseMigrations;

public abstract class ListItemsMenuActionAdapter<I extends ListItem, VH extends ListItemsMenuActionAdapter.ListItemViewHolder>
        extends MenuActionsListAdapter<VH> {
    protected boolean clickable;
    protected boolean iconsHidden;
    protected boolean showAdditionalInfo;
    protected boolean canCopy;
    protected boolean canDelete;
    protected boolean editable;
    protected boolean ordered;
    /**
     * Deletions ask for confirmation in a dialog unless this is turned off with
     * setConfirmDelete(false).
     */
    protected boolean confirmDelete = true;
    protected boolean swipeEnabled;
    /**
     * Kept by reference: setItems stores the caller's list, so adds and removals here change that
     * list too, and getItemCount throws a NullPointerException until a list is set.
     */
    protected List<I> items;
    /**
     * May be null; every callback use below checks it first.
     */
    protected ItemListListener<I> listener;

    protected ListItemsMenuActionAdapter(ViewContract host) {
        super(host);
    }

    protected abstract VH createViewHolder(View itemView);

    protected abstract int getLayoutResId();

    /**
     * Writes position as the item's order and saves only when the order differs, so a pass over an
     * unchanged list saves nothing. Only DefaultListItem can be saved here; any other
     * OrderedListItem gets an error dialog and keeps its new order in memory only.
     */
    private void updateItemOrder(int position) {
        OrderedListItem item = (OrderedListItem) items.get(position);
        if (item.getOrder() == position) return;
        item.setOrder(position);
        if (item instanceof DefaultListItem) {
            ((DefaultListItem) item).save();
        } else {
            UiUtils.showErrorDialog(new Exception("Saving order of the OrderedListItem that is not DefaultListItem"), null);
        }
    }

    private void deleteItems(List<Integer> positions) {
        // Copied so the sort below does not reorder selectedPositions, which is the list passed in
        // from onMenuItemClicked.
        ArrayList<Integer> positionsList = new ArrayList<>(positions);
        // Remove from the highest position down so the remaining positions stay valid
        Collections.sort(positionsList);
        // Example: selection [3, 1] becomes [1, 3], then [3, 1]. Removing index 1 first would
        // shift the row at 3 down to 2 and delete the wrong row.
        Collections.reverse(positionsList);
        for (int pos : positionsList) {
            I item = items.remove(pos);
            notifyItemRemoved(pos);
            if (listener != null) {
                listener.onItemDelete(item, pos);
            }
        }
        finishActionMode();
        // Renumbers the survivors: after removing index 1 from four rows with orders 0,1,2,3, the
        // remaining orders 0,2,3 become 0,1,2.
        saveItemOrders();
    }

    /**
     * Multi-selection counterpart of confirmDeleteItem. The dialog names no item, and choosing no
     * leaves the list untouched.
     */
    private void confirmDeleteItems(List<Integer> positions) {
        if (!confirmDelete) {
            deleteItems(positions);

            return;
        }
        (new AlertDialog.Builder(host.getContext()))
                .setMessage(("Are you sure you want to delete?"))
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        deleteItems(positions);
                    }
                })
                .setNegativeButton(R.string.no, null)
                .create()
                .show();
    }

    /**
     * Persists list positions as item orders when ordered mode is on; an empty list or a
     * non-ordered adapter does nothing. Only the first item's type is checked before the
     * transaction, and updateItemOrder then casts each item in turn. The per-item saves are
     * grouped in one transaction.
     */
    public void saveItemOrders() {
        if (!ordered) return;
        if (items.size() > 0 && getItem(0) instanceof OrderedListItem) {
            FlowManager.getDatabase(DatabaseMigrations.class)
                    .executeTransaction(new ITransaction() {
                        @Override
                        public void execute(DatabaseWrapper databaseWrapper) {
                            int size = items.size();
                            for (int i = 0; i < size; i++) {
                                updateItemOrder(i);
                            }
                        }
                    });
        }
    }

    /**
     * Whether rows may be swiped away. Off by default.
     */
    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    /**
     * Default is true; false makes both delete paths remove rows at once without a dialog.
     */
    public void setConfirmDelete(boolean confirmDelete) {
        this.confirmDelete = confirmDelete;
    }

    /**
     * The selection is not cleared here, so any selected positions stay highlighted at the same
     * indices in the new list.
     */
    public void setItems(List<I> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /** Same as setItems: shows the new list. */
    public void updateItems(List<I> items) {
        setItems(items);
    }

    public void setListener(ItemListListener<I> listener) {
        this.listener = listener;
    }

    public void setOrdered(boolean ordered) {
        this.ordered = ordered;
    }

    public boolean isOrdered() {
        return ordered;
    }

    protected List<I> getListItems() {
        return items;
    }

    /**
     * Sorts ascending by func into a new list that replaces items, then reverses it unless
     * reversed is true, so reversed=false gives descending order. Example: keys 3,1,2 sort to
     * 1,2,3, and with reversed=false they end as 3,2,1. After this the adapter no longer refers to
     * the caller's original list.
     */
    public void sortItemsByKey(Function<I, Integer> func, boolean reversed) {
        List<I> sortedItems = items = Stream.of(items)
                .sortBy(func)
                .toList();
        if (!reversed) Collections.reverse(sortedItems);
        notifyDataSetChanged();
    }

    public void sortItemsByName(boolean reversed) {
        sortItemsByStringKey(ListItem::getName, reversed);
    }

    /**
     * Same ordering rule as sortItemsByKey, with String keys compared by their natural,
     * case-sensitive order.
     */
    public void sortItemsByStringKey(Function<I, String> func, boolean reversed) {
        List<I> sortedItems = items = Stream.of(items)
                .sortBy(func)
                .toList();
        if (!reversed) Collections.reverse(sortedItems);
        notifyDataSetChanged();
    }

    public void enableClickable() {
        clickable = true;
    }

    public void enableAdditionalInfo() {
        this.showAdditionalInfo = true;
    }

    public void enableCopy() {
        canCopy = true;
    }

    public void enableDelete() {
        canDelete = true;
    }

    public void enableEdit() {
        editable = true;
    }

    /**
     * startActionModeOrSelect reads this each time it runs, so changing ordered takes effect the
     * next time action mode starts.
     */
    @Override
    protected int getMenuResId() {
        if (!ordered) {
            return R.menu.menu_list_item;
        }
        return R.menu.menu_ordered_list_item;
    }

    @Override
    protected ActionModeCallback createActionModeCallback() {
        return new ListItemsActionModeCallback();
    }

    /**
     * Dispatches a menu choice. With one row selected, the position is range-checked and then
     * delete, copy, edit or move acts on it. With several rows selected, only delete is handled
     * and other ids are ignored. Nothing happens with an empty selection.
     */
    @Override
    @SuppressLint("DefaultLocale")
    protected void onMenuItemClicked(final int itemId) {
        if (!hasSelection()) return;
        if (hasSingleSelection()) {
            int viewHolderPos = getSingleSelected2();
            if (!isValidPosition(viewHolderPos)) return;
            switch (itemId) {
                case R.id.menu_action_delete:
                    confirmDeleteItem(viewHolderPos);
                    break;
                case R.id.menu_action_copy:
                    copyItem(viewHolderPos);
                    break;
                case R.id.menu_action_edit:
                    editItem(viewHolderPos);
                    break;
                // Moves keep action mode open with the moved row still selected; orders are saved
                // when action mode ends.
                case R.id.menu_move_up:
                    moveUp(viewHolderPos);
                    break;
                case R.id.menu_move_down:
                    moveDown(viewHolderPos);
                    break;
            }
        } else {
            switch (itemId) {
                case R.id.menu_action_delete:
                    confirmDeleteItems(selectedPositions);
                    break;
            }
        }
    }

    /**
     * Appends at the old count, so with three items the new one lands at index 3 and, in ordered
     * mode, gets order 3.
     */
    public void addItem(I item) {
        int pos = getItemCount();
        items.add(item);
        notifyItemInserted(pos);
        saveItemOrders();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * pos must lie within 0..size, or List.add throws IndexOutOfBoundsException. Later items shift
     * up by one and are renumbered by saveItemOrders.
     */
    public void insertItem(I item, int pos) {
        items.add(pos, item);
        notifyItemInserted(pos);
        saveItemOrders();
    }

    /**
     * Out-of-range positions are ignored. The listener is told before removal so it still sees the
     * item at its position; removeItem then renumbers, and host.clearView is called as in
     * finishActionMode.
     */
    protected void deleteItem(int position) {
        if (position < 0 || position >= items.size()) return;
        if (listener != null) {
            listener.onItemDelete(items.get(position), position);
        }
        removeItem(position);
        host.clearView();
    }

    protected I getItem(int pos) {
        return items.get(pos);
    }

    public List<I> getItems() {
        return items;
    }

    public void hideIcons() {
        iconsHidden = true;
    }

    /**
     * Guards menu actions against a stale selected position, such as 5 after the list shrank to 3
     * items. It logs an error and returns false instead of letting items.get throw.
     */
    protected boolean isValidPosition(int viewHolderPos) {
        if (viewHolderPos < 0 || viewHolderPos >= items.size()) {
            UiUtils.reportErrorLegacy(String.format("onActionItemClicked called with viewHolderPos %d when there is %d items in list", viewHolderPos, items.size()), null);
            return false;
        }
        return true;
    }

    /**
     * Swaps the row with the one below and moves the single selection with it. For position 2 in a
     * list of five, rows 2 and 3 swap, the selection becomes 3, and rows 2 and 3 rebind. The last
     * row or a negative position is ignored.
     */
    public void moveDown(int viewHolderPos) {
        if (viewHolderPos < 0 || viewHolderPos + 1 >= items.size()) return;
        // set returns the row that was at the target index, which is then written back to the
        // source index to complete the swap.
        ListItem toReplace = items.set(viewHolderPos + 1, items.get(viewHolderPos));
        selectedPositions.set(0, viewHolderPos + 1);
        items.set(viewHolderPos, (I) toReplace);
        notifyItemRangeChanged(viewHolderPos, 2);
    }

    /**
     * Mirror of moveDown: position 0 cannot move up, and the rebound range starts at the new upper
     * row.
     */
    public void moveUp(int viewHolderPos) {
        if (viewHolderPos - 1 < 0 || viewHolderPos >= items.size()) return;
        ListItem toReplace = items.set(viewHolderPos - 1, items.get(viewHolderPos));
        selectedPositions.set(0, viewHolderPos - 1);
        items.set(viewHolderPos, (I) toReplace);
        notifyItemRangeChanged(viewHolderPos - 1, 2);
    }

    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        ListItem item = items.get(position);
        holder.nameTextView.setText(item.getName());
        // With additional info on, the text is the additional info and the description joined by a
        // space.
        String description = showAdditionalInfo ? item.getAdditionalInfo() + " " + item.getDescription() : item.getDescription();
        if (holder.descriptionTextView != null)
            holder.descriptionTextView.setText(description);
        // The highlight is derived on every bind, so notifyItemChanged on a position is enough to
        // update it.
        holder.setSelected(selectedPositions.contains(position));
        if (holder.iconImageView != null) {
            if (iconsHidden) {
                holder.iconImageView.setVisibility(View.GONE);
            } else {
                Drawable iconDrawable = DrawableHelper.loadDrawable(holder.iconImageView.getContext(), item.getIconId());
                holder.iconImageView.setImageDrawable(iconDrawable);
            }
        }
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The subclass's layout
        // must contain the ids the view holder binds.
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutResId(), parent, false);
        return createViewHolder(view);
    }

    public void copyItem(int position) {
        if (listener != null) {
            listener.onItemCopy(items.get(position), position);
        }
    }

    /**
     * Asks before deleting one row and names it by its toString. With confirmDelete off, the row
     * is deleted at once.
     */
    public void confirmDeleteItem(final int viewHolderPosition) {
        if (!confirmDelete) {
            deleteItem(viewHolderPosition);

            return;
        }
        (new AlertDialog.Builder(host.getContext()))
                .setMessage(("Are you sure you want to delete " + getItem(viewHolderPosition).toString() + "?"))
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        deleteItem(viewHolderPosition);
                    }
                })
                .setNegativeButton(R.string.no, null)
                .create()
                .show();
    }

    public void editItem(int viewHolderPos) {
        if (listener != null) {
            listener.onItemEdit(items.get(viewHolderPos), viewHolderPos);
        }
    }

    /**
     * Removes the row without notifying the listener or ending action mode; deleteItem adds both.
     */
    public void removeItem(int pos) {
        items.remove(pos);
        notifyItemRemoved(pos);
        saveItemOrders();
    }

    /**
     * Ending action mode here also saves orders changed by move up and down, and each prepare
     * shows or hides menu entries from the feature flags.
     */
    public class ListItemsActionModeCallback extends ActionModeCallback {
        @Override
        public void onDestroyActionMode(ActionMode mode) {
            super.onDestroyActionMode(mode);
            saveItemOrders();
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Copy and edit act on one row, so they are hidden when several rows are selected;
            // delete stays visible for any number.
            setMenuItemVisible(menu, canCopy, R.id.menu_action_copy, false);
            setMenuItemVisible(menu, canDelete, R.id.menu_action_delete, true);
            setMenuItemVisible(menu, editable, R.id.menu_action_edit, false);
            return super.onPrepareActionMode(mode, menu);
        }

        /**
         * Hidden when the feature is off, or when several rows are selected and the action works
         * on only one; shown otherwise. A menu without this id is left unchanged.
         */
        protected void setMenuItemVisible(final Menu menu, final boolean visibleCondition, final int menuResId, final boolean visibleOnMultiple) {
            MenuItem copyMenuItem = menu.findItem(menuResId);
            if (copyMenuItem != null) {
                if (!visibleCondition) {
                    copyMenuItem.setVisible(false);
                }  else if (!visibleOnMultiple && hasMultipleSelection()) {
                    copyMenuItem.setVisible(false);
                }else {
                    copyMenuItem.setVisible(true);
                }
            }
        }
    }

    /**
     * Row holder whose views are filled in by onBindViewHolder; a layout may leave out the
     * description and icon views.
     */
    public class ListItemViewHolder extends MenuActionsViewHolder {
        @BindView(R.id.recyclerNameTextView)
        protected TextView nameTextView;
        @BindView(R.id.recyclerDescriptionTextView)
        protected @Nullable
        TextView descriptionTextView;
        @BindView(R.id.recyclerIconImageView)
        public @Nullable
        ImageView iconImageView;

        public ListItemViewHolder(View view) {
            super(view);
        }

        /**
         * Uses the current adapter position, so the name follows the item after moves.
         */
        protected String getItemName() {
            return ListItemsMenuActionAdapter.this.getItem(getAdapterPosition()).getName();
        }

        @Override
        protected void onItemClicked() {
            if (clickable && listener != null) {
                int viewHolderPos = getAdapterPosition();
                if (viewHolderPos >= 0) {
                    listener.onItemClick(items.get(viewHolderPos), viewHolderPos);
                }
            } else {
                startActionModeOrSelect();
            }
        }
    }
}
