/*
 * Lists the item categories with their display names; getName gives the exact strings SlotTypeDt
 * compares with the inventory's type column when filtering equippable items.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_dt.presenter.type;

public enum ItemTypeDt {
    WEAPON("Weapon"),
    CURIO("Curio"),
    SHIELD("Shield"),
    ARMOR("Armor"),
    MAGIC_CRYSTAL("Magic Crystal"),
    CONSUMABLE("Consumable"),
    FOOD("Food"),
    COMMON_TOOL("Common Tool"),
    CLOTHS("Cloths"),
    LODGING("Lodging"),
    VEHICLE("Vehicle"),
    LIVESTOCK("Livestock");

    private final String name;

    ItemTypeDt(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
