/*
 * A single-select bar of power types for the powers filter. It gives SingleSelectButtonsView its
 * seven button ids and layout, and maps strings to PowerType values with PowerType.fromName.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.powers;

import android.content.Context;
import android.util.AttributeSet;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type.PowerType;
import com.belverio.tabletopgmhelper.ui.types_buttons_view.SingleSelectButtonsView;

public class PowerTypesButtonsView extends SingleSelectButtonsView<PowerType> {

    /**
     * The AttributeSet constructor lets the bar be declared in an XML layout.
     */
    public PowerTypesButtonsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    protected int[] getButtonIds() {
        // Includes a skill button. When the selected type is PowerType.SKILL, PowerFiltersListView
        // switches to its skill spinner.
        return new int[]{R.id.atWillButton, R.id.encounterButton, R.id.dailyButton,
                R.id.utilityButton, R.id.featureButton, R.id.skillButton, R.id.allButton};
    }

    @Override
    protected PowerType parseType(String s) {
        return PowerType.fromName(s);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.power_types_buttons_view;
    }
}
