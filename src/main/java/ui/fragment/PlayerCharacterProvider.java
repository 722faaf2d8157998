/*
 * Supplies the current player character, typed by its character class.
 */
package ui.fragment;

import com.belverio.tabletopgmhelper.model.AbstractPlayerCharacter;

public interface PlayerCharacterProvider<PC extends AbstractPlayerCharacter<?, ?, ?, ?, ?>> {
    PC getPlayerCharacter();
}
