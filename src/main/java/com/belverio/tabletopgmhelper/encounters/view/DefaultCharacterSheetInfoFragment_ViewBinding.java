/*
 * Binds the required editableCharacterPortraitView field of DefaultCharacterSheetInfoFragment from
 * a root view, failing if that view is missing, and sets it back to null on unbind.
 */
package com.belverio.tabletopgmhelper.encounters.view;

import butterknife.internal.Utils;

import android.view.View;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.ui.editable_view.EditableCharacterPortraitView;

public class DefaultCharacterSheetInfoFragment_ViewBinding implements Unbinder {
    private DefaultCharacterSheetInfoFragment target;

    public DefaultCharacterSheetInfoFragment_ViewBinding(
            DefaultCharacterSheetInfoFragment target, View source
    ) {
        this.target = target;

        // Looked up by raw type, so the generic parameter is not checked.
        target.editableCharacterPortraitView = Utils.findRequiredViewAsType(
                source, R.id.editableCharacterPortraitView, "field 'editableCharacterPortraitView'",
                EditableCharacterPortraitView.class
        );
    }

    @Override
    public void unbind() {
        DefaultCharacterSheetInfoFragment target = this.target;
        // A second unbind throws, because the target reference is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editableCharacterPortraitView = null;
    }
}
