/*
 * Receiver that can also be given an updated string list.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.presenter;

import java.util.List;

public interface StringListUpdater extends StringListReceiver {

    void updateStrings(List<String> strings);
}
