/*
 * Looks up the four views EquipmentSlotItemView annotates, checking the two text views are
 * TextView instances, and stores them in its public fields; unbind nulls all four and drops the
 * target.
 */
package com.belverio.tabletopgmhelper.adapter.equipment;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;

public class EquipmentSlotItemView_ViewBinding implements Unbinder {
    private EquipmentSlotItemView target;

    public EquipmentSlotItemView_ViewBinding(EquipmentSlotItemView target, View source) {
        this.target = target;

        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
        target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.descriptionTextView, "field 'descriptionTextView'", TextView.class);
        target.clickableSurface = Utils.findRequiredView(source, R.id.clickableSurface, "field 'clickableSurface'");
        target.unequipButton = Utils.findRequiredView(source, R.id.unequipButton, "field 'unequipButton'");
    }

    @Override
    public void unbind() {
        // A null target means unbind already ran, so repeating it does nothing.
        if (target == null) {
            return;
        }
        target.nameTextView = null;
        target.descriptionTextView = null;
        target.clickableSurface = null;
        target.unequipButton = null;
        target = null;
    }
}
