/*
 * Maps each prepared-spell filter to a display name and to the condition it adds to a DBFlow query
 * on taken spells. PREPARED and UNPREPARED add a match on the prepared flag, and ALL adds nothing.
 * forName turns a display name back into a constant.
 */
package com.belverio.tabletopgmhelper.encounters.player_character.presenter;

import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.SpellTaken;
import com.belverio.tabletopgmhelper.encounters.player_character_4e.model.rules.SpellTakenAdapter;

import java.security.InvalidParameterException;

import com.raizlabs.android.dbflow.sql.language.Where;

public enum PreparedSpellType {
    PREPARED("Prepared") {
        @Override
        public void appendStatement(Where<SpellTaken> selectQuery) {
            selectQuery.and(
                    SpellTakenAdapter.preparedProperty.eq(true));
        }
    },
    UNPREPARED("Unprepared") {
        @Override
        public void appendStatement(Where<SpellTaken> selectQuery) {
            selectQuery.and(
                    SpellTakenAdapter.preparedProperty.eq(false));
        }
    },
    ALL("All") {
        @Override
        public void appendStatement(Where<SpellTaken> selectQuery) {
            //do nothing
        }
    };

    /**
     * Display name used by forName, getName and toString. It is separate from the constant's
     * name().
     */
    protected final String name;

    public abstract void appendStatement(Where<SpellTaken> selectQuery);

    /**
     * Matches the display name exactly and with case: "Prepared" gives PREPARED, but "PREPARED" or
     * null throws InvalidParameterException.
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
