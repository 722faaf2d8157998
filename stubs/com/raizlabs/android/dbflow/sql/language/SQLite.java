// Small stand-in for DBFlow's SQLite (written for this app, stubs/): static starting points of the
// query language.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public final class SQLite {

    private SQLite() {
    }

    /** SELECT of the given columns (every column when none is given). */
    public static Select select(IProperty... properties) {
        return new Select(properties);
    }

    /** SELECT COUNT(*) (or COUNT of the given column). */
    public static Select selectCountOf(IProperty... properties) {
        return Select.countOf(properties);
    }

    public static <T> Update<T> update(Class<T> table) {
        return new Update<>(table);
    }

    public static Delete delete() {
        return new Delete();
    }

    public static <T> From<T> delete(Class<T> table) {
        return new Delete().from(table);
    }
}
