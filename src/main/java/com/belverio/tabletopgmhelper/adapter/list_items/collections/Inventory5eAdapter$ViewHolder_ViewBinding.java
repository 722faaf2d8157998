/*
 * Extends the base collection row binding: the super constructor binds the shared row views, then
 * this adds the inventory row's itemInfoTextView and throws if the layout lacks it.
 */
package com.belverio.tabletopgmhelper.adapter.list_items.collections;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belverio.tabletopgmhelper.R;

public class Inventory5eAdapter$ViewHolder_ViewBinding extends CollectionListItemsAdapter$ViewHolder_ViewBinding {
  public Inventory5eAdapter$ViewHolder_ViewBinding(Inventory5eAdapter.ViewHolder target,
      View source) {
    super(target, source);

    target.itemInfoTextView = Utils.findRequiredViewAsType(source, R.id.itemInfoTextView, "field 'itemInfoTextView'", TextView.class);
  }
}
