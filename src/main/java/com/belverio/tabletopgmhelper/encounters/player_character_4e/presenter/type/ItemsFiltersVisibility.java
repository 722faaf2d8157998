/*
 * Shows or hides the item filter panels of the manager's filter view from a filter option's three
 * hide flags.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type;

import android.view.View;

import com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.ItemsFiltersManager;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.view.ui.items.ItemsFiltersView;

public final class ItemsFiltersVisibility {
    public static void applyVisibility(
            ItemsFilterOption filterOption,
            ItemsFiltersManager manager) {
        ItemsFiltersView filtersView = manager.getItemsFiltersView();
        filtersView.getEnhancementLayout().setVisibility(filterOption.hideEnhancement() ? View.GONE : View.VISIBLE);
        filtersView.getWeaponLayout().setVisibility(filterOption.hideWeaponType() ? View.GONE : View.VISIBLE);
        filtersView.getArmorLayout().setVisibility(filterOption.hideArmorType() ? View.GONE : View.VISIBLE);
        // The implement panel is hidden for every option, whatever its flags say.
        filtersView.getImplementLayout().setVisibility(View.GONE);
    }
}
