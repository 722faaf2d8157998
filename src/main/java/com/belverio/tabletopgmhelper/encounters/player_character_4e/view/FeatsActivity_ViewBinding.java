/*
 * Binds and unbinds the three views of FeatsActivity. The constructor sets each field from the
 * inflated source view and fails if any id is missing or has the wrong type. unbind clears the
 * held target and then nulls the fields, so the activity no longer refers to views after teardown.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.view;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.feats.FeatsFiltersView;

public class FeatsActivity_ViewBinding implements Unbinder {
    private FeatsActivity target;

    public FeatsActivity_ViewBinding(FeatsActivity target, View source) {
        this.target = target;

        // Throws if the view is missing or is not a RecyclerView. The message names the field.
        target.featsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'featsRecyclerView'", RecyclerView.class);
        target.searchFeatsTextView = Utils.findRequiredViewAsType(source, R.id.searchFeatsTextView, "field 'searchFeatsTextView'", TextView.class);
        target.featsFiltersView = Utils.findRequiredViewAsType(source, R.id.featsFiltersView, "field 'featsFiltersView'", FeatsFiltersView.class);
    }

    @Override
    public void unbind() {
        FeatsActivity target = this.target;
        // A second unbind call fails here, because the target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so this binding no longer holds the activity.
        this.target = null;

        target.featsRecyclerView = null;
        target.searchFeatsTextView = null;
        target.featsFiltersView = null;
    }
}
