// Small stand-in for DBFlow's WhereBase (written for this app, stubs/): the statement a Where clause
// is attached to (SELECT ... FROM, DELETE FROM, or UPDATE ... SET). Package-private here.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

interface WhereBase<T> {

    enum Kind { SELECT, DELETE, UPDATE }

    Class<T> getTable();

    Kind kind();

    /** The SELECT of a SELECT statement, else null. */
    Select select();

    /** Writes the statement up to (not including) its WHERE clause. */
    void appendStatement(QueryBuilder<?> queryBuilder);
}
