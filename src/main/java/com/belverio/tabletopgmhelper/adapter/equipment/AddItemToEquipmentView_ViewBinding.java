/*
 * Fills AddItemToEquipmentView.surfaceLayout from the inflated view tree, failing if that id is
 * absent; unbind clears the field and the target, so a repeat call returns at once.
 */
package com.belverio.tabletopgmhelper.adapter.equipment;

import butterknife.internal.Utils;

import android.view.View;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;

public class AddItemToEquipmentView_ViewBinding implements Unbinder {
    private AddItemToEquipmentView target;

    public AddItemToEquipmentView_ViewBinding(AddItemToEquipmentView target, View source) {
        this.target = target;

        target.surfaceLayout = Utils.findRequiredView(source, R.id.surfaceLayout, "field 'surfaceLayout'");
    }

    @Override
    public void unbind() {
        if (target == null) {
            return;
        }
        target.surfaceLayout = null;
        target = null;
    }
}
