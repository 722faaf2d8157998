package com.belverio.tabletopgmhelper.encounters.view;

import bind.ViewFinder;

import android.view.View;

import butterknife.Unbinder;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.ui.editable_view.EditableCharacterPortraitView;

/**
 * Binds only the portrait view, which is required in the layout; no click handlers are set.
 */
public class DefaultCharacterSheetInfoFragment_ViewBinding implements Unbinder {
    private DefaultCharacterSheetInfoFragment target;

    public DefaultCharacterSheetInfoFragment_ViewBinding(
            DefaultCharacterSheetInfoFragment target, View source
    ) {
        this.target = target;

        target.editableCharacterPortraitView = ViewFinder.findViewAsType(
                source, R.id.editableCharacterPortraitView, "field 'editableCharacterPortraitView'",
                EditableCharacterPortraitView.class
        );
    }
}
