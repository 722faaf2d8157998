/*
 * Resolves the slot row's label, icon and item container from the view inflated from
 * equipment_slot_list_item, checking each view's type, and stores them in
 * EquipmentSlotsAdapter.ViewHolder. These fields must be set before onBindViewHolder uses them;
 * unbind clears them.
 */
package com.belverio.tabletopgmhelper.adapter.equipment;

import butterknife.internal.Utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;

public class EquipmentSlotsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private EquipmentSlotsAdapter.ViewHolder target;

    public EquipmentSlotsAdapter$ViewHolder_ViewBinding(EquipmentSlotsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
        target.iconImageView = Utils.findRequiredViewAsType(source, R.id.iconImageView, "field 'iconImageView'", ImageView.class);
        target.itemsWrapper = Utils.findRequiredViewAsType(source, R.id.itemsWrapper, "field 'itemsWrapper'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        // Returns early on a second call, since target was already dropped.
        if (target == null) {
            return;
        }
        target.nameTextView = null;
        target.iconImageView = null;
        target.itemsWrapper = null;
        target = null;
    }
}
