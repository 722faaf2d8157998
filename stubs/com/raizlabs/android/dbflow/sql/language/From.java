// Small stand-in for DBFlow's From (written for this app, stubs/): "SELECT ... FROM `table`" or
// "DELETE FROM `table`". It can run as it is (every row) or grow a WHERE clause with where(...).
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.list.FlowQueryList;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.List;

/**
 * Unlike DBFlow's From, this stub has no join or table-alias (as) methods, and every query, count
 * or execute builds a new Where from this From and runs through it.
 */
public class From<T> implements WhereBase<T> {

    private final Select select;
    private final Class<T> table;

    From(Select select, Class<T> table) {
        this.select = select;
        this.table = table;
    }

    @Override
    public Class<T> getTable() {
        return table;
    }

    @Override
    public Kind kind() {
        return select != null ? Kind.SELECT : Kind.DELETE;
    }

    @Override
    public Select select() {
        return select;
    }

    @Override
    public void appendStatement(QueryBuilder<?> queryBuilder) {
        if (select != null) {
            select.appendTo(queryBuilder);
            queryBuilder.append(" FROM ");
        } else {
            queryBuilder.append("DELETE FROM ");
        }
        queryBuilder.append(FlowManager.getTableName(table));
    }

    public Where<T> where(SQLOperator... conditions) {
        return new Where<>(this, conditions);
    }

    public Where<T> where() {
        return new Where<>(this);
    }

    public Where<T> orderBy(IProperty property, boolean ascending) {
        return where().orderBy(property, ascending);
    }

    public Where<T> orderBy(OrderBy orderBy) {
        return where().orderBy(orderBy);
    }

    public Where<T> groupBy(IProperty... properties) {
        return where().groupBy(properties);
    }

    public Where<T> limit(int count) {
        return where().limit(count);
    }

    public Where<T> offset(int offset) {
        return where().offset(offset);
    }

    public List<T> queryList() {
        return where().queryList();
    }

    public List<T> queryList(DatabaseWrapper wrapper) {
        return where().queryList(wrapper);
    }

    public T querySingle() {
        return where().querySingle();
    }

    public T querySingle(DatabaseWrapper wrapper) {
        return where().querySingle(wrapper);
    }

    public FlowQueryList<T> flowQueryList() {
        return where().flowQueryList();
    }

    public FlowCursor query() {
        return where().query();
    }

    public FlowCursor query(DatabaseWrapper wrapper) {
        return where().query(wrapper);
    }

    public long count() {
        return where().count();
    }

    public long count(DatabaseWrapper wrapper) {
        return where().count(wrapper);
    }

    public boolean hasData() {
        return where().hasData();
    }

    public boolean hasData(DatabaseWrapper wrapper) {
        return where().hasData(wrapper);
    }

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
