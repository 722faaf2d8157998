/*
 * Names the two perk kinds, Battle and Skill; toString returns the display label.
 */
package com.belverio.tabletopgmhelper.encounters.player_character_dt.presenter.type;

public enum PerkType {
    BATTLE("Battle"), SKILL("Skill");
    protected final String name;

    PerkType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
