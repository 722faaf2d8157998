/*
 * Binds the row views of a ListItemViewHolder by resource id. The superclass constructor runs
 * first so the background view is bound, then the name text view is looked up as required and the
 * description and icon views as optional.
 */
package com.belverio.tabletopgmhelper.adapter.list_items.menu_action;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belverio.tabletopgmhelper.R;

public class ListItemsMenuActionAdapter$ListItemViewHolder_ViewBinding extends MenuActionsListAdapter$MenuActionsViewHolder_ViewBinding {
  private ListItemsMenuActionAdapter.ListItemViewHolder target;

  public ListItemsMenuActionAdapter$ListItemViewHolder_ViewBinding(
      ListItemsMenuActionAdapter.ListItemViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.recyclerNameTextView, "field 'nameTextView'", TextView.class);
    // Optional lookups leave the field null when the layout lacks the view, which is why
    // onBindViewHolder null-checks these two.
    target.descriptionTextView = Utils.findOptionalViewAsType(source, R.id.recyclerDescriptionTextView, "field 'descriptionTextView'", TextView.class);
    target.iconImageView = Utils.findOptionalViewAsType(source, R.id.recyclerIconImageView, "field 'iconImageView'", ImageView.class);
  }
}
