// Small stand-in for DBFlow's Update (written for this app, stubs/): the start of
// "UPDATE `table` SET ...".
package com.raizlabs.android.dbflow.sql.language;

public class Update<T> {

    private final Class<T> table;

    public Update(Class<T> table) {
        this.table = table;
    }

    public Class<T> getTable() {
        return table;
    }

    /** The column assignments, for example property.eq(value) for `column`=?. */
    public Set<T> set(SQLOperator... conditions) {
        return new Set<>(this, table).conditions(conditions);
    }
}
