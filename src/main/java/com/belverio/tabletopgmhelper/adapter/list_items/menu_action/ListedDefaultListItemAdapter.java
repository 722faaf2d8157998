/*
 * Abstract base for adapters whose items are ListedDefaultListItem; it only narrows the item type
 * and adds no behaviour.
 */
package com.belverio.tabletopgmhelper.adapter.list_items.menu_action;

import com.belverio.tabletopgmhelper.model.ListedDefaultListItem;

import ui.base.ViewContract;

public abstract class ListedDefaultListItemAdapter<I extends ListedDefaultListItem, VH extends ListItemsMenuActionAdapter.ListItemViewHolder> extends ListItemsMenuActionAdapter<I, VH> {


    protected ListedDefaultListItemAdapter(ViewContract host) {
        super(host);
    }
}
