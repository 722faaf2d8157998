package com.belverio.tabletopgmhelper.encounters.player_character.presenter;

import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.SpellTaken;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.SpellTakenAdapter;

import java.security.InvalidParameterException;

import query.SelectQuery;

/**
 * Each constant narrows a SpellTaken query by its prepared flag; ALL adds no condition and so
 * matches both.
 */
public enum PreparedSpellType {
    PREPARED("Prepared") {
        @Override
        public void appendStatement(SelectQuery<SpellTaken> selectQuery) {
            selectQuery.addCondition(
                    SpellTakenAdapter.preparedProperty.equalTo(true));
        }
    },
    UNPREPARED("Unprepared") {
        @Override
        public void appendStatement(SelectQuery<SpellTaken> selectQuery) {
            selectQuery.addCondition(
                    SpellTakenAdapter.preparedProperty.equalTo(false));
        }
    },
    ALL("All") {
        @Override
        public void appendStatement(SelectQuery<SpellTaken> selectQuery) {
            //do nothing
        }
    };

    protected final String name;

    public abstract void appendStatement(SelectQuery<SpellTaken> selectQuery);

    /**
     * Matches the display name such as "Prepared", not the constant name, and is case-sensitive.
     * Unknown or null input throws InvalidParameterException.
     */
    public static PreparedSpellType forName(String input) {
        for (PreparedSpellType entry : values()) {
            if (entry.name.equals(input)) {
                return entry;
            }
        }
        throw new InvalidParameterException("No prepared spell type named: " + input);
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }

    PreparedSpellType(String input) {
        name = input;
    }


}
