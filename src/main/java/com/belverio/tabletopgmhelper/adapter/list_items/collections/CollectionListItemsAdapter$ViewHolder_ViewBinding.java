/*
 * Binds the collection row's amount text and amount layout onto
 * CollectionListItemsAdapter.ViewHolder, after the base list-item binding. It also connects the
 * add and subtract buttons to the holder's onAddButtonClick and onSubtractButtonClick. All four
 * views are required lookups, so a row layout without any of them fails at binding time. Both
 * buttons use a DebouncingOnClickListener, so a burst of taps does not reach the holder as several
 * calls at once.
 */
package com.belverio.tabletopgmhelper.adapter.list_items.collections;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.adapter.list_items.menu_action.ListItemsMenuActionAdapter$ListItemViewHolder_ViewBinding;

public class CollectionListItemsAdapter$ViewHolder_ViewBinding extends ListItemsMenuActionAdapter$ListItemViewHolder_ViewBinding {
    private CollectionListItemsAdapter.ViewHolder target;

    private View addButtonView;

    private View subtractButtonView;

    public CollectionListItemsAdapter$ViewHolder_ViewBinding(final CollectionListItemsAdapter.ViewHolder target, View source) {
        super(target, source);
        this.target = target;

        target.amountTextView = Utils.findRequiredViewAsType(source, R.id.amountTextView, "field 'amountTextView'", TextView.class);
        target.amountLayout = Utils.findRequiredViewAsType(source, R.id.amountLayout, "field 'amountLayout'", ViewGroup.class);
        // The description string names the handler method, and it appears in the error thrown when
        // the button is missing from the layout.
        addButtonView = Utils.findRequiredView(source, R.id.addButton, "method 'onAddButtonClick'");
        addButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddButtonClick();
            }
        });
        subtractButtonView = Utils.findRequiredView(source, R.id.subtractButton, "method 'onSubtractButtonClick'");
        subtractButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSubtractButtonClick();
            }
        });
    }
}
