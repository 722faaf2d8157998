// Small stand-in for DBFlow's Select (written for this app, stubs/): the start of a SELECT statement,
// "SELECT *", "SELECT [DISTINCT] `a`, `b`" or "SELECT COUNT(...)".
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;

import java.util.ArrayList;
import java.util.List;

public class Select {

    private final List<IProperty> properties = new ArrayList<>();
    private boolean distinct;
    private boolean countOf;

    /** Selects the given columns, or every column when none is given. */
    public Select(IProperty... properties) {
        if (properties != null) {
            for (IProperty property : properties) {
                if (property != null) {
                    this.properties.add(property);
                }
            }
        }
    }

    static Select countOf(IProperty... properties) {
        Select select = new Select(properties);
        select.countOf = true;
        return select;
    }

    public Select distinct() {
        distinct = true;
        return this;
    }

    /** True for a SELECT COUNT(...). */
    boolean isCount() {
        return countOf;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(this, table);
    }

    void appendTo(QueryBuilder<?> builder) {
        builder.append("SELECT ");
        StringBuilder columns = new StringBuilder();
        for (int i = 0; i < properties.size(); i++) {
            if (i > 0) {
                columns.append(", ");
            }
            columns.append(properties.get(i).getQuery());
        }
        if (countOf) {
            builder.append("COUNT(");
            if (distinct && columns.length() > 0) {
                builder.append("DISTINCT ");
            }
            builder.append(columns.length() > 0 ? columns : "*").append(")");
        } else {
            if (distinct) {
                builder.append("DISTINCT ");
            }
            builder.append(columns.length() > 0 ? columns : "*");
        }
    }

    public String getQuery() {
        QueryBuilder<?> builder = new QueryBuilder<>();
        appendTo(builder);
        return builder.getQuery();
    }

    @Override
    public String toString() {
        return getQuery();
    }
}
