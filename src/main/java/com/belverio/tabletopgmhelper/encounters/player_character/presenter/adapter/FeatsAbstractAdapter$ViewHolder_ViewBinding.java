/*
 * Binds the feat row's Feat5eView. After the base holder binding runs, the view with id featView
 * is found in the row and assigned to the holder's featView field.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.presenter.adapter;

import android.view.View;

import butterknife.internal.Utils;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.adapter.AbstractAdapter$AbstractViewHolder_ViewBinding;
import com.belverio.tabletopgmhelper.encounters.player_character.view.ui.Feat5eView;

public class FeatsAbstractAdapter$ViewHolder_ViewBinding extends AbstractAdapter$AbstractViewHolder_ViewBinding {

    private FeatsAbstractAdapter.ViewHolder viewHolder;

    public FeatsAbstractAdapter$ViewHolder_ViewBinding(final FeatsAbstractAdapter.ViewHolder viewHolder, final View view) {
        super(viewHolder, view);
        this.viewHolder = viewHolder;
        // Throws if the layout lacks featView or if that view is not a Feat5eView.
        viewHolder.featView = Utils.findRequiredViewAsType(view, R.id.featView, "field 'featView'", Feat5eView.class);
    }
}
