package com.belverio.tabletopgmhelper.encounters.player_character.presenter.class_info;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * How a 5e class casts spells. Stored by constant name (PlayerClassAdapter, PlayerClass$$Parcelable),
 * so the names must not change; toString gives the label shown in the spellcasting spinner.
 * <p>
 * getSpellSlots holds one row per spell level (row 0 = 1st-level slots, row 8 = 9th-level slots),
 * each row holding the slot count for character levels 1 to 20 (index level - 1).
 * getDivider is what a class level is divided by to give its share of the multiclass spellcaster
 * level: a full caster counts every level, a half caster half of them.
 */
public enum SpellCasting {
    NONE("None", Integer.MAX_VALUE, emptySlots()),
    FULL("Full", 1, Arrays.asList(
            levels(2, 3, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4),
            levels(0, 0, 2, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3),
            levels(0, 0, 0, 0, 2, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3),
            levels(0, 0, 0, 0, 0, 0, 1, 2, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3),
            levels(0, 0, 0, 0, 0, 0, 0, 0, 1, 2, 2, 2, 2, 2, 2, 2, 2, 3, 3, 3),
            levels(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 2, 2),
            levels(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 1, 2),
            levels(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1),
            levels(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1))),
    HALF("Half", 2, Arrays.asList(
            levels(0, 2, 3, 3, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4),
            levels(0, 0, 0, 0, 2, 2, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3),
            levels(0, 0, 0, 0, 0, 0, 0, 0, 2, 2, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3),
            levels(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 2, 2, 3, 3, 3, 3),
            levels(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 1, 2, 2),
            levels(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
            levels(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
            levels(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0),
            levels(0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0))),
    /**
     * Classes whose magic comes from their own class resources (Monk ki, Warlock pact slots) rather
     * than the shared spell slot table; they take no part in the multiclass slot count.
     */
    CLASS_ABILITIES("Class abilities", Integer.MAX_VALUE, emptySlots());

    private static final int SPELL_LEVELS = 9;
    private static final int CHARACTER_LEVELS = 20;

    private final String label;
    /**
     * Integer.MAX_VALUE for casters without slots, so level / divider adds nothing.
     */
    private final int divider;
    private final List<List<Integer>> spellSlots;

    SpellCasting(String label, int divider, List<List<Integer>> spellSlots) {
        this.label = label;
        this.divider = divider;
        this.spellSlots = Collections.unmodifiableList(spellSlots);
    }

    private static List<Integer> levels(Integer... slots) {
        return Collections.unmodifiableList(Arrays.asList(slots));
    }

    private static List<List<Integer>> emptySlots() {
        List<List<Integer>> rows = new ArrayList<>(SPELL_LEVELS);
        List<Integer> row = Collections.unmodifiableList(Collections.nCopies(CHARACTER_LEVELS, 0));
        for (int i = 0; i < SPELL_LEVELS; i++) {
            rows.add(row);
        }
        return rows;
    }

    public int getDivider() {
        return divider;
    }

    public String getLabel() {
        return label;
    }

    public List<List<Integer>> getSpellSlots() {
        return spellSlots;
    }

    @Override
    public String toString() {
        return label;
    }
}
