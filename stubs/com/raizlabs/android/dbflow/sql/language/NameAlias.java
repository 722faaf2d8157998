// Small stand-in for DBFlow's NameAlias (written for this app, stubs/): a column (or table) name, kept
// unquoted and written to SQL in backticks.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

public class NameAlias {

    private final String name;
    private final boolean shouldQuote;

    public static NameAlias of(String name) {
        return new NameAlias(name, true);
    }

    /** A name written to SQL as given (for example "*"). */
    public static NameAlias rawBuilder(String name) {
        return new NameAlias(name, false);
    }

    NameAlias(String name, boolean shouldQuote) {
        this.name = QueryBuilder.stripQuotes(name);
        this.shouldQuote = shouldQuote;
    }

    /** The name as written to SQL. */
    public String name() {
        return shouldQuote ? QueryBuilder.quoteIfNeeded(name) : name;
    }

    /** The name without quotes. */
    public String nameRaw() {
        return name;
    }

    public String getQuery() {
        return name();
    }

    @Override
    public String toString() {
        return getQuery();
    }
}
