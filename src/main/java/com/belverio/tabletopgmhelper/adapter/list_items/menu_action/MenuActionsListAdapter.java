/*
 * Base RecyclerView adapter that tracks selected row positions and drives a contextual action mode
 * through the host ViewContract. A tap or long press on a row toggles its selection when something
 * is already selected; otherwise it goes to the subclass through onItemClicked or starts
 * selection. Starting from an empty selection passes the ActionModeCallback, created on first use,
 * to host.createPresenter. Menu choices reach the subclass through onMenuItemClicked, and
 * destroying the action mode refreshes the host and clears the selection. selectedPositions is the
 * state shared by binding, menus and titles.
 */
package com.belverio.tabletopgmhelper.adapter.list_items.menu_action;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.ActionMode;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

import ui.base.ViewContract;

public abstract class MenuActionsListAdapter<VH extends MenuActionsListAdapter.MenuActionsViewHolder> extends RecyclerView.Adapter<VH> {
    /**
     * Adapter positions in the order they were selected; toggleSelection adds a second entry only
     * when multiSelect is on.
     */
    protected final List<Integer> selectedPositions = new ArrayList<>();
    protected final ViewContract host;
    /**
     * Created once on first use and reused by later action modes; its menu id is refreshed on each
     * start.
     */
    private ActionModeCallback actionModeCallback;
    private boolean multiSelect = false;
    private boolean longClickEnabled = true;

    protected MenuActionsListAdapter(ViewContract host) {
        this.host = host;
    }

    protected abstract int getMenuResId();

    protected abstract ActionModeCallback createActionModeCallback();

    protected abstract void onMenuItemClicked(int itemId);

    /**
     * Returns the first selected position. With several selected, it reports an error but still
     * returns the first. It throws on an empty selection, so callers check hasSelection first.
     */
    protected int getSingleSelected2() {
        if (hasMultipleSelection()) {
            UiUtils.reportError(new Exception("getSingleSelected() called when more items selected! Adapter class: " + getClass().toString()));
        }
        return selectedPositions.get(0);
    }

    /** Same as getSingleSelected2. */
    protected int getSingleSelected() {
        return getSingleSelected2();
    }

    protected boolean hasSelection() {
        return !selectedPositions.isEmpty();
    }

    protected boolean hasMultipleSelection() {
        return selectedPositions.size() > 1;
    }

    protected boolean hasSingleSelection() {
        return selectedPositions.size() == 1;
    }

    protected void clearSelection() {
        // Copies before clearing so each formerly selected row can be rebound without its
        // highlight, since binding reads the now empty list.
        List<Integer> copy = new ArrayList<>(selectedPositions);
        selectedPositions.clear();
        for(int pos : copy) {
            notifyItemChanged(pos);
        }
    }

    /**
     * Tapping the only selected row calls finishActionMode instead of removing it. Without
     * multiSelect, a new tap replaces the single selection and rebinds the old row.
     */
    protected void toggleSelection(int position) {
        if (selectedPositions.contains(position)) {
            if (selectedPositions.size() == 1) {
                finishActionMode();
            } else {
                selectedPositions.remove((Integer) position);
                notifyItemChanged(position);
            }
        } else {
            // Example without multiSelect: with selection [2], tapping row 5 gives [5], and rows 2
            // and 5 rebind.
            if (multiSelect || !hasSelection()) {
                selectedPositions.add(position);
            } else {
                int oldPos = getSingleSelected2();
                selectedPositions.set(0, position);
                if (oldPos != -1) notifyItemChanged(oldPos);
            }
            notifyItemChanged(position);
        }
        // Subclasses that override shouldUpdateTitle to return true get host.onViewReady after
        // each toggle.
        if (shouldUpdateTitle()) {
            host.onViewReady();
        }
    }

    public void setLongClickEnabled(boolean longClickEnabled) {
        this.longClickEnabled = longClickEnabled;
        notifyDataSetChanged();
    }

    public void setMultiSelect(boolean multiSelect) {
        // Action mode ends first, so no selection built under the old mode carries over.
        this.finishActionMode();
        this.multiSelect = multiSelect;
    }

    protected boolean shouldUpdateTitle() {
        return false;
    }

    protected int getSingleSelectedPosition() {
        return getSingleSelected2();
    }

    /**
     * The host is the screen that starts the action mode for this adapter.
     */
    protected ViewContract getActionModeInvoker() {
        return host;
    }

    /**
     * The host finishes its action mode in clearView.
     */
    public void finishActionMode() {
        host.clearView();
    }

    public abstract class MenuActionsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        @BindView(R.id.backgroundLayout)
        protected View backgroundLayout;

        public MenuActionsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            view.setOnClickListener(this);
            view.setOnLongClickListener(this);
        }

        protected abstract void onItemClicked();

        protected void setSelected(boolean isSelected) {
            backgroundLayout.setBackgroundResource(isSelected ? R.drawable.ripple_border_radius_selected : R.drawable.ripple_border_radius_grey);
        }

        /**
         * Updates the callback's menu id, asks the host to start action mode only when nothing is
         * selected yet, and then toggles this row into the selection.
         */
        protected void startActionModeOrSelect() {
            int adapterPos = getAdapterPosition();
            if (actionModeCallback == null) {
                actionModeCallback = createActionModeCallback();
            }
            actionModeCallback.setMenuResId(getMenuResId());
            if (!hasSelection()) {
                host.createPresenter(actionModeCallback);
            }
            toggleSelection(adapterPos);
        }

        @Override
        public void onClick(final View view) {
            // While a selection exists, every tap toggles selection; otherwise the subclass
            // decides.
            if (hasSelection()) {
                toggleSelection(getAdapterPosition());
            } else {
                onItemClicked();
            }
        }

        @Override
        public boolean onLongClick(View v) {
            // Returning true consumes the long press so no click follows. With long clicks
            // disabled, it returns false and the event passes on.
            if (longClickEnabled) {
                if (hasSelection()) {
                    toggleSelection(getAdapterPosition());
                } else {
                    startActionModeOrSelect();
                }
                return true;
            }
            return false;
        }
    }

    public class ActionModeCallback implements ActionMode.Callback {
        private int menuResId;

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // Inflate a menu resource providing context menu items
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(menuResId, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            if (multiSelect) {
                // Shows the selected count as the title, such as "3", but only in multi-select
                // mode.
                mode.setTitle(String.valueOf(selectedPositions.size()));
            }
            return true;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            // A click that arrives after the selection was cleared is swallowed without dispatch.
            if (!hasSelection()) {
                return true;
            }
            onMenuItemClicked(item.getItemId());

            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // The host is refreshed before clearing, and clearSelection then rebinds the
            // previously selected rows.
            host.refreshView();
            clearSelection();
        }

        public void setMenuResId(int menuResId) {
            this.menuResId = menuResId;
        }
    }
}
