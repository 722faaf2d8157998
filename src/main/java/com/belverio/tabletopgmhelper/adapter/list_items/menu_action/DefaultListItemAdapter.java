/*
 * Concrete adapter that inflates the default action-menu row layout and wraps each row in the base
 * ListItemViewHolder. All selection, menu, sorting and order-saving behaviour comes unchanged from
 * ListItemsMenuActionAdapter.
 */
package com.belverio.tabletopgmhelper.adapter.list_items.menu_action;

import android.view.View;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.model.ListItem;

import ui.base.ViewContract;

public class DefaultListItemAdapter<I extends ListItem> extends ListItemsMenuActionAdapter<I, ListItemsMenuActionAdapter.ListItemViewHolder> {

    public DefaultListItemAdapter(ViewContract host) {
        super(host);
    }

    @Override
    protected ListItemViewHolder createViewHolder(View view) {
        return new ListItemViewHolder(view);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.default_list_item_action_menu_item;
    }

}
