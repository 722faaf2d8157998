/*
 * Binds the checkBox field of EditableSwitchView by id once the superclass binding has run.
 * findRequiredViewAsType throws if the layout has no checkBox view or if that view is not a
 * CheckBox.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.view.ui;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.CheckBox;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.ui.TitleTextView_ViewBinding;

public class EditableSwitchView_ViewBinding extends TitleTextView_ViewBinding {
    private EditableSwitchView target;

    public EditableSwitchView_ViewBinding(EditableSwitchView target, View source) {
        super(target, source);

        this.target = target;

        target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    }

}
