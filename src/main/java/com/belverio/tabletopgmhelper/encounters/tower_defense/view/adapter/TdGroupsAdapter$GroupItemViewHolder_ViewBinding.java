/*
 * Binds a group row: the parent binding fills the shared list-row fields, then this one adds the
 * popping image that marks selected groups, failing if the layout lacks it.
 */
package com.belverio.tabletopgmhelper.encounters.tower_defense.view.adapter;

import android.view.View;

import butterknife.internal.Utils;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.adapter.list_items.ListItemsAdapter$ListItemViewHolder_ViewBinding;
import com.belverio.tabletopgmhelper.ui.PoppingImageView;

public class TdGroupsAdapter$GroupItemViewHolder_ViewBinding extends ListItemsAdapter$ListItemViewHolder_ViewBinding {

    private TdGroupsAdapter.GroupItemViewHolder groupHolder;

    public TdGroupsAdapter$GroupItemViewHolder_ViewBinding(TdGroupsAdapter.GroupItemViewHolder groupHolder, View source) {
        super(groupHolder, source);

        this.groupHolder = groupHolder;

        groupHolder.newItemImageView = Utils.findRequiredViewAsType(source, R.id.newItemImageView, "field 'newItemImageView'", PoppingImageView.class);
    }
}
