// Small stand-in for DBFlow's OperatorGroup (written for this app, stubs/): conditions joined with AND
// or OR, in the order added (SQL precedence applies: AND binds tighter than OR). A group nested in
// another condition is written in parentheses.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.QueryBuilder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class OperatorGroup implements SQLOperator {

    private static final String AND = "AND";
    private static final String OR = "OR";

    private final List<SQLOperator> conditions = new ArrayList<>();
    // separators.get(i) joins conditions.get(i - 1) and conditions.get(i); separators.get(0) is unused.
    private final List<String> separators = new ArrayList<>();
    private boolean useParenthesis = true;

    /** An empty group written in parentheses when nested. */
    public static OperatorGroup clause() {
        return new OperatorGroup();
    }

    /** A group of the conditions joined with AND. */
    public static OperatorGroup clause(SQLOperator... conditions) {
        return new OperatorGroup().andAll(conditions);
    }

    /** An empty group written without parentheses. */
    public static OperatorGroup nonGroupingClause() {
        return new OperatorGroup().setUseParenthesis(false);
    }

    public static OperatorGroup nonGroupingClause(SQLOperator... conditions) {
        return nonGroupingClause().andAll(conditions);
    }

    protected OperatorGroup() {
    }

    public OperatorGroup setUseParenthesis(boolean useParenthesis) {
        this.useParenthesis = useParenthesis;
        return this;
    }

    private OperatorGroup add(String separator, SQLOperator condition) {
        if (condition != null) {
            conditions.add(condition);
            separators.add(separator);
        }
        return this;
    }

    public OperatorGroup and(SQLOperator condition) {
        return add(AND, condition);
    }

    public OperatorGroup or(SQLOperator condition) {
        return add(OR, condition);
    }

    public OperatorGroup andAll(SQLOperator... conditions) {
        if (conditions != null) {
            for (SQLOperator condition : conditions) {
                and(condition);
            }
        }
        return this;
    }

    public OperatorGroup andAll(Collection<? extends SQLOperator> conditions) {
        if (conditions != null) {
            for (SQLOperator condition : conditions) {
                and(condition);
            }
        }
        return this;
    }

    public OperatorGroup orAll(SQLOperator... conditions) {
        if (conditions != null) {
            for (SQLOperator condition : conditions) {
                or(condition);
            }
        }
        return this;
    }

    public OperatorGroup orAll(Collection<? extends SQLOperator> conditions) {
        if (conditions != null) {
            for (SQLOperator condition : conditions) {
                or(condition);
            }
        }
        return this;
    }

    public int size() {
        return conditions.size();
    }

    public List<SQLOperator> getConditions() {
        return Collections.unmodifiableList(conditions);
    }

    private static boolean isEmpty(SQLOperator condition) {
        return condition instanceof OperatorGroup && ((OperatorGroup) condition).isEmptyDeep();
    }

    /** True when the group writes no SQL (no conditions, or only empty groups). */
    boolean isEmptyDeep() {
        for (SQLOperator condition : conditions) {
            if (!isEmpty(condition)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void appendConditionToQuery(QueryBuilder<?> queryBuilder) {
        if (isEmptyDeep()) {
            return;
        }
        if (useParenthesis) {
            queryBuilder.append("(");
        }
        boolean first = true;
        for (int i = 0; i < conditions.size(); i++) {
            SQLOperator condition = conditions.get(i);
            if (isEmpty(condition)) {
                continue;
            }
            if (!first) {
                queryBuilder.append(" ").append(separators.get(i)).append(" ");
            }
            condition.appendConditionToQuery(queryBuilder);
            first = false;
        }
        if (useParenthesis) {
            queryBuilder.append(")");
        }
    }

    /** The SQL of the group with "?" for each value. */
    public String getQuery() {
        QueryBuilder<?> builder = new QueryBuilder<>();
        appendConditionToQuery(builder);
        return builder.getQuery();
    }

    @Override
    public String toString() {
        return getQuery();
    }
}
