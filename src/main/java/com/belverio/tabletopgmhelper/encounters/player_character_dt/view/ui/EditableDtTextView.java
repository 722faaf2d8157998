/*
 * Fixes the generic editable text view to the player character type so a concrete class can be
 * declared in layouts; it adds no behavior of its own.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_dt.view.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.belverio.tabletopgmhelper.encounters.player_character_dt.model.PlayerCharacterDt;
import com.belverio.tabletopgmhelper.ui.editable_view.EditableTextView;

public class EditableDtTextView extends EditableTextView<PlayerCharacterDt> {

    public EditableDtTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
