/*
 * Single-select toggle between battle and skill perks, built from its own layout and two buttons.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_dt.view.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character_dt.presenter.type.PerkType;
import com.belverio.tabletopgmhelper.ui.types_buttons_view.SingleSelectButtonsView;

public class PerkTypesButtonsView extends SingleSelectButtonsView<PerkType> {
    public PerkTypesButtonsView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Used when the view is built in code, as the perks list fragment does.
     */
    public PerkTypesButtonsView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.perk_types_buttons_view;
    }

    @Override
    protected int[] getButtonIds() {
        return new int[]{R.id.battleButton,
                R.id.skillButton};
    }

    @Override
    protected PerkType parseType(String typeStr) {
        // Only the exact text "Battle" gives BATTLE; any other string, including different
        // capitalization, gives SKILL.
        return typeStr.equals("Battle") ? PerkType.BATTLE : PerkType.SKILL;
    }
}
