/*
 * Lets the activity's component inject fields into a CharacterSheet5eActivity.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.character_sheet.view;

public interface CharacterSheet5eInjector {
    void inject(CharacterSheet5eActivity activity);
}
