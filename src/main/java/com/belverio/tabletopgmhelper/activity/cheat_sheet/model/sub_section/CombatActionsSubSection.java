/*
 * Lists five combat-turn entries, each pairing a display name with the full description text
 * supplied to its constructor. values() returns them in declaration order, Movement first and
 * Reaction last. Unlike CheatSheetSubSection4eType there is no section name, so the whole enum
 * forms one set.
 */
package com.belverio.tabletopgmhelper.activity.cheat_sheet.model.sub_section;

import cheatsheet.CheatSheetSubSection;

public enum CombatActionsSubSection  implements CheatSheetSubSection {
    MOVEMENT("Movement", "During your turn you can move a distance up to your speed. You can break up your movement, using a portion of your speed before or after other actions you take on your turn, including between attacks. Movement through difficult terrain is twice as difficult, costing you two feet of movement for every one."),
    /**
     * Concatenated literals build one description string, with a newline before each bulleted
     * example.
     */
    INTERACTION("Interaction", "During your turn you can communicate freely within the game (within reason). You can also interact with one object or feature for free as part of your movement or action. Examples:\n" +
            "• Draw or sheathe a weapon\n" +
            "• Open or close a door\n" +
            "• Withdraw an item from your pack\n" +
            "• Pick up a dropped or unattended item\n" +
            "• Hand an item to another player\n" +
            "• Throw a lever or switch\n" +
            "• Turn a key in a lock\n" +
            "• Pull the hood of your cloak up"),
    ACTION("Action", "Your Action represents a major part of your turn. You can only perform one Action per turn. The most common Action is the ‘Attack’ action, but there are a variety of other options detailed in the “Actions” section."),
    BONUS_ACTION("Bonus Action", "Your Bonus Action allows you to use various class features, spells, and other abilities that specifically state that they may be activated using a Bonus Action. You can only perform one Bonus Action per turn."),
    REACTION("Reaction", "Your Reaction is an action that is made in response to a trigger of some kind and as such it can be used when it is not your turn. Once you use your Reaction you cannot use it again until the start of your next turn. Opportunity Attacks are the most common type of Reaction and are made when an enemy leaves your reach. Various class features, spells, and other abilities can also be used as a Reaction.")
    ;

    /**
     * Both fields are final and assigned only by the constructor.
     */
    private final String name;
    private final String description;

    CombatActionsSubSection(String name, String description){
        this.name = name;
        this.description = description;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getName() {
        return name;
    }

    /**
     * Fixed at 0 for every entry, since the text is carried in the description field rather than a
     * string resource.
     */
    @Override
    public int getExtendedDescription() {
        return 0;
    }
}
