// Small stand-in for DBFlow's FlowQueryList (written for this app, stubs/): the rows of a query,
// loaded into an ordinary in-memory List when created (refresh() loads them again). Changing the
// list does not change the database.
package com.raizlabs.android.dbflow.list;

import com.raizlabs.android.dbflow.sql.language.Where;

import java.util.ArrayList;

public class FlowQueryList<T> extends ArrayList<T> {

    private static final long serialVersionUID = 1L;

    private final transient Where<T> query;

    public FlowQueryList(Where<T> query) {
        super(query.queryList());
        this.query = query;
    }

    public Class<T> getTable() {
        return query.getTable();
    }

    /** Runs the query again and replaces the contents with its rows. */
    public void refresh() {
        clear();
        addAll(query.queryList());
    }

    /** The rows are already in memory and no cursor stays open, so there is nothing to release. */
    public void close() {
    }
}
