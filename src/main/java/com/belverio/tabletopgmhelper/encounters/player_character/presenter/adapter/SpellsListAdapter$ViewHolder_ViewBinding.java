/*
 * Wires the add/edit button of a spell row. After the spell-view binding, the view with id
 * addEditButton is found, and a click on it calls the holder's onAddEditButtonClick.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.presenter.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belverio.tabletopgmhelper.R;

public class SpellsListAdapter$ViewHolder_ViewBinding extends SpellsListAbstractAdapter$SpellViewHolder_ViewBinding {

    private SpellsListAdapter.ViewHolder viewHolder3;

    private View addEditButtonView;

    public SpellsListAdapter$ViewHolder_ViewBinding(final SpellsListAdapter.ViewHolder viewHolder, final View view) {
        super(viewHolder, view);
        this.viewHolder3 = viewHolder;
        addEditButtonView = Utils.findRequiredView(view, R.id.addEditButton, "method 'onAddEditButtonClick'");
        // Repeat clicks are ignored until the first has been handled on the main thread, which
        // avoids opening two dialogs from one double tap.
        addEditButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final android.view.View v) {
                viewHolder.onAddEditButtonClick();
            }
        });
    }
}
