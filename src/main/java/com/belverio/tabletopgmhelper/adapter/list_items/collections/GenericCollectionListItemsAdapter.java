/*
 * Uses CollectionListItemsAdapter with its base row holder for any CollectionListItem type,
 * passing every constructor argument through unchanged. The base layout, edit form, amount
 * handling and save slot apply as they are.
 */
package com.belverio.tabletopgmhelper.adapter.list_items.collections;

import com.belverio.tabletopgmhelper.model.CollectionListItem;

import app.dialog.forms.UserInputCallbackRegistry;

import ui.base.ViewContract;

public class GenericCollectionListItemsAdapter<C extends CollectionListItem> extends CollectionListItemsAdapter<C, CollectionListItemsAdapter.ViewHolder> {
    public GenericCollectionListItemsAdapter(ViewContract host, UserInputCallbackRegistry dialogHelper, boolean amountVisible, int saveSlot) {
        super(host, dialogHelper, amountVisible, saveSlot);
    }
}
