// Small stand-in for DBFlow's Set (written for this app, stubs/): "UPDATE `table` SET `a`=?, `b`=?".
// where(...) limits the rows; execute() without a WHERE updates every row.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the UPDATE head of a statement: Update.set passes the column assignments here, and each
 * run or getQuery wraps this in a new Where, which writes any WHERE clause after appendStatement.
 */
public class Set<T> implements WhereBase<T> {

    private final Update<T> update;
    private final Class<T> table;
    private final List<SQLOperator> assignments = new ArrayList<>();

    Set(Update<T> update, Class<T> table) {
        this.update = update;
        this.table = table;
    }

    public Update<T> getUpdate() {
        return update;
    }

    /** Adds column assignments. */
    public Set<T> conditions(SQLOperator... conditions) {
        if (conditions != null) {
            for (SQLOperator condition : conditions) {
                if (condition != null) {
                    assignments.add(condition);
                }
            }
        }
        return this;
    }

    @Override
    public Class<T> getTable() {
        return table;
    }

    @Override
    public Kind kind() {
        return Kind.UPDATE;
    }

    @Override
    public Select select() {
        return null;
    }

    @Override
    public void appendStatement(QueryBuilder<?> queryBuilder) {
        if (assignments.isEmpty()) {
            // DBFlow's Set writes an empty SET clause instead; this stub throws.
            throw new IllegalStateException("UPDATE without any SET column");
        }
        queryBuilder.append("UPDATE ").append(FlowManager.getTableName(table)).append(" SET ");
        for (int i = 0; i < assignments.size(); i++) {
            if (i > 0) {
                queryBuilder.append(",");
            }
            assignments.get(i).appendConditionToQuery(queryBuilder);
        }
    }

    public Where<T> where(SQLOperator... conditions) {
        return new Where<>(this, conditions);
    }

    public Where<T> where() {
        return new Where<>(this);
    }

    /** Updates every row. */
    public void execute() {
        where().execute();
    }

    public void execute(DatabaseWrapper wrapper) {
        where().execute(wrapper);
    }

    public long executeUpdateDelete() {
        return where().executeUpdateDelete();
    }

    public long executeUpdateDelete(DatabaseWrapper wrapper) {
        return where().executeUpdateDelete(wrapper);
    }

    public String getQuery() {
        return where().getQuery();
    }

    @Override
    public String toString() {
        return getQuery();
    }
}
