/*
 * Binds the bonus row's views onto a BonusListItemsAdapter.ViewHolder after the base list-item
 * binding has run. The bonus text view must exist in the row layout. The per-tier and dependency
 * views may be missing, and they are then left null, which is why the adapter null-checks those
 * two before use.
 */
package com.belverio.tabletopgmhelper.adapter.list_items.collections;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.adapter.list_items.menu_action.ListItemsMenuActionAdapter$ListItemViewHolder_ViewBinding;

public class BonusListItemsAdapter$ViewHolder_ViewBinding extends ListItemsMenuActionAdapter$ListItemViewHolder_ViewBinding {
    private BonusListItemsAdapter.ViewHolder target;

    public BonusListItemsAdapter$ViewHolder_ViewBinding(BonusListItemsAdapter.ViewHolder target, View source) {
        super(target, source);
        this.target = target;

        // If the layout lacks this view, the lookup throws with the given field description
        // instead of returning null.
        target.bonusTextView = Utils.findRequiredViewAsType(source, R.id.bonusTextView, "field 'bonusTextView'", TextView.class);
        target.perTierTextView = Utils.findOptionalViewAsType(source, R.id.perTierTextView, "field 'perTierTextView'", TextView.class);
        target.dependencyTextView = Utils.findOptionalViewAsType(source, R.id.dependencyTextView, "field 'dependencyTextView'", TextView.class);
    }
}
