/*
 * Fills DamageTypesItemView's spinner and container fields by looking up their ids in the given
 * source view. If a view is missing or has the wrong type, the lookup fails and names the field.
 * unbind only drops the reference to the target.
 */
package com.belverio.tabletopgmhelper.dialog.user_input.view.damage_types_list;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belverio.tabletopgmhelper.R;

public class DamageTypesItemView_ViewBinding implements Unbinder {
    private DamageTypesItemView target;

    public DamageTypesItemView_ViewBinding(DamageTypesItemView target, View source) {
        this.target = target;

        target.damageTypesSpinner = Utils.findRequiredViewAsType(source, R.id.damageTypesSpinner, "field 'damageTypesSpinner'", Spinner.class);
        target.containerLayout = Utils.findRequiredViewAsType(source, R.id.containerLayout, "field 'containerLayout'", ViewGroup.class);
    }

    @Override
    public void unbind() {
        target = null;
    }

}
