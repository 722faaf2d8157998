/*
 * Wires the add/edit button of a feat row. After the feat-view binding, the view with id
 * addEditButton is found, and a click on it calls the holder's onAddEditButton.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.presenter.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belverio.tabletopgmhelper.R;

public class FeatsAdapter$ViewHolder_ViewBinding extends FeatsAbstractAdapter$ViewHolder_ViewBinding {

    private FeatsAdapter.ViewHolder viewHolder2;

    private View addEditButtonView;

    public FeatsAdapter$ViewHolder_ViewBinding(final FeatsAdapter.ViewHolder viewHolder, final View view) {
        super(viewHolder, view);
        this.viewHolder2 = viewHolder;
        addEditButtonView = Utils.findRequiredView(view, R.id.addEditButton, "method 'onAddEditButton'");
        // DebouncingOnClickListener ignores a repeat click until the main thread has handled the
        // first, so a quick double tap opens one dialog, not two.
        addEditButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(final android.view.View v) {
                viewHolder.onAddEditButton();
            }
        });
    }

}
