/*
 * Binds and unbinds the three views of FeaturesActivity. The constructor sets each field from the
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
import com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.features.FeaturesFiltersView;

public class FeaturesActivity_ViewBinding implements Unbinder {
    private FeaturesActivity target;

    public FeaturesActivity_ViewBinding(FeaturesActivity target, View source) {
        this.target = target;

        // Throws if the view is missing or is not a FeaturesFiltersView. The message names the
        // field.
        target.featuresFiltersView = Utils.findRequiredViewAsType(source, R.id.featuresFiltersView, "field 'featuresFiltersView'", FeaturesFiltersView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.searchTextView = Utils.findRequiredViewAsType(source, R.id.searchTextView, "field 'searchTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        FeaturesActivity target = this.target;
        // A second unbind call fails here, because the target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so this binding no longer holds the activity.
        this.target = null;

        target.featuresFiltersView = null;
        target.recyclerView = null;
        target.searchTextView = null;
    }
}
