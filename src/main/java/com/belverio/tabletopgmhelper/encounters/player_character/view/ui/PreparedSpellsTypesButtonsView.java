/*
 * A single-select button group over PreparedSpellType. It supplies its own layout, the ids of
 * three buttons for prepared, unprepared and all, and a parser that turns a string into a type
 * through PreparedSpellType.forName.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.view.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.belverio.tabletopgmhelper.R;
import com.belverio.tabletopgmhelper.encounters.player_character.presenter.PreparedSpellType;
import com.belverio.tabletopgmhelper.ui.types_buttons_view.SingleSelectButtonsView;

public class PreparedSpellsTypesButtonsView extends SingleSelectButtonsView<PreparedSpellType> {
    public PreparedSpellsTypesButtonsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int[] getButtonIds() {
        return new int[]{
                R.id.preparedButton,
                R.id.unpreparedButton,
                R.id.allButton
        };
    }

    @Override
    protected PreparedSpellType parseType(String spellTypeString) {
        return PreparedSpellType.forName(spellTypeString);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.prepared_spells_types_buttons_view;
    }
}
