// Small stand-in for DBFlow's Where (written for this app, stubs/): a SELECT, DELETE or UPDATE with its
// WHERE conditions, ORDER BY, GROUP BY, LIMIT and OFFSET, and the calls that run it. Every value is
// bound to a "?" placeholder. Without an explicit DatabaseWrapper it runs on the database of its table.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.list.FlowQueryList;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.SqlUtils;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Where<T> {

    private final WhereBase<T> whereBase;
    private final OperatorGroup operatorGroup = OperatorGroup.nonGroupingClause();
    private final List<OrderBy> orderBys = new ArrayList<>();
    private final List<IProperty> groupBys = new ArrayList<>();
    private Integer limit;
    private Integer offset;

    Where(WhereBase<T> whereBase, SQLOperator... conditions) {
        this.whereBase = whereBase;
        operatorGroup.andAll(conditions);
    }

    public Class<T> getTable() {
        return whereBase.getTable();
    }

    // ---- building

    public Where<T> and(SQLOperator condition) {
        operatorGroup.and(condition);
        return this;
    }

    public Where<T> or(SQLOperator condition) {
        operatorGroup.or(condition);
        return this;
    }

    public Where<T> andAll(SQLOperator... conditions) {
        operatorGroup.andAll(conditions);
        return this;
    }

    public Where<T> andAll(Collection<? extends SQLOperator> conditions) {
        operatorGroup.andAll(conditions);
        return this;
    }

    public Where<T> orAll(SQLOperator... conditions) {
        operatorGroup.orAll(conditions);
        return this;
    }

    public Where<T> orAll(Collection<? extends SQLOperator> conditions) {
        operatorGroup.orAll(conditions);
        return this;
    }

    /** Adds an ORDER BY term; call again for further terms. */
    public Where<T> orderBy(IProperty property, boolean ascending) {
        OrderBy orderBy = OrderBy.fromProperty(property);
        orderBys.add(ascending ? orderBy.ascending() : orderBy.descending());
        return this;
    }

    public Where<T> orderBy(OrderBy orderBy) {
        if (orderBy != null) {
            orderBys.add(orderBy);
        }
        return this;
    }

    public Where<T> orderByAll(List<OrderBy> orderBies) {
        if (orderBies != null) {
            for (OrderBy orderBy : orderBies) {
                orderBy(orderBy);
            }
        }
        return this;
    }

    public Where<T> groupBy(IProperty... properties) {
        if (properties != null) {
            for (IProperty property : properties) {
                groupBys.add(property);
            }
        }
        return this;
    }

    public Where<T> limit(int count) {
        this.limit = count;
        return this;
    }

    public Where<T> offset(int offset) {
        this.offset = offset;
        return this;
    }

    // ---- SQL

    private QueryBuilder<?> build(Integer limitToUse) {
        QueryBuilder<?> builder = new QueryBuilder<>();
        whereBase.appendStatement(builder);
        if (!operatorGroup.isEmptyDeep()) {
            builder.append(" WHERE ");
            operatorGroup.appendConditionToQuery(builder);
        }
        if (!groupBys.isEmpty()) {
            builder.append(" GROUP BY ");
            for (int i = 0; i < groupBys.size(); i++) {
                if (i > 0) {
                    builder.append(",");
                }
                builder.append(groupBys.get(i).getQuery());
            }
        }
        if (!orderBys.isEmpty()) {
            builder.append(" ORDER BY ");
            for (int i = 0; i < orderBys.size(); i++) {
                if (i > 0) {
                    builder.append(",");
                }
                builder.append(orderBys.get(i).getQuery());
            }
        }
        if (limitToUse != null || offset != null) {
            // SQLite needs a LIMIT before an OFFSET; -1 means no limit.
            builder.append(" LIMIT ").appendArgument(limitToUse != null ? (long) limitToUse : -1L);
            if (offset != null) {
                builder.append(" OFFSET ").appendArgument((long) offset);
            }
        }
        return builder;
    }

    /** The SQL with "?" for each value. */
    public String getQuery() {
        return build(limit).getQuery();
    }

    @Override
    public String toString() {
        return getQuery();
    }

    private DatabaseWrapper defaultDatabase() {
        return FlowManager.getWritableDatabaseForTable(getTable());
    }

    private void checkSelect(String action) {
        if (whereBase.kind() != WhereBase.Kind.SELECT) {
            throw new IllegalStateException("Cannot " + action + " a " + whereBase.kind() + " statement");
        }
    }

    // ---- running

    /**
     * Runs a SELECT and returns its cursor (the caller closes it). A DELETE or UPDATE is executed
     * instead and null is returned.
     */
    public FlowCursor query() {
        return query(defaultDatabase());
    }

    public FlowCursor query(DatabaseWrapper wrapper) {
        if (whereBase.kind() != WhereBase.Kind.SELECT) {
            executeUpdateDelete(wrapper);
            return null;
        }
        QueryBuilder<?> builder = build(limit);
        return SqlUtils.query(wrapper, builder.getQuery(), builder.getArgs());
    }

    private List<T> load(DatabaseWrapper wrapper, Integer limitToUse) {
        checkSelect("load models from");
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(getTable());
        QueryBuilder<?> builder = build(limitToUse);
        return adapter.getListModelLoader().load(SqlUtils.query(wrapper, builder.getQuery(), builder.getArgs()));
    }

    /** Every matching row as a model (only the selected columns are filled). */
    public List<T> queryList() {
        return queryList(defaultDatabase());
    }

    public List<T> queryList(DatabaseWrapper wrapper) {
        return load(wrapper, limit);
    }

    /** The first matching row as a model, or null. */
    public T querySingle() {
        return querySingle(defaultDatabase());
    }

    public T querySingle(DatabaseWrapper wrapper) {
        List<T> models = load(wrapper, limit != null && limit < 1 ? limit : Integer.valueOf(1));
        return models.isEmpty() ? null : models.get(0);
    }

    /** The matching rows, loaded now into a list. */
    public FlowQueryList<T> flowQueryList() {
        return new FlowQueryList<>(this);
    }

    /**
     * For a SELECT: the number of matching rows (a SELECT COUNT(...) returns its value). For a
     * DELETE or UPDATE: runs it and returns the number of changed rows.
     */
    public long count() {
        return count(defaultDatabase());
    }

    public long count(DatabaseWrapper wrapper) {
        if (whereBase.kind() != WhereBase.Kind.SELECT) {
            return executeUpdateDelete(wrapper);
        }
        QueryBuilder<?> builder = build(limit);
        Select select = whereBase.select();
        boolean plainCount = select.isCount() && groupBys.isEmpty() && limit == null && offset == null;
        String sql = plainCount ? builder.getQuery() : "SELECT COUNT(*) FROM (" + builder.getQuery() + ")";
        return SqlUtils.longForQuery(wrapper, sql, builder.getArgs());
    }

    /** True when count() is above 0. */
    public boolean hasData() {
        return hasData(defaultDatabase());
    }

    public boolean hasData(DatabaseWrapper wrapper) {
        return count(wrapper) > 0;
    }

    /** Runs the statement: a DELETE or UPDATE changes rows; a SELECT is run and its cursor closed. */
    public void execute() {
        execute(defaultDatabase());
    }

    public void execute(DatabaseWrapper wrapper) {
        if (whereBase.kind() == WhereBase.Kind.SELECT) {
            FlowCursor cursor = query(wrapper);
            if (cursor != null) {
                cursor.close();
            }
        } else {
            executeUpdateDelete(wrapper);
        }
    }

    /** Runs a DELETE or UPDATE and returns the number of changed rows. */
    public long executeUpdateDelete() {
        return executeUpdateDelete(defaultDatabase());
    }

    public long executeUpdateDelete(DatabaseWrapper wrapper) {
        if (whereBase.kind() == WhereBase.Kind.SELECT) {
            throw new IllegalStateException("executeUpdateDelete needs a DELETE or UPDATE statement");
        }
        QueryBuilder<?> builder = build(limit);
        return SqlUtils.executeUpdateDelete(wrapper, builder.getQuery(), builder.getArgs());
    }
}
