/*
 * Contract for a selectable item filter: three flags that say which filter panels to hide, and a
 * hook run when the filter is selected.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type;

import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.ItemsFiltersManager;

public interface ItemsFilterOption {
    boolean hideArmorType();
    boolean hideEnhancement();
    boolean hideWeaponType();

    void handleSelection(ItemsFiltersManager manager);
}
