/*
 * Shows items in rows labeled by their toString and highlights every item equal to the held
 * selection. A tap on a row goes through select, which records the item at the row's current
 * position, rebinds all rows so the old highlight clears and the new one appears, then tells the
 * listener if one is set. setSelectedItem changes the selection from outside and rebinds too, but
 * calls no listener.
 */
package com.belverio.tabletopgmhelper.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belverio.tabletopgmhelper.R;

import java.util.List;

/**
 * Grid of items of which at most one is highlighted. Tapping a row selects it; rows show each
 * item's toString().
 */
public class HighlightListAdapter<T> extends RecyclerView.Adapter<HighlightListAdapter<T>.ViewHolder> {

    public interface SelectionListener {
        void onSelectionChanged();
    }

    /**
     * The adapter keeps this same list reference and reads it on every bind and count, so later
     * changes to it show only after a notify call.
     */
    private final List<T> items;
    /**
     * Only the item is remembered, not its row, and it is matched by equals during binding; null
     * highlights no row.
     */
    private T selectedItem;
    private SelectionListener selectionListener;

    /**
     * selectedItem may be null, meaning nothing is highlighted at first.
     */
    public HighlightListAdapter(List<T> items, T selectedItem) {
        this.items = items;
        this.selectedItem = selectedItem;
    }

    public T getSelectedItem() {
        return selectedItem;
    }

    /**
     * Does not notify the selection listener.
     */
    public void setSelectedItem(T selectedItem) {
        this.selectedItem = selectedItem;
        notifyDataSetChanged();
    }

    public void setSelectionListener(SelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    private void select(int position) {
        // A position of -1 means the row is no longer bound.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // For example, a tap on row 3 stores items.get(3), whatever item sat there when the row
        // was first bound.
        selectedItem = items.get(position);
        // Rebinding every row is what clears the highlight on the previously selected row, since
        // its position is not kept.
        notifyDataSetChanged();
        if (selectionListener != null) {
            selectionListener.onSelectionChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.highlight_recycler_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        T item = items.get(position);
        // item.equals(null) is false, so a null selection leaves every row unhighlighted.
        holder.bind(item.toString(), item.equals(selectedItem));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
            // A holder is reused for many rows, so the tap reads the adapter position when it
            // happens rather than fixing one here.
            itemView.setOnClickListener(v -> select(getAdapterPosition()));
        }

        void bind(String text, boolean selected) {
            itemView.<TextView>findViewById(R.id.text).setText(text);
            // Each bind sets a background either way, so a recycled view never keeps the highlight
            // of the row it showed before.
            itemView.<LinearLayout>findViewById(R.id.recycler_item).setBackground(selected
                    ? itemView.getResources().getDrawable(R.drawable.border_radius_accent, null)
                    : itemView.getResources().getDrawable(R.color.transparent, null));
        }
    }
}
