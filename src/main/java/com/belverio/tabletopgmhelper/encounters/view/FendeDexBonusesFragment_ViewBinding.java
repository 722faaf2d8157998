/*
 * Binds the fragment's list, spinner and checkbox fields to views found by id in the fragment's
 * view, and clears them on unbind. Each lookup throws if its view is missing or has another type,
 * so the layout must contain all three ids. Unbinding a second time throws IllegalStateException
 * because the first unbind sets target to null.
 */
package com.belverio.tabletopgmhelper.encounters.view;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.ui.SpinnerWrapperView;

public class FendeDexBonusesFragment_ViewBinding implements Unbinder {
    private FendeDexBonusesFragment target;

    public FendeDexBonusesFragment_ViewBinding(FendeDexBonusesFragment target, View view) {
        this.target = target;

        target.statBonusesRecyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'statBonusesRecyclerView'", RecyclerView.class);
        target.spinnerWrapperView = Utils.findRequiredViewAsType(view, R.id.bonusesSpinnerView, "field 'spinnerWrapperView'", SpinnerWrapperView.class);
        target.itemBonusesCheckbox = Utils.findRequiredViewAsType(view, R.id.itemBonusesCheckbox, "field 'itemBonusesCheckbox'", CheckBox.class);
    }

    @Override
    public void unbind() {
        FendeDexBonusesFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statBonusesRecyclerView = null;
        target.spinnerWrapperView = null;
        target.itemBonusesCheckbox = null;
    }
}
