package com.belverio.tabletopgmhelper.encounters.skill_challenge.presenter.skills;

import annotations.DisplayName;

/**
 * toString returns the label, so anything printing a skill shows it. Parcels store name(), so
 * renaming a constant breaks reading them; reordering does not.
 */
public enum ScSkill {
    @DisplayName("Acrobatics") ACROBATICS("Acrobatics"),
    @DisplayName("Animal handling") ANIMAL_HANDLING("Animal handling"),
    @DisplayName("Arcana") ARCANA("Arcana"),
    @DisplayName("Athletics") ATHLETICS("Athletics"),
    @DisplayName("Deception") DECEPTION("Deception"),
    @DisplayName("History") HISTORY("History"),
    @DisplayName("Insight") INSIGHT("Insight"),
    @DisplayName("Intimidation") INTIMIDATION("Intimidation"),
    @DisplayName("Investigation") INVESTIGATION("Investigation"),
    @DisplayName("Medicine") MEDICINE("Medicine"),
    @DisplayName("Nature") NATURE("Nature"),
    @DisplayName("Perception") PERCEPTION("Perception"),
    @DisplayName("Performance") PERFORMANCE("Performance"),
    @DisplayName("Persuasion") PERSUASION("Persuasion"),
    @DisplayName("Religion") RELIGION("Religion"),
    @DisplayName("Sleight of hand") SLEIGHT_OF_HAND("Sleight of hand"),
    @DisplayName("Stealth") STEALTH("Stealth"),
    @DisplayName("Survival") SURVIVAL("Survival");

    private final String name;

    ScSkill(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
