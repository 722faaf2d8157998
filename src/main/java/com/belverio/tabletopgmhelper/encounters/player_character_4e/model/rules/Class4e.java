package com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules;

/**
 * Shared base of the 4e class kinds: base class, hybrid class, paragon path and epic destiny.
 * Each kind has its own table, and all of them store the flavor text next to the node columns.
 */
public abstract class Class4e extends NodesRulesElement {
    private String flavor;

    public String getFlavor() {
        return flavor;
    }

    public void setFlavor(String flavor) {
        this.flavor = flavor;
    }
}
