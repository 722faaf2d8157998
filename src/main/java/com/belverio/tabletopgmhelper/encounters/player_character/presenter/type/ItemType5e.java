/*
 * Lists item categories, each with a display label returned by getName, while Enum.name() still
 * gives the upper-case constant identifier.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.presenter.type;

public enum ItemType5e {

    WEAPON("Weapon"),
    ARMOR("Armor"),
    SHIELD("Shield"),
    ROD("Rod"),
    STAFF("Staff"),
    WAND("Wand"),
    WONDROUS_ITEM("Wondrous Item"),
    NECKLACE("Necklace"),
    HELMET("Helmet"),
    CLOAK("Cloak"),
    CLOTHES("Clothes"),
    RING("Ring"),
    TOOL("Tool"),
    GEAR("Gear"),
    POTION("Potion"),
    MOUNT("Mount"),
    VEHICLE("Vehicle"),;

    ItemType5e(String name) {
        this.name = name;
    }

    private final String name;

    public String getName() {
        return name;
    }
}
