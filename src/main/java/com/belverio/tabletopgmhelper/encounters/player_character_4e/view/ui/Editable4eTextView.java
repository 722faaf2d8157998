/*
 * Binds the generic EditableTextView to PlayerCharacter4e, giving character sheet layouts a
 * concrete, non-generic class to declare.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.PlayerCharacter4e;
import com.belverio.tabletopgmhelper.ui.editable_view.EditableTextView;

public class Editable4eTextView extends EditableTextView<PlayerCharacter4e> {

    public Editable4eTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
