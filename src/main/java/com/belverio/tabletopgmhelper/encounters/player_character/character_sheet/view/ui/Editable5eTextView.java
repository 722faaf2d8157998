/*
 * Binds the generic editable text view to PlayerCharacter models. The constructor only forwards to
 * the superclass, so all display and editing behavior comes from EditableTextView.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.view.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.belverio.tabletopgmhelper.encounters.player_character.model.PlayerCharacter;
import com.belverio.tabletopgmhelper.ui.editable_view.EditableTextView;

public class Editable5eTextView extends EditableTextView<PlayerCharacter> {


    public Editable5eTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }
}
