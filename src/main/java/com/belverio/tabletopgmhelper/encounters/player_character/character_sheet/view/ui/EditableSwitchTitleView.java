/*
 * Behaves like EditableSwitchView and overrides only getLayoutId. As a result, the base class
 * builds the switch from editable_switch_title_view instead of editable_switch_view.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.view.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.model.AbstractPlayerCharacter;

public class EditableSwitchTitleView<PC extends AbstractPlayerCharacter<?, ?, ?, ?, ?>> extends EditableSwitchView<PC> {


    public EditableSwitchTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.editable_switch_title_view;
    }
}
