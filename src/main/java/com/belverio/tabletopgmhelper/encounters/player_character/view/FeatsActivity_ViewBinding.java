/*
 * Assigns FeatsActivity's recycler and search text views by id when binding, and clears them when
 * unbinding. unbind nulls the target after clearing the fields, so a second call returns early
 * without doing anything.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;

public class FeatsActivity_ViewBinding implements Unbinder {
    private FeatsActivity target;

    public FeatsActivity_ViewBinding(FeatsActivity target, View view) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.searchTextView = Utils.findRequiredViewAsType(view, R.id.searchTextView, "field 'searchTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        if (target == null) {
            return;
        }
        target.recyclerView = null;
        target.searchTextView = null;
        target = null;
    }
}
