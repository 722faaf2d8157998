/*
 * Callback that takes a list of strings.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.presenter;

import java.util.List;

public interface StringListReceiver {
    void receiveStrings(List<String> strings);
}
