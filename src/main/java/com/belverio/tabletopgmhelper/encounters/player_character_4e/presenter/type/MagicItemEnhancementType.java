package com.belverio.tabletopgmhelper.encounters.player_character_4e.presenter.type;

/**
 * What a 4e magic item's enhancement bonus applies to. The name is written after the bonus in the
 * item's enhancement text, as in "+2 AC"; the title labels the enhancement input.
 */
public enum MagicItemEnhancementType {
    AC("AC"),
    FORTITUDE_REFLEX_WILL("Fortitude, Reflex, and Will"),
    ATTACK_ROLLS_AND_DAMAGE_ROLLS("attack rolls and damage rolls");

    private final String name;

    MagicItemEnhancementType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * For example "Enhancement bonus (AC)".
     */
    public String getTitle() {
        return "Enhancement bonus (" + name + ")";
    }
}
