/*
 * Adds the item info text view, which must be present in the row layout, to the collection row
 * bindings for InventoryDtAdapter.ViewHolder. The amount views and the add and subtract buttons
 * are bound by the parent binding before this lookup runs.
 */
package com.belverio.tabletopgmhelper.adapter.list_items.collections;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import com.belverio.tabletopgmhelper.R;

public class InventoryDtAdapter$ViewHolder_ViewBinding extends CollectionListItemsAdapter$ViewHolder_ViewBinding {
    private InventoryDtAdapter.ViewHolder target;

    public InventoryDtAdapter$ViewHolder_ViewBinding(InventoryDtAdapter.ViewHolder target, View source) {
        super(target, source);
        this.target = target;

        target.itemInfoTextView = Utils.findRequiredViewAsType(source, R.id.itemInfoTextView, "field 'itemInfoTextView'", TextView.class);
    }
}
