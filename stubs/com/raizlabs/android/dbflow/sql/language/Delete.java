// Small stand-in for DBFlow's Delete (written for this app, stubs/): the start of
// "DELETE FROM `table` [WHERE ...]".
package com.raizlabs.android.dbflow.sql.language;

public class Delete {

    public Delete() {
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(null, table);
    }

    /** Deletes the rows of the table that match all the conditions (every row when none is given). */
    public static <T> void table(Class<T> table, SQLOperator... conditions) {
        new Delete().from(table).where(conditions).execute();
    }
}
