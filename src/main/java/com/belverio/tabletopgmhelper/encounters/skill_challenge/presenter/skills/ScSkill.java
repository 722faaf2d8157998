/*
 * Lists the skills a player can roll in a skill challenge, each with a display label.
 */
package com.belverio.tabletopgmhelper.encounters.skill_challenge.presenter.skills;

import com.google.gson.annotations.SerializedName;

public enum ScSkill {
    @SerializedName("Acrobatics") ACROBATICS("Acrobatics"),
    @SerializedName("Animal handling") ANIMAL_HANDLING("Animal handling"),
    @SerializedName("Arcana") ARCANA("Arcana"),
    @SerializedName("Athletics") ATHLETICS("Athletics"),
    @SerializedName("Deception") DECEPTION("Deception"),
    @SerializedName("History") HISTORY("History"),
    @SerializedName("Insight") INSIGHT("Insight"),
    @SerializedName("Intimidation") INTIMIDATION("Intimidation"),
    @SerializedName("Investigation") INVESTIGATION("Investigation"),
    @SerializedName("Medicine") MEDICINE("Medicine"),
    @SerializedName("Nature") NATURE("Nature"),
    @SerializedName("Perception") PERCEPTION("Perception"),
    @SerializedName("Performance") PERFORMANCE("Performance"),
    @SerializedName("Persuasion") PERSUASION("Persuasion"),
    @SerializedName("Religion") RELIGION("Religion"),
    @SerializedName("Sleight of hand") SLEIGHT_OF_HAND("Sleight of hand"),
    @SerializedName("Stealth") STEALTH("Stealth"),
    @SerializedName("Survival") SURVIVAL("Survival");

    private final String name;

    ScSkill(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the label, so adapters and string formatting show "Sleight of hand" rather than
     * SLEIGHT_OF_HAND.
     */
    @Override
    public String toString() {
        return name;
    }
}
