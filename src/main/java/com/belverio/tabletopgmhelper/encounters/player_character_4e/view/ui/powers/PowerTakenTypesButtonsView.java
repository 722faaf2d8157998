/*
 * A single-select bar of power types for powers already taken. It gives SingleSelectButtonsView
 * seven button ids and the layout to inflate, and maps a button's string to a PowerType with
 * PowerType.fromName. Unlike PowerTypesButtonsView, it offers an item button instead of a skill
 * button, and it has only a Context constructor.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.powers;

import android.content.Context;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type.PowerType;
import com.belverio.tabletopgmhelper.ui.types_buttons_view.SingleSelectButtonsView;

public class PowerTakenTypesButtonsView extends SingleSelectButtonsView<PowerType> {

    public PowerTakenTypesButtonsView(Context context) {
        super(context);
    }

    @Override
    protected int[] getButtonIds() {
        return new int[]{R.id.atWillButton, R.id.encounterButton, R.id.dailyButton,
                R.id.utilityButton, R.id.featureButton, R.id.allButton, R.id.itemButton};
    }

    @Override
    protected PowerType parseType(String s) {
        return PowerType.fromName(s);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.power_taken_types_buttons_view;
    }
}
