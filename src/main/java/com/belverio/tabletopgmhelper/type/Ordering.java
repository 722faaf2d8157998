package com.belverio.tabletopgmhelper.type;

/**
 * Sort direction offered in the sort-order spinners. toString is the text the spinner shows.
 */
public enum Ordering {
    ASCENDING("Ascending"),
    DESCENDING("Descending");

    private final String name;

    Ordering(String name) {
        this.name = name;
    }

    public boolean isAscending() {
        return this == ASCENDING;
    }

    @Override
    public String toString() {
        return name;
    }
}
