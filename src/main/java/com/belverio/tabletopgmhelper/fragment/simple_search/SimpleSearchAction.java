/*
 * Wraps one value as a search result with a title, a subtitle and an action run by execute;
 * subclasses read the value through getValue.
 */
package com.belverio.tabletopgmhelper.fragment.simple_search;

public abstract class SimpleSearchAction<T> {
    private final T value;

    public SimpleSearchAction(T value) {
        this.value = value;
    }

    protected final T getValue() {
        return value;
    }

    public abstract String getTitle();

    public abstract String getSubtitle();

    public abstract void execute();
}
